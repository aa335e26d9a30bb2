// Stand-in for the Google Mobile Ads SDK's ad overlay: the activity showing an ad and how it was
// closed.
package overlay;

import android.app.Activity;

public class AdOverlay {
    public final Activity activity;
    /** 0 while open; set to how the overlay was closed. */
    public int closeState;

    public AdOverlay(Activity activity) {
        this.activity = activity;
    }
}
