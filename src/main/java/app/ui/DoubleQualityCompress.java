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
 * Ad callback that starts compressing the selected image (mode 0) once the
 * ad is closed.
 */
public final class DoubleQualityCompress extends AdDisplayCallback {

    public final MainActivity activity;
    public final ViewPager pager;
    public final double maxSize;

    public DoubleQualityCompress(MainActivity activity, ViewPager pager, double maxSize) {
        this.activity = activity;
        this.pager = pager;
        this.maxSize = maxSize;
    }

    /**
     * Starts the compression, or shows a hint when no image is selected.
     */
    @Override
    public final void onAdDismissed() {
        // Clearing interstitialAd marks that the ad is no longer showing; onAdFailedToShow clears it
        // too.
        activity.interstitialAd = null;
        if (activity.imageUri != null) {
            // Runnable 25 shows the progress views only when an image is selected.
            activity.runOnUiThread(new TaggedRunnable(25, this));
            activity.compressionId = StatsIds.generate();
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            // Setting UTC makes the literal 'Z' in the pattern accurate; with the device zone the
            // text would claim UTC while holding local time.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            activity.requestTime = dateFormat.format(new Date());
            activity.compressionMode = 0;
            // Mode and value are set before execute so they are in place before the background
            // work starts.
            activity.compressionValue = maxSize;
            new CompressImageTask(0, activity).execute(new Uri[]{activity.imageUri});
        } else {
            Toast.makeText(activity, R.string.compimg, Toast.LENGTH_SHORT).show();
        }
        // The counter grows on every dismissal, even when no image was selected.
        activity.onCompressCount(++activity.compressCount);
    }

    @Override
    public final void onAdFailedToShow() {
        activity.interstitialAd = null;
    }

    @Override
    public final void onAdShown() {}

}
