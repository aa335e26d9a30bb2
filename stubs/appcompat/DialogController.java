// Stand-in for AppCompat's AlertController: holds a dialog and the handler its button clicks post
// to, which dismisses the dialog.
package appcompat;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * handler runs on the main thread; a message with what 1 dismisses the dialog it carries.
 */
public class DialogController {
    public final DialogInterface dialog;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                ((DialogInterface) msg.obj).dismiss();
            }
        }
    };

    public DialogController(DialogInterface dialog) {
        this.dialog = dialog;
    }
}
