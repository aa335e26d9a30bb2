package app.ui;

import android.content.DialogInterface;

import com.dradavex.imagecompressor.MainActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        int counter = MainActivity.counter;
        dialog.dismiss();
    }
}
