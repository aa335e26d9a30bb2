/*
 * End-to-end tests of the main activity's compression flow. start brings the activity up with its
 * providers initialised. pick writes a noisy JPEG carrying an EXIF model tag and returns it as the
 * result of the select button's GET_CONTENT intent. await polls a condition while draining the
 * main looper. The tests set static fields such as CompressorFragment.maxSizeBytes and
 * QualityFragment.quality directly, so each one sets the values it relies on before clicking
 * compress.
 */
package com.dradavex.imagecompressor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;
import androidx.startup.InitializationProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;
import java.util.function.BooleanSupplier;

import app.ui.*;
import tasks.TaggedRunnable;

@RunWith(RobolectricTestRunner.class)
public class CompressJobsTest {
    static MainActivity start() {
        // The host's part: Android starts the manifest's providers (here WorkManager's) with the app.
        Robolectric.setupContentProvider(InitializationProvider.class);
        // setup takes the activity through create, start and resume.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work that startup posted to the main looper, so views and the ad state are settled
        // before a test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Writes a noisy JPEG with an EXIF model tag and picks it through the select button. */
    static File pick(MainActivity activity, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A fixed seed repeats the same noise, and so the same JPEG sizes, on every run. Random
        // opaque pixels compress poorly, so a small size target really forces shrinking.
        Random random = new Random(1);
        for (int y = 0; y < height; y++) for (int x = 0; x < width; x++) bitmap.setPixel(x, y, 0xff000000 | random.nextInt());
        // The width in the name keeps pictures of different sizes in separate files.
        File file = new File(activity.getCacheDir(), "picked" + width + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        // The model tag is read back from the saved output to show that EXIF data survives
        // compression.
        exif.setAttribute(ExifInterface.TAG_MODEL, "TestCam");
        exif.saveAttributes();
        activity.selectButton.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT + " image/*", pick.getAction() + " " + pick.getType());
        shadowOf(activity).receiveResult(pick, MainActivity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return file;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 600 times at 50 ms, about 30 seconds in all. Each round idles the main
        // looper so that results posted from worker threads land; the condition must hold at the
        // end.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static MainActivity startWithoutAd() {
        MainActivity activity = start();
        // With no loaded ad, a compress click goes straight to compression instead of showing an
        // interstitial first.
        activity.interstitialAd = null;
        return activity;
    }

    @Test
    public void compressesToTargetSizeThenShowsPublishesAndUploads() throws Exception {
        MainActivity activity = startWithoutAd();
        // This device id becomes the users/device1/images collection checked at the end.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device1");
        pick(activity, 300, 200);
        // Quality alone cannot reach 3 KB for 300x200 pixels of noise: the image must shrink too.
        CompressorFragment.maxSizeBytes = 3 * 1024;
        activity.compressButton.performClick();
        // The overlay appears as soon as compress is clicked, before any work finishes.
        assertEquals(View.VISIBLE, activity.progressOverlay.getVisibility());
        await(() -> activity.progressBar.getVisibility() == View.GONE);
        await(() -> activity.resultText.length() > 0);
        assertTrue(new File(activity.getCacheDir(), "compressed.jpg").length() <= 3 * 1024);
        assertTrue(activity.outputWidth < 300);
        assertEquals("Compression completed", activity.compressButton.getText().toString());
        Spanned result = (Spanned) activity.resultText.getText();
        // The size shows in KB with two decimals and again in MB; at 3 KB or less the MB figure
        // rounds to 0.00. Either decimal separator is accepted so the locale does not matter. Two
        // style spans are expected in the text.
        assertTrue(result.toString().matches("Compressed size: \\d+[.,]\\d\\d KB or 0[.,]00 MB"));
        assertEquals(2, result.getSpans(0, result.length(), StyleSpan.class).length);
        // The completed-compressions counter in "comcounter_prefs" goes from 0 to 1.
        assertEquals(1, activity.getSharedPreferences("comcounter_prefs", 0).getInt("comcounter", 0));
        assertEquals("TestCam", new ExifInterface(activity.savedFile.getPath()).getAttribute(ExifInterface.TAG_MODEL));
        // The compress button and the preview now open the saved image.
        activity.compressButton.performClick();
        activity.imagePreview.performClick();
        // Both clicks must start ImgView with the saved file's URI as the "imageUri" extra.
        for (int i = 0; i < 2; i++) {
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(ImgView.class.getName(), view.getComponent().getClassName());
            assertEquals(Uri.fromFile(activity.savedFile).toString(), view.getStringExtra("imageUri"));
        }
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // The uploads finish asynchronously, so this waits for both the per-device document keyed
        // by compressionId and an imageUploads entry whose "1_id" matches.
        await(() -> db.collection("users/device1/images").containsKey(activity.compressionId)
                && db.collection("imageUploads").values().stream().anyMatch(d -> activity.compressionId.equals(d.get("1_id"))));
        // "8_output_size" must equal the length of the compressed file.
        assertEquals(new File(activity.getCacheDir(), "compressed.jpg").length(), db.collection("users/device1/images").get(activity.compressionId).get("8_output_size"));
    }

    @Test
    public void compressesAtQualityOfAtLeastOne() throws Exception {
        MainActivity activity = startWithoutAd();
        pick(activity, 120, 80);
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        ((QualityFragment) activity.getFragments().findFragment("android:switcher:2131231256:1")).qualityBar.setProgress(0);
        activity.compressButton.performClick();
        assertEquals(View.VISIBLE, activity.progressOverlay.getVisibility());
        await(() -> activity.resultText.length() > 0);
        assertEquals(1, QualityFragment.quality);
        assertEquals(120, activity.outputWidth);
        assertTrue(activity.savedFile.exists());
    }

    @Test
    public void imageUnderTargetIsNotCompressed() throws Exception {
        MainActivity activity = startWithoutAd();
        pick(activity, 40, 30);
        // A 1 MB target is far above a 40x30 JPEG, so no compression starts: only a toast, and the
        // progress bar stays hidden.
        CompressorFragment.maxSizeBytes = 1024 * 1024;
        activity.compressButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.image_under_target), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        ShadowToast.reset();
        // Running CompressImageTask kind 0 through TaggedRunnable 27 gives the same under-target
        // toast.
        new TaggedRunnable(27, new app.ui.CompressImageTask(0, activity)).run();
        assertEquals(activity.getString(R.string.image_under_target), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noImageAsksForOneAndStillCounts() {
        MainActivity activity = startWithoutAd();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        // With no picked image, the click only asks for one. The static counter still becomes 1,
        // the overlay stays hidden and select stays clickable.
        activity.compressButton.performClick();
        assertEquals(activity.getString(R.string.add_image_first), ShadowToast.getTextOfLatestToast());
        assertEquals(1, MainActivity.counter);
        assertEquals(View.GONE, activity.progressOverlay.getVisibility());
        assertTrue(activity.selectButton.isClickable());
        // The same through an ad on the size page: with no image, size 0 is not under a target of 0.
        InterstitialAd.load(activity, "ad", new InterstitialCallback(activity));
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(0);
        CompressorFragment.maxSizeBytes = 0;
        activity.compressButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Here the ad path ends in the compimg toast, and the overlay stays hidden.
        assertEquals(activity.getString(R.string.compimg), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.progressOverlay.getVisibility());
    }

    @Test
    public void unreachableTargetShowsFailureDialogUntilContinue() throws Exception {
        MainActivity activity = startWithoutAd();
        pick(activity, 60, 40);
        // 100 bytes cannot be reached for 60x40 noise. The result is a dialog that cannot be
        // cancelled, and the compress button stays unclickable until the positive button is
        // pressed, which also restores the "Compress" text.
        CompressorFragment.maxSizeBytes = 100;
        activity.compressButton.performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.compressnotpossible), shadowOf(dialog).getTitle().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(activity.compressButton.isClickable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.compressButton.isClickable());
        assertEquals("Compress", activity.compressButton.getText().toString());
    }

    @Test
    public void progressAndTimeoutStates() {
        MainActivity activity = startWithoutAd();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // TaggedRunnable 25 wrapping DoubleQualityCompress shows the progress bar. TaggedRunnable
        // 26 wrapping IntQualityCompress shows the overlay again after it was hidden.
        new TaggedRunnable(25, new DoubleQualityCompress(activity, pager, 1)).run();
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        activity.progressOverlay.setVisibility(View.GONE);
        new TaggedRunnable(26, new IntQualityCompress(activity, pager, 1)).run();
        assertEquals(View.VISIBLE, activity.progressOverlay.getVisibility());
        // Running the timeout task directly sets the timed-out text and shows the three-minute
        // toast.
        activity.timeoutTask.run();
        assertEquals("Compression timed out", activity.compressButton.getText().toString());
        assertEquals(activity.getString(R.string.max_time_period_elapsed_3_minutes), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adIsShownBeforeEitherCompression() throws Exception {
        // Unlike the other tests, this one keeps the ad that start loaded.
        MainActivity activity = start();
        assertNotNull(activity.interstitialAd);
        pick(activity, 120, 80);
        CompressorFragment.maxSizeBytes = 10 * 1024;
        activity.compressButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first compression, on the size page, uses up the ad, so the field is null and
        // compressionMode is 0.
        assertNull(activity.interstitialAd);
        await(() -> activity.resultText.length() > 0);
        assertEquals(0, activity.compressionMode);
        String firstId = activity.compressionId;
        File first = activity.savedFile;
        // A fresh ad is loaded so the quality-page compression also passes through an
        // interstitial. It runs as mode 1 with a new id, a count of 2 and, eventually, a new saved
        // file.
        InterstitialAd.load(activity, "ad", new InterstitialCallback(activity));
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        ((QualityFragment) activity.getFragments().findFragment("android:switcher:2131231256:1")).qualityBar.setProgress(70);
        activity.compressButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.compressionMode);
        assertNotEquals(firstId, activity.compressionId);
        assertEquals(2, activity.compressCount);
        await(() -> activity.savedFile != first);
    }

    @Test
    public void failedAdLoadLeavesNoAd() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network, the ad load at start fails and no ad is kept.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(start().interstitialAd);
    }
}
