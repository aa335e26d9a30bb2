// Stand-in for Google Mobile Ads' FullScreenContentCallback: told when a full-screen ad is shown,
// dismissed, or could not be shown.
package ads;

public abstract class AdDisplayCallback {
    public void onAdShown() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow() {
    }
}
