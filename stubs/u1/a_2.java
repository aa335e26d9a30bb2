// Stand-in for Google Mobile Ads' InterstitialAd: a load gives an ad while the device is online;
// showing it displays nothing here and reports shown, then dismissed, on the main thread.
package u1;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import ads.AdDisplayCallback;

public class a_2 {
    public final String adUnitId;
    private AdDisplayCallback callback;
    private boolean shown;

    private a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Loads an interstitial for the ad unit and reports the ad, or a network error (code 2) when
     * the device has no connected network, to callback on the main thread.
     */
    public static void a(Context context, String adUnitId, b_2 callback) {
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (online) {
                callback.d(new a_2(adUnitId));
            } else {
                callback.b(new j1.j_2(2, "Network error"));
            }
        });
    }

    /** Sets the callback told about showing the ad. */
    public void b(AdDisplayCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows the ad: posts shown, then dismissed, to the main thread; an ad already shown posts a
     * failure to show instead. The callback is read when the posts run.
     */
    public void c(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        if (shown) {
            main.post(() -> {
                if (callback != null) {
                    callback.onAdFailedToShow();
                }
            });
            return;
        }
        shown = true;
        main.post(() -> {
            if (callback != null) {
                callback.onAdShown();
            }
        });
        main.post(() -> {
            if (callback != null) {
                callback.onAdDismissed();
            }
        });
    }
}
