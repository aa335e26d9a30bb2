/*
 * Drives the image compressor screen. onCreate binds the views, gives the select and compress
 * buttons MainClickListener kinds 1 and 0, fills the ViewPager with the two option pages and loads
 * an interstitial ad. A picked image reaches onActivityResult, which counts its bytes, decodes a
 * preview and resets the compress button. The static helpers write a JPEG into the cache while
 * timeoutTask waits on the main handler. publishFile then copies the result into Pictures and
 * hands a statistics record to two WorkManager workers. The public fields are the state these
 * steps share: decodeBitmap and writeJpeg fill in the image sizes that upload reads.
 */
package com.dradavex.imagecompressor;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.ClickHandler;
import app.ui.CompressorListener;
import app.ui.DismissDialogListener;
import app.ui.InterstitialCallback;
import app.ui.MainClickListener;
import app.ui.OnQualityChangedListener;
import app.ui.OpenAppSettingsListener;
import app.ui.UiUpdateTask;
import appcompat.CompatActivity;
import fragments.FragmentPagesAdapter;

/**
 * The main screen: pick an image, choose a target size (page 0) or a JPEG quality (page 1) and
 * compress it. Each finished compression is published, shown and uploaded as a statistics record.
 */
public class MainActivity extends CompatActivity implements CompressorListener, OnQualityChangedListener {
    /**
     * Request code that pickImage starts the picker with and that onActivityResult checks before
     * it reads the chosen Uri.
     */
    public static final int PICK_IMAGE = 100;
    /** A compression running this long shows the timeout state. */
    public static final long TIMEOUT_MILLIS = 3 * 60 * 1000;
    /** EXIF tags copied from the picked image to the compressed one. */
    public static final String[] METADATA_TAGS = {
            ExifInterface.TAG_DATETIME, ExifInterface.TAG_DATETIME_ORIGINAL, ExifInterface.TAG_MAKE,
            ExifInterface.TAG_MODEL, ExifInterface.TAG_ORIENTATION, ExifInterface.TAG_GPS_LATITUDE,
            ExifInterface.TAG_GPS_LATITUDE_REF, ExifInterface.TAG_GPS_LONGITUDE,
            ExifInterface.TAG_GPS_LONGITUDE_REF, ExifInterface.TAG_GPS_ALTITUDE,
            ExifInterface.TAG_GPS_ALTITUDE_REF};

    /** The latest compress count; the statistics records carry it. */
    public static int counter;

    public Button selectButton;
    public Button compressButton;
    public Button secondaryButton;
    public ProgressBar progressBar;
    public View progressOverlay;
    public TextView resultText;
    public View secondResultView;
    public ImageView imagePreview;

    /**
     * Assigned only after the picked image was counted and decoded without an IOException, so a
     * failed pick keeps the previous image.
     */
    public Uri imageUri;
    /**
     * Bytes of the picked content as read from its stream, not of the decoded bitmap; upload sends
     * it as 2_input_size and, divided by 1024, as 11_input_kb, so 2,097,152 bytes become 2048.0.
     */
    public long originalSize;
    /** 1 while the compress button leads to the saved image, until size or quality changes. */
    public int saved;
    public File savedFile;
    public Uri savedImageUri;
    /** 1 once a compressed image exists, so the preview opens it instead of the original. */
    public int compressionDone;
    /**
     * onTargetSizeChanged resets it to the toHQ colour; onActivityResult applies it when request
     * code 1 reports compressButtonUpdated.
     */
    public int buttonColor;
    public String compressionId;
    public int compressionMode;
    public double compressionValue;
    public int compressCount;
    public String requestTime;
    public String startTime;
    public long startMillis;
    public String endTime;
    public long endMillis;
    public final Map<String, String> metadataEntries = new LinkedHashMap<>();
    public InterstitialAd interstitialAd;

    public int inputWidth;
    public int inputHeight;
    public int colorDepth;
    /**
     * writeJpeg sets these on every write, so after compressToSize they hold the scaled size that
     * finally met the target.
     */
    public int outputWidth;
    public int outputHeight;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single shared instance, which lets removeCallbacks in both compress helpers cancel exactly
     * the task they posted.
     */
    public final UiUpdateTask timeoutTask = new UiUpdateTask(this, 0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        selectButton = findViewById(R.id.selectButton);
        compressButton = findViewById(R.id.compressButton);
        secondaryButton = findViewById(R.id.secondaryButton);
        progressBar = findViewById(R.id.progressBar);
        progressOverlay = findViewById(R.id.progressOverlay);
        resultText = findViewById(R.id.resultText);
        secondResultView = findViewById(R.id.resultHint);
        imagePreview = findViewById(R.id.imagePreview);
        buttonColor = ContextCompat.getColor(this, R.color.toHQ);

        selectButton.setOnClickListener(new MainClickListener(this, 1));
        compressButton.setOnClickListener(new MainClickListener(this, 0));
        ViewPager pager = findViewById(R.id.viewpager);
        pager.setAdapter(new FragmentPagesAdapter(getFragments()));
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit), new InterstitialCallback(this));
    }

    /** Starts the system picker for an image. */
    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE);
    }

    public void showPermissionDeniedDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.permission_needed)
                .setMessage(R.string.permission_denied_info)
                .setPositiveButton(R.string.settings, new OpenAppSettingsListener(this))
                .setNegativeButton(R.string.cancel, new DismissDialogListener())
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 200 leads to the picker; other codes are left to the base class call
        // above.
        if (requestCode != 200) {
            return;
        }
        // Any single denial shows the settings dialog and stops; an empty grantResults array skips
        // the loop and opens the picker.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                showPermissionDeniedDialog();
                return;
            }
        }
        pickImage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // The content is opened twice: this first stream only counts bytes, and decodeBitmap gets
        // a fresh one.
        if (requestCode == PICK_IMAGE && data.getData() != null) {
            try (InputStream input = openInput(data.getData())) {
                long size = 0;
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop; a 20,000-byte
                // file sums to 20000 however read splits the chunks.
                for (int n; (n = input.read(buffer)) > 0; ) {
                    size += n;
                }
                // The fields are set only after decoding succeeds, since decodeBitmap throws
                // IOException for content that is not an image.
                imagePreview.setImageBitmap(decodeBitmap(data.getData(), openInput(data.getData())));
                imageUri = data.getData();
                originalSize = size;
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // A new image starts over: the button compresses and the preview opens the original.
            onTargetSizeChanged();
            compressionDone = 0;
            // ClickHandler kind 0 serves both the preview and the secondary button, and
            // compressionDone is cleared first so that it opens the original.
            ClickHandler viewImage = new ClickHandler(0, this);
            imagePreview.setOnClickListener(viewImage);
            secondaryButton.setOnClickListener(viewImage);
        } else if (requestCode == 1 && data.getBooleanExtra("compressButtonUpdated", false)) {
            compressButton.setBackgroundColor(buttonColor);
            compressButton.setClickable(true);
        }
    }

    public void onCompressCount(int count) {
        // The field is static, so the value outlives this instance and every record that upload
        // builds carries it.
        counter = count;
    }

    /** Puts the compress button back to its compress state after a compression. */
    public void onTargetSizeChanged() {
        if (saved == 1) {
            saved = 0;
            compressButton.setText(getString(R.string.toHQ));
            buttonColor = ContextCompat.getColor(this, R.color.toHQ);
            compressButton.setBackgroundColor(buttonColor);
            compressButton.setTextColor(Color.WHITE);
            compressButton.setTypeface(null, Typeface.BOLD);
        }
    }

    public InputStream openInput(Uri uri) throws IOException {
        return getContentResolver().openInputStream(uri);
    }

    /** Decodes the image and notes its size and colour depth for the statistics record. */
    public Bitmap decodeBitmap(Uri uri, InputStream input) throws IOException {
        try (InputStream in = input) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Not an image: " + uri);
            }
            inputWidth = bitmap.getWidth();
            inputHeight = bitmap.getHeight();
            // Bits per pixel from row bytes: a 1000-pixel row of 4000 bytes gives 4000 / 1000 * 8
            // = 32, with the int division done first.
            colorDepth = bitmap.getRowBytes() / bitmap.getWidth() * 8;
            return bitmap;
        }
    }

    /**
     * Writes a JPEG no larger than maxBytes: the quality goes down in steps of 5, and where quality
     * alone cannot reach the size, the image is scaled down by a quarter and tried again.
     */
    public static File compressToSize(MainActivity activity, Bitmap bitmap, double maxBytes) throws IOException {
        // Posted before the work and removed in finally, so the timeout shows only if the write
        // runs past TIMEOUT_MILLIS, whether it returns or throws.
        activity.handler.postDelayed(activity.timeoutTask, TIMEOUT_MILLIS);
        try {
            // Every call writes the same cache file, so a result holds only until the next
            // compression.
            File file = new File(activity.getCacheDir(), "compressed.jpg");
            Bitmap scaled = bitmap;
            while (true) {
                // Tries qualities 95, 90, ... 5 (19 writes per size) and returns the first file
                // within maxBytes, which is the highest quality that fits at that size.
                for (int quality = 95; quality > 0; quality -= 5) {
                    writeJpeg(activity, scaled, quality, file);
                    if (file.length() <= maxBytes) {
                        return file;
                    }
                }
                // Each round takes three quarters of the last size but rescales from the source
                // bitmap: 4000x3000 becomes 3000x2250, then 2250x1687.
                int width = scaled.getWidth() * 3 / 4;
                int height = scaled.getHeight() * 3 / 4;
                // A side of 1 gives 1 * 3 / 4 = 0, so a target below the smallest possible JPEG
                // ends here instead of looping forever.
                if (width < 1 || height < 1) {
                    throw new IOException("The target size cannot be reached");
                }
                scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
        } finally {
            activity.handler.removeCallbacks(activity.timeoutTask);
        }
    }

    public static File compressToQuality(MainActivity activity, Bitmap bitmap, int quality) throws IOException {
        activity.handler.postDelayed(activity.timeoutTask, TIMEOUT_MILLIS);
        try {
            File file = new File(activity.getCacheDir(), "compressed.jpg");
            writeJpeg(activity, bitmap, quality, file);
            return file;
        } finally {
            activity.handler.removeCallbacks(activity.timeoutTask);
        }
    }

    static void writeJpeg(MainActivity activity, Bitmap bitmap, int quality, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // Taken from the written bitmap, so the output size always matches the last file written.
        activity.outputWidth = bitmap.getWidth();
        activity.outputHeight = bitmap.getHeight();
    }

    /**
     * Copies the compressed file into the shared Pictures folder, where the gallery and file apps
     * find it, marks the compression done and sends its statistics record. Returns the published
     * file's Uri and size in bytes.
     */
    public static Pair<Uri, Integer> publishFile(MainActivity activity, File file) throws IOException {
        // A folder named after the app under the shared Pictures directory; mkdirs also creates
        // any missing parents.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                activity.getString(R.string.app_name));
        folder.mkdirs();
        // The millisecond timestamp keeps the names apart; Files.copy throws
        // FileAlreadyExistsException if two publishes fall in the same millisecond.
        File published = new File(folder, "compressed_" + System.currentTimeMillis() + ".jpg");
        Files.copy(file.toPath(), published.toPath());
        // Registers the copy with the media store so that galleries list it; no completion
        // callback is needed.
        MediaScannerConnection.scanFile(activity, new String[]{published.getPath()},
                new String[]{"image/jpeg"}, null);
        activity.savedFile = published;
        // saved = 1 makes the compress button lead to the saved image, and compressionDone = 1
        // makes the preview open it.
        activity.saved = 1;
        activity.compressionDone = 1;
        activity.handler.post(new UiUpdateTask(activity, 2));
        upload(activity, published.length());
        return new Pair<>(Uri.fromFile(published), (int) published.length());
    }

    /** Enqueues the compression's statistics record for both upload workers. */
    static void upload(MainActivity activity, long outputSize) {
        // The keys carry number prefixes; sizes go out both in bytes and in kB, so 524,288 output
        // bytes also go out as 512.0.
        Data.Builder record = new Data.Builder()
                .putString("1_id", activity.compressionId)
                .putLong("2_input_size", activity.originalSize)
                .putString("3_timestamp", activity.startTime)
                .putInt("5_width", activity.inputWidth)
                .putInt("6_height", activity.inputHeight)
                .putInt("7_color_depth", activity.colorDepth)
                .putLong("8_output_size", outputSize)
                .putInt("9_output_width", activity.outputWidth)
                .putInt("10_output_height", activity.outputHeight)
                .putDouble("11_input_kb", activity.originalSize / 1024.0)
                .putDouble("12_output_kb", outputSize / 1024.0)
                .putLong("12_compression_time_ms", activity.endMillis - activity.startMillis)
                .putInt("counter", counter);
        WorkManager workManager = WorkManager.getInstance(activity);
        workManager.enqueue(new OneTimeWorkRequest.Builder(FirestoreUploadWorker.class)
                .setInputData(record.build()).build());
        // The builder is reused after the first build, so the second request carries every field
        // of the first plus androidID and imageID, which is the compression id again.
        record.putString("androidID", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID))
                .putString("imageID", activity.compressionId);
        workManager.enqueue(new OneTimeWorkRequest.Builder(UploadWorker.class)
                .setInputData(record.build()).build());
    }

    /** Copies the EXIF tags of METADATA_TAGS from one image to the other and notes them. */
    public static void copyMetadata(MainActivity activity, Uri from, Uri to) throws IOException {
        // Tags are read from the source content stream and written into the file named by
        // to.getPath(), so to must be a file Uri, as publishFile returns.
        try (InputStream input = activity.openInput(from)) {
            ExifInterface source = new ExifInterface(input);
            ExifInterface target = new ExifInterface(to.getPath());
            for (String tag : METADATA_TAGS) {
                String value = source.getAttribute(tag);
                // Absent tags are skipped, so the target keeps its own value for them.
                if (value != null) {
                    target.setAttribute(tag, value);
                    activity.metadataEntries.put(tag, value);
                }
            }
            target.saveAttributes();
        }
    }
}
