/*
 * Applies one of three UI updates to MainActivity, picked by action: 0 reports a compression
 * timeout, 1 reports that the image is already under the target, and any other value shows the
 * completed state. Every branch touches views, so the task has to run on the UI thread.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.dradavex.imagecompressor.MainActivity;
import com.dradavex.imagecompressor.R;

public final class UiUpdateTask implements Runnable {
    public final int action;
    public final MainActivity activity;

    public UiUpdateTask(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (this.action) {
            case 0: {
                Toast.makeText(activity, activity.getString(
                        R.string.max_time_period_elapsed_3_minutes),
                        Toast.LENGTH_LONG).show();
                // On a timeout the compress button shows the timeout label on the timeout color,
                // with black text of normal weight.
                activity.compressButton.setText(activity.getString(R.string.compression_timeout));
                int compressionTimeoutColor = ContextCompat.getColor(activity, R.color.compressionTimeoutColor);
                activity.compressButton.setBackgroundColor(compressionTimeoutColor);
                activity.compressButton.setTextColor(Color.BLACK);
                activity.compressButton.setTypeface(null, Typeface.NORMAL);
                break;
            }
            case 1: {
                Toast.makeText(activity, R.string.image_under_target,
                        Toast.LENGTH_LONG).show();
                break;
            }
            default: {
                // buttonColor is stored on the activity as well as applied.
                activity.progressBar.setVisibility(View.GONE);
                // On completion the compress button turns bold white on the completion color,
                // while the secondary button drops to a pale background with black text of normal
                // weight.
                activity.compressButton.setText(activity.getString(R.string.compression_completed));
                activity.buttonColor = ContextCompat.getColor(activity, R.color.defaultCompletionColor);
                activity.compressButton.setBackgroundColor(activity.buttonColor);
                activity.compressButton.setTextColor(Color.WHITE);
                activity.compressButton.setTypeface(null, Typeface.BOLD);
                activity.secondaryButton.setBackgroundColor(Color.parseColor("#ffd9dd"));
                activity.secondaryButton.setTextColor(Color.BLACK);
                activity.secondaryButton.setTypeface(null, Typeface.NORMAL);
                // The two result views are made visible only in this branch.
                activity.resultText.setVisibility(View.VISIBLE);
                activity.secondResultView.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
