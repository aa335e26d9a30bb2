package tasks;

import com.dradavex.imagecompressor.MainActivity;

import app.ui.CompressImageTask;
import app.ui.DoubleQualityCompress;
import app.ui.IntQualityCompress;
import app.ui.ProgressUiRunnable;
import app.ui.UiUpdateTask;

/**
 * Main-thread work posted under a tag: 24 (target MainActivity) and 27 (target CompressImageTask)
 * tell the user that the image is already under the target size; 25 and 26 show the progress
 * views once an ad is closed.
 */
public final class TaggedRunnable implements Runnable {
    public final int tag;
    public final Object target;

    public TaggedRunnable(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public void run() {
        switch (tag) {
            case 24:
                new UiUpdateTask((MainActivity) target, 1).run();
                break;
            case 27:
                new UiUpdateTask((MainActivity) ((CompressImageTask) target).target, 1).run();
                break;
            case 25: {
                DoubleQualityCompress callback = (DoubleQualityCompress) target;
                new ProgressUiRunnable(callback.activity, callback.pager, 0).run();
                break;
            }
            default: {
                IntQualityCompress callback = (IntQualityCompress) target;
                new ProgressUiRunnable(callback.activity, callback.pager, 1).run();
                break;
            }
        }
    }
}
