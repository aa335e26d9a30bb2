/*
 * Dialog button handler that opens the system app-details settings screen for this app, where the
 * user can grant permissions by hand.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.dradavex.imagecompressor.MainActivity;

public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public OpenAppSettingsListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int id) {
        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a package: URI from the app's package name, the form the app-details settings
        // action expects.
        i.setData(Uri.fromParts("package",
                activity.getPackageName(), null));
        activity.startActivity(i);
    }
}
