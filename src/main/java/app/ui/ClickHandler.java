package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.dradavex.imagecompressor.ImgView;
import com.dradavex.imagecompressor.MainActivity;
import com.google.android.material.datepicker.MaterialCalendar;

import appcompat.DialogController;
import menu.MenuEntry;
import modes.ModeController;
import overlay.AdOverlay;
import widget.ExpandedViewPresenter;

/**
 * Single View.OnClickListener for several click targets. The kind int
 * selects the action; the target is the object that action works on.
 */
public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the action: 0 to 4 are handled explicitly, and any other value falls to the ad
     * overlay branch. Each branch casts target to its own type, so a mismatched pair throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: { // open ImgView with the compressed (or original) image
                MainActivity activity = (MainActivity) target;
                // The value 1 means a compressed file exists. savedImageUri is rebuilt from
                // savedFile on every click. Otherwise the original imageUri is opened, which
                // must not be null here.
                if (activity.compressionDone == 1) {
                    activity.savedImageUri = Uri.fromFile(activity.savedFile);
                    Intent intent = new Intent(activity, ImgView.class);
                    intent.putExtra("imageUri", activity.savedImageUri.toString());
                    activity.startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(activity, ImgView.class);
                    intent.putExtra("imageUri", activity.imageUri.toString());
                    activity.startActivityForResult(intent, 1);
                }
                break;
            }

            case 1: { // toggle the picker between its two selector modes
                MaterialCalendar picker =
                        (MaterialCalendar) target;
                // Only the values 2 and 1 are swapped; any other value makes no call.
                int selectorMode = picker.selector;
                if (selectorMode == 2) {
                    picker.setSelector(1);
                } else if (selectorMode == 1) {
                    picker.setSelector(2);
                }
                break;
            }

            case 2: {
                DialogController holder = (DialogController) target;
                // The dialog is the message object with what = 1; sendToTarget queues it, so the
                // handler runs later rather than inside this click.
                holder.handler.obtainMessage(1, holder.dialog).sendToTarget();
                break;
            }

            case 3: {
                ((ModeController) target).close();
                break;
            }

            case 4: { // collapse the Toolbar's expanded action view
                ExpandedViewPresenter presenter = ((Toolbar) target).mExpandedMenuPresenter;
                // A missing presenter or no expanded item means there is nothing to collapse.
                MenuEntry item = presenter == null ? null : presenter.expandedItem;
                if (item != null) {
                    item.collapseActionView();
                }
                break;
            }

            default: { // close the ad overlay
                AdOverlay host = (AdOverlay) target;
                // closeState is set before finish() so it already holds 2 when the activity's
                // teardown callbacks run.
                host.closeState = 2;
                host.activity.finish();
                break;
            }
        }
    }
}
