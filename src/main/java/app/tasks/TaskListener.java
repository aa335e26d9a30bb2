package app.tasks;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Listener of the statistics upload writes. The kind int tells which write and outcome it stands
 * for: 8 and 9 the "imageUploads" write, 12 and 13 the write under "users"; 8 and 12 are added as
 * success listeners, 9 and 13 as failure listeners. It only logs.
 */
public final class TaskListener implements OnSuccessListener, OnFailureListener {

    public final int kind;

    public TaskListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        Log.d("TaskListener", write() + " succeeded");
    }

    @Override
    public final void onFailure(Exception exception) {
        Log.w("TaskListener", write() + " failed", exception);
    }

    /** Names the write this listener's kind stands for. */
    private String write() {
        switch (kind) {
            case 8:
            case 9:
                return "imageUploads write";
            case 12:
            case 13:
                return "users image write";
            default:
                return "write " + kind;
        }
    }
}
