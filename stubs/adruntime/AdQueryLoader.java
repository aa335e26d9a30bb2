// Stand-in for the Google Mobile Ads SDK's ad query loader: what CompressImageTask (mode 1) needs
// to build an ad URL and load it into a web view.
package adruntime;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.AdFlag;
import com.google.android.gms.internal.ads.AdSignals;

import java.util.concurrent.Future;

import adparams.QueryParams;

public class AdQueryLoader {
    public final Context context;
    public final WebView webView;
    public final QueryParams queryParams;
    /** Signals being gathered; signals holds them once they arrive. */
    public final Future<AdSignals> signalsFuture;
    public AdSignals signals;

    public AdQueryLoader(Context context, WebView webView, QueryParams queryParams,
            Future<AdSignals> signalsFuture) {
        this.context = context;
        this.webView = webView;
        this.queryParams = queryParams;
        this.signalsFuture = signalsFuture;
    }

    /** The URL the query goes after: https:// and the ad query path flag. */
    public String baseUrl() {
        return "https://" + AdFlag.AD_QUERY_PATH.get();
    }
}
