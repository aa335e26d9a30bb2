package app.ui;

import android.net.Uri;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.dradavex.imagecompressor.MainActivity;
import com.dradavex.imagecompressor.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import ads.AdDisplayCallback;
import stats.StatsIds;
import tasks.TaggedRunnable;

/**
 * Ad callback that starts compressing the selected image (mode 1) once the
 * ad is closed.
 */
public final class IntQualityCompress extends AdDisplayCallback {

    public final MainActivity activity;
    public final ViewPager pager;
    public final int quality;

    public IntQualityCompress(MainActivity activity, ViewPager pager, int quality) {
        this.activity = activity;
        this.pager = pager;
        this.quality = quality;
    }

    /**
     * Starts the compression, or shows a hint when no image is selected.
     */
    @Override
    public final void onAdDismissed() {
        // Only dismissal clears interstitialAd here; a failed show leaves it as it is.
        activity.interstitialAd = null;
        if (activity.imageUri != null) {
            // As in DoubleQualityCompress, runnable 26 is posted only when an image is selected.
            activity.runOnUiThread(new TaggedRunnable(26, this));
            activity.compressionId = StatsIds.generate();
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            activity.requestTime = dateFormat.format(new Date());
            activity.compressionMode = 1;
            // The int quality is widened to the double compressionValue, so 75 is stored as 75.0.
            activity.compressionValue = quality;
            // compressionMode 1 only records the kind of request. The task itself still gets 0,
            // which selects the compression branch of CompressImageTask.
            new CompressImageTask(0, activity).execute(new Uri[]{activity.imageUri});
        } else {
            Toast.makeText(activity, R.string.compimg, Toast.LENGTH_SHORT).show();
        }
        // Counted even when no image was selected.
        activity.onCompressCount(++activity.compressCount);
    }

    @Override
    public final void onAdFailedToShow() {

    }

    @Override
    public final void onAdShown() {}

}
