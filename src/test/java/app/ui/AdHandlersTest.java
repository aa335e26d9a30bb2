/*
 * Drives the ad-query handlers. CompressImageTask kind 1 wraps an AdQueryLoader: its background
 * step builds the query URL from QueryParams plus optional signals, and its post step loads that
 * URL into the WebView. DialogClickHandler kinds 2 and 3 confirm a dialog or open a support page,
 * and ClickHandler kind 5 closes an ad overlay.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.*;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adparams.QueryParams;
import adruntime.AdQueryLoader;
import adutil.ConfirmDialog;
import overlay.AdOverlay;

@RunWith(RobolectricTestRunner.class)
public class AdHandlersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * In the expected URL, query, pubId and mappver come first and then the extras, a=1 before
     * z=26 although "z" was put first.
     */
    private final String plain = "https://" + AdFlag.AD_QUERY_PATH.get() + "#query=cats&pubId=pub&mappver=v1&a=1&z=26";

    /**
     * Runs the background step and then the post step on the test thread and returns the built
     * URL. A null view is passed where only the URL is checked.
     */
    private String url(Future<AdSignals> signals, WebView view) {
        QueryParams params = new QueryParams("cats", "pub", "v1");
        params.extras.put("z", "26");
        params.extras.put("a", "1");
        CompressImageTask task = new CompressImageTask(1, new AdQueryLoader(app, view, params, signals));
        // The cast makes the varargs call receive an empty array instead of wrapping it.
        String url = (String) task.doInBackground((Object[]) new Void[0]);
        task.onPostExecute(url);
        return url;
    }

    @Test
    public void buildsAdQueryAndLoadsIt() {
        WebView view = new WebView(app);
        String url = url(CompletableFuture.completedFuture(new AdSignals(c -> "sig")), view);
        // Signals that resolve add "&ms=" plus their value at the end.
        assertEquals(plain + "&ms=sig", url);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void signalsSkippedOnErrorOrTimeout() {
        // A failed future, a future that never completes (so the wait must give up) and signals
        // that throw AdSignalsException all leave the URL without "ms".
        assertEquals(plain, url(CompletableFuture.failedFuture(new Exception()), null));
        assertEquals(plain, url(new CompletableFuture<>(), null));
        assertEquals(plain, url(CompletableFuture.completedFuture(new AdSignals(c -> {
            throw new AdSignalsException("bad");
        })), null));
    }

    @Test
    public void dialogKindsConfirmOrOpenSupport() {
        boolean[] confirmed = {false};
        // Kind 2 calls the ConfirmDialog. Kind 3 starts a view intent on the support page.
        new DialogClickHandler(2, (ConfirmDialog) () -> confirmed[0] = true).onClick(null, 0);
        assertTrue(confirmed[0]);
        new DialogClickHandler(3, app).onClick(null, 0);
        assertEquals(Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"),
                shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void clickClosesAdOverlay() {
        AdOverlay overlay = new AdOverlay(Robolectric.buildActivity(Activity.class).setup().get());
        // Kind 5 sets closeState to 2 and finishes the overlay's activity.
        new ClickHandler(5, overlay).onClick(null);
        assertEquals(2, overlay.closeState);
        assertTrue(overlay.activity.isFinishing());
    }
}
