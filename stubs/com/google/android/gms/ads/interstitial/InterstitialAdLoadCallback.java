// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback: told on the main thread whether an
// interstitial load gave an ad.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    /** The load failed. */
    public abstract void onAdFailedToLoad(LoadAdError error);

    /** The load gave this ad (an InterstitialAd). */
    public abstract void onAdLoaded(Object interstitialAd);
}
