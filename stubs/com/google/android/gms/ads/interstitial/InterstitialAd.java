// Stand-in for Google Mobile Ads' InterstitialAd: a load gives an ad while the device is online;
// showing it displays nothing here and reports shown, then dismissed, on the main thread.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;

import ads.AdDisplayCallback;

public class InterstitialAd {
    public final String adUnitId;
    private AdDisplayCallback callback;
    private boolean shown;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Loads an interstitial for the ad unit and reports the ad, or a network error (code 2) when
     * the device has no connected network, to callback on the main thread.
     */
    public static void load(Context context, String adUnitId, InterstitialAdLoadCallback callback) {
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (online) {
                callback.onAdLoaded(new InterstitialAd(adUnitId));
            } else {
                callback.onAdFailedToLoad(new LoadAdError(2, "Network error"));
            }
        });
    }

    /** Sets the callback told about showing the ad. */
    public void setFullScreenContentCallback(AdDisplayCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows the ad: posts shown, then dismissed, to the main thread; an ad already shown posts a
     * failure to show instead. The callback is read when the posts run.
     */
    public void show(Activity activity) {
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
