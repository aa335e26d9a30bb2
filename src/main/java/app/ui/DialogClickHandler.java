/*
 * Routes one dialog click to one of four actions chosen by kind, casting target to the type that
 * action expects. The actions restore the compress button on a CompressImageTask's activity after
 * a failed compression, store the clicked index, confirm a ConfirmDialog, or open a support page.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;

import com.dradavex.imagecompressor.MainActivity;
import com.dradavex.imagecompressor.R;

import java.util.concurrent.atomic.AtomicInteger;

import adutil.AdUtilities;
import adutil.ConfirmDialog;
import androidx.core.content.ContextCompat;

/**
 * Single DialogInterface.OnClickListener for several dialogs. The kind int
 * selects the action; the target holds whatever that action works on.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;

    public DialogClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: { // reset the compress button after a failed compression
                // task.target must be the MainActivity, as it is for mode 0 tasks.
                CompressImageTask task = (CompressImageTask) target;
                ((MainActivity) task.target).compressButton.setClickable(true);
                ((MainActivity) task.target).compressButton.setText(((MainActivity) task.target).getString(R.string.toHQ));
                ((MainActivity) task.target).buttonColor = ContextCompat.getColor(((MainActivity) task.target), R.color.toHQ);
                ((MainActivity) task.target).compressButton.setBackgroundColor(((MainActivity) task.target).buttonColor);
                ((MainActivity) task.target).compressButton.setTextColor(Color.WHITE);
                ((MainActivity) task.target).compressButton.setTypeface(null, Typeface.BOLD);
                break;
            }

            case 1: {
                ((AtomicInteger) target).set(which);
                break;
            }

            case 2: {
                ((ConfirmDialog) target).onConfirm();
                break;
            }

            // Every kind other than 0, 1 and 2 lands here, so target must then be a Context.
            default: { // opens the support page
                Context context = (Context) target;
                String supportUrl = "https://support.google.com/dfp_premium/answer/7160685#push";
                AdUtilities.openUri(context, Uri.parse(supportUrl));
                break;
            }
        }
    }
}
