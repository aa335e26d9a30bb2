/*
 * Puts MainActivity into its busy state: it shows the progress bar and overlay and makes the
 * select button, the compress button and the pager unclickable. It touches views, so it must run
 * on the UI thread.
 */
package app.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dradavex.imagecompressor.MainActivity;

/**
 * Shows the progress views and disables the controls while compressing.
 */
public final class ProgressUiRunnable implements Runnable {

    public final int tag;
    public final MainActivity activity;
    public final ViewPager pager;

    /**
     * tag is stored only to choose a switch branch in run.
     */
    public ProgressUiRunnable(MainActivity activity, ViewPager pager, int tag) {
        this.tag = tag;
        this.activity = activity;
        this.pager = pager;
    }

    @Override
    public final void run() {
        // Both branches run the same steps, so every tag value gives the same result.
        switch (tag) {
            case 0: {
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.progressOverlay.setVisibility(View.VISIBLE);
                activity.selectButton.setClickable(false);
                activity.compressButton.setClickable(false);
                pager.setClickable(false);
                break;
            }

            default: {
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.progressOverlay.setVisibility(View.VISIBLE);
                activity.selectButton.setClickable(false);
                activity.compressButton.setClickable(false);
                pager.setClickable(false);
                break;
            }
        }
    }
}
