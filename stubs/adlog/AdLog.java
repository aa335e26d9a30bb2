// Stand-in for the Google Mobile Ads SDK's logger: writes to the Android log.
package adlog;

import android.util.Log;

public final class AdLog {
    private AdLog() {
    }

    public static void error(String message, Throwable thrown) {
        Log.e("Ads", message, thrown);
    }
}
