package app.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.SeekBar;

import com.dradavex.imagecompressor.MainActivity;
import com.dradavex.imagecompressor.R;

import androidx.core.content.ContextCompat;

/** SeekBar listener that stores the chosen JPEG quality, updates the label
 *  and resets the compress button. */
public final class QualitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final QualityFragment fragment;

    public QualitySeekListener(QualityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The value goes into the shared static that CompressImageTask reads. Its range is 0 to
        // 100 from setMax(100), and fromUser is ignored, so programmatic changes are stored too.
        QualityFragment.quality = progress;
        fragment.qualityLabel.setText(QualityFragment.quality + "%");
        if (fragment.listener != null) {
            // The listener must be a MainActivity, or the cast throws.
            MainActivity activity = (MainActivity) fragment.listener;
            // The reset runs only when saved is 1, so later moves leave the button's style
            // alone.
            if (activity.saved == 1) {
                activity.saved = 0;
                activity.compressButton.setText(activity.getString(R.string.toHQ));
                activity.buttonColor = ContextCompat.getColor(activity, R.color.toHQ);
                activity.compressButton.setBackgroundColor(activity.buttonColor);
                activity.compressButton.setTextColor(Color.WHITE);
                activity.compressButton.setTypeface(null, Typeface.BOLD);
            }
        }
    }

    @Override public final void onStartTrackingTouch(SeekBar seekBar) {}
    @Override public final void onStopTrackingTouch(SeekBar seekBar) {}

}
