/*
 * Receives the interstitial ad load result and stores it in MainActivity.interstitialAd, which
 * MainClickListener checks before compressing. A failed load stores null, so the next compress
 * click takes the path without an ad.
 */
package app.ui;

import com.dradavex.imagecompressor.MainActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialCallback extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    public InterstitialCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        this.activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(Object interstitialAd) {
        // The override receives Object, so the ad is cast before it is stored.
        InterstitialAd ad = (InterstitialAd) interstitialAd;
        this.activity.interstitialAd = ad;
    }
}
