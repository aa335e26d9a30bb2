// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback: told on the main thread whether an
// interstitial load gave an ad.
package u1;

public abstract class b_2 {
    /** The load failed. */
    public abstract void b(j1.j_2 error);

    /** The load gave this ad (a u1.a_2). */
    public abstract void d(Object interstitialAd);
}
