/*
 * Handles the two main buttons of MainActivity, chosen by action. Action 0 either opens the saved
 * result in ImgView or starts a compression; any other action checks storage permissions before
 * picking an image. A compression reads its target from CompressorFragment.maxSizeBytes on pager
 * page 0 or from QualityFragment.quality on other pages. When an interstitial ad is loaded, it is
 * shown and the work is handed to a full-screen content callback. Otherwise the listener records a
 * compression id and a UTC request time, sets compressionMode and compressionValue on the
 * activity, runs CompressImageTask and increments compressCount.
 */
package app.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dradavex.imagecompressor.ImgView;
import com.dradavex.imagecompressor.MainActivity;
import com.dradavex.imagecompressor.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import stats.StatsIds;
import tasks.TaggedRunnable;

public final class MainClickListener implements android.view.View.OnClickListener {
    /**
     * 0 is the compress/view button; every other value takes the pick-image branch.
     */
    public final int action;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public void onClick(View view) {
        switch (action) {
            case 0: {
                // Either view the saved image or start a compression
                if (activity.saved == 1) {
                    // Open the saved image in the viewer
                    activity.savedImageUri = Uri.fromFile(activity.savedFile);

                    // Launched with request code 1, passing the URI in its string form together
                    // with the saved flag.
                    Intent intent = new Intent(activity, ImgView.class);
                    intent.putExtra("imageUri", activity.savedImageUri.toString());
                    intent.putExtra("saved", activity.saved);
                    activity.startActivityForResult(intent, 1);
                } else {
                    final ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
                    // The current page decides the mode: page 0 compresses to a byte limit, and
                    // any other page compresses to a quality.
                    int currentPage = pager.getCurrentItem();
                    double maxSize = CompressorFragment.maxSizeBytes;
                    // The tag follows the pager adapter's "android:switcher:<viewId>:<position>"
                    // naming, here position 0.
                    CompressorFragment fragment = (CompressorFragment) activity.getFragments().findFragment("android:switcher:" + R.id.viewpager + ":0");
                    if (fragment != null) {
                        maxSize = CompressorFragment.maxSizeBytes;
                    }

                    if (currentPage == 0) {
                        // An image already below the target is not compressed; a TaggedRunnable
                        // with id 24 is posted to the main looper instead. Example: originalSize
                        // 800000 against the default limit of 1048576 takes this branch.
                        if (activity.originalSize < maxSize) {
                            new Handler(Looper.getMainLooper()).post(new TaggedRunnable(24, activity));
                        } else {
                            // Check if interstitial ad is ready
                            if (activity.interstitialAd != null) {
                                // The ad is shown and DoubleQualityCompress receives the pager and
                                // maxSize. This branch neither starts CompressImageTask nor
                                // increments compressCount.
                                activity.interstitialAd.show(activity);
                                activity.interstitialAd.setFullScreenContentCallback(new DoubleQualityCompress(activity, pager, maxSize));
                            } else {
                                if (activity.imageUri != null) {
                                    activity.runOnUiThread(new ProgressUiRunnable(activity, pager, 0));
                                    activity.compressionId = StatsIds.generate();
                                    // The pattern puts a literal Z after the milliseconds, and
                                    // that suffix matches the time only because the zone is set to
                                    // UTC on the next line.
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                                    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                    activity.requestTime = dateFormat.format(new Date());
                                    // Mode and target are set before execute. Mode 0 means
                                    // compressionValue is a byte limit; mode 1 means it is a
                                    // quality.
                                    activity.compressionMode = 0;
                                    activity.compressionValue = maxSize;
                                    new CompressImageTask(0, activity).execute(new Uri[]{activity.imageUri});
                                } else {
                                    Toast.makeText(activity, R.string.add_image_first, Toast.LENGTH_SHORT).show();
                                }

                                // The increment sits outside the imageUri check, so a click that
                                // only showed the toast is counted too. The pre-increment passes
                                // the new count.
                                activity.onCompressCount(++activity.compressCount);
                            }
                        }
                    } else {
                        // Stays 0 if the quality fragment is not found.
                        int quality = 0;
                        QualityFragment qualityFragm = (QualityFragment) activity.getFragments().findFragment("android:switcher:" + R.id.viewpager + ":1");
                        if (qualityFragm != null) {
                            // Clamps the quality to at least 1 and writes the clamp back into the
                            // static field, so a 0 or negative value also reads as 1 afterwards.
                            if (QualityFragment.quality <= 1) {
                                QualityFragment.quality = 1;
                            }
                            quality = QualityFragment.quality;
                        }
                        // Check if interstitial ad is ready
                        if (activity.interstitialAd != null) {
                            activity.interstitialAd.show(activity);
                            // As on page 0, IntQualityCompress receives the quality, and this
                            // branch starts no task itself.
                            activity.interstitialAd.setFullScreenContentCallback(new IntQualityCompress(activity, pager, quality));
                        } else {
                            if (activity.imageUri != null) {
                                activity.compressionId = StatsIds.generate();
                                SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                                dateFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));
                                activity.requestTime = dateFormat2.format(new Date());
                                activity.compressionMode = 1;
                                activity.compressionValue = quality;
                                new CompressImageTask(0, activity).execute(new Uri[]{activity.imageUri});
                                // Here the progress UI is queued after the task starts, the
                                // reverse of the page 0 order.
                                activity.runOnUiThread(new ProgressUiRunnable(activity, pager, 1));
                            } else {
                                Toast.makeText(activity, R.string.add_image_first, Toast.LENGTH_SHORT).show();
                            }

                            // As on page 0, the click is counted whether or not an image was set.
                            activity.onCompressCount(++activity.compressCount);
                        }
                    }
                }
                break;
            }
            default: {
                int sdkInt = Build.VERSION.SDK_INT;
                // Storage permissions are only requested on API 23 to 29
                if (sdkInt >= Build.VERSION_CODES.M && sdkInt <= Build.VERSION_CODES.Q) {
                    // API 23 to 28 need both read and write storage granted before the picker
                    // opens.
                    if (sdkInt <= Build.VERSION_CODES.P) {
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                    || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                activity.showPermissionDeniedDialog();
                            } else {
                                activity.pickImage();
                            }
                        } else {
                            // If either permission is missing, both are requested together with
                            // request code 200, and the platform reports the answer to the
                            // activity under that code.
                            ActivityCompat.requestPermissions(activity, new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            }, 200);
                        }
                    } else if (sdkInt == Build.VERSION_CODES.Q) {
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                        } else {
                            activity.pickImage();
                        }
                    }
                } else {
                    // Below API 23 permissions are granted at install, and above 29 this path asks
                    // for none, so the picker opens directly.
                    activity.pickImage();
                }
            }
        }
    }
}
