package app.ui;

import com.dradavex.imagecompressor.MainActivity;

public final class InterstitialCallback extends u1.b_2 {
    public final MainActivity activity;

    public InterstitialCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(j1.j_2 error) {
        // A load error clears interstitialAd so clicks compress directly. A loaded ad is stored
        // for the next click.
        this.activity.interstitialAd = null;
    }

    @Override
    public void d(Object interstitialAd) {
        u1.a_2 ad = (u1.a_2) interstitialAd;
        this.activity.interstitialAd = ad;
    }
}
