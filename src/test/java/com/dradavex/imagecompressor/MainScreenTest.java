/*
 * Tests the main screen. It covers the state after start, picking images, the storage-permission
 * flow by SDK level, and how the target-size text and unit set CompressorFragment.maxSizeBytes. It
 * also covers the quality bar, QualityFragment's need for a listener host, and the order in which
 * back presses are handled. start and pick come from CompressJobsTest.
 */
package com.dradavex.imagecompressor;

import static com.dradavex.imagecompressor.CompressJobsTest.pick;
import static com.dradavex.imagecompressor.CompressJobsTest.start;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import app.ui.CompressorFragment;
import app.ui.QualityFragment;
import appcompat.CompatActivity;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    static CompressorFragment sizePage(MainActivity activity) {
        // The size page is page 0 of the pager, found by the tag the pager gives it.
        return (CompressorFragment) activity.getFragments().findFragment("android:switcher:2131231256:0");
    }

    @Test
    public void startShowsControlsAndBothPages() {
        QualityFragment.quality = 90; // a new process's value; other tests in this JVM move it
        MainActivity activity = start();
        assertEquals("Compress", activity.compressButton.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.toHQ),
                ((ColorDrawable) activity.compressButton.getBackground()).getColor());
        assertEquals(View.VISIBLE, activity.secondaryButton.getVisibility());
        // GONE is 8, VISIBLE 0 and INVISIBLE 4. The AND equals GONE only if all three views are
        // GONE, since for example 8 & 0 & 8 = 0.
        assertEquals(View.GONE, activity.progressBar.getVisibility() & activity.progressOverlay.getVisibility()
                & activity.resultText.getVisibility());
        assertTrue(sizePage(activity).view.findViewById(R.id.sizeField) instanceof TextInputLayout);
        assertEquals("MB", sizePage(activity).unitSpinner.getSelectedItem());
        QualityFragment quality = (QualityFragment) activity.getFragments().findFragment("android:switcher:2131231256:1");
        assertEquals("90%", quality.qualityLabel.getText().toString());
    }

    @Test
    public void pickedImageSetsUriSizeAndPreview() throws Exception {
        MainActivity activity = start();
        File file = pick(activity, 40, 30);
        assertEquals(Uri.fromFile(file), activity.imageUri);
        // originalSize takes the picked file's length in bytes.
        assertEquals(file.length(), activity.originalSize);
        assertNotNull(activity.imagePreview.getDrawable());
        // A picked file that is not an image (null from the decoder, as on a device) leaves the photo in place.
        org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false);
        File text = new File(activity.getCacheDir(), "notes.txt");
        java.nio.file.Files.writeString(text.toPath(), "not an image");
        activity.selectButton.performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), MainActivity.RESULT_OK,
                new Intent().setData(Uri.fromFile(text)));
        // The URI and size still belong to the first picture.
        assertEquals(Uri.fromFile(file), activity.imageUri);
        assertEquals(file.length(), activity.originalSize);
    }

    @Test
    public void storagePermissionsAreAskedOnApi23To29() {
        MainActivity activity = start();
        try {
            // At SDK 29 only one permission is requested.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
            activity.selectButton.performClick();
            assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
            activity.selectButton.performClick();
            PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            // At SDK 28 the request uses code 200. A second result of -1 is a denial and brings up
            // a dialog whose positive button opens this app's settings page.
            assertEquals(200, request.requestCode);
            activity.onRequestPermissionsResult(200, request.requestedPermissions, new int[]{0, -1});
            AlertDialog denied = ShadowAlertDialog.getLatestAlertDialog();
            denied.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent settings = shadowOf(activity).getNextStartedActivity();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
            assertEquals("package:" + activity.getPackageName(), settings.getDataString());
            // With both results granted, the picker opens at once.
            activity.onRequestPermissionsResult(200, request.requestedPermissions, new int[]{0, 0});
            assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivity().getAction());
            // Once the permissions are held, a click opens the picker without asking again.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            activity.selectButton.performClick();
            assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivity().getAction());
        } finally {
            // SDK_INT is static, so it is set to 35 whatever happens, and later tests never see
            // 28.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void targetSizeFollowsTextAndUnitAndResetsTheButton() {
        MainActivity activity = start();
        CompressorFragment page = sizePage(activity);
        activity.saved = 1;
        activity.compressButton.setText("Compression completed");
        page.sizeEditText.setText("2");
        // "2" in the default MB unit gives 2 * 1024 * 1024 = 2,097,152 bytes. The change also
        // resets saved to 0 and the button text to "Compress".
        assertEquals(2 * 1024 * 1024, CompressorFragment.maxSizeBytes, 0);
        assertEquals(0, activity.saved);
        assertEquals("Compress", activity.compressButton.getText().toString());
        page.unitSpinner.setSelection(1);
        // The spinner's selection is handled after idling. Item 1 is KB, so "2" becomes 2048
        // bytes, and "3.5" later becomes 3584.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2 * 1024, CompressorFragment.maxSizeBytes, 0);
        page.sizeEditText.setText("3.5");
        assertEquals(3.5 * 1024, CompressorFragment.maxSizeBytes, 0);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(page.sizeEditText, 0);
        // The done action on the size field must hide the soft keyboard.
        page.sizeEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void qualityBarSetsQualityAndResetsTheButton() {
        MainActivity activity = start();
        QualityFragment page = (QualityFragment) activity.getFragments().findFragment("android:switcher:2131231256:1");
        activity.saved = 1;
        // Progress 40 sets quality 40, shows "40%" and resets saved to 0.
        page.qualityBar.setProgress(40);
        assertEquals(40, QualityFragment.quality);
        assertEquals("40%", page.qualityLabel.getText().toString());
        assertEquals(0, activity.saved);
    }

    @Test
    public void hostWithoutListenerFailsAtAttach() {
        CompatActivity host = Robolectric.buildActivity(CompatActivity.class).setup().get();
        host.getFragments().add(new QualityFragment(), new FrameLayout(host), "quality");
        // The fragment's attach runs only when pending actions execute. A host without
        // OnQualityChangedListener fails at that point.
        RuntimeException error = assertThrows(RuntimeException.class, () -> host.getFragments().execPendingActions(true));
        assertTrue(error.getMessage().endsWith("must implement OnQualityChangedListener"));
    }

    @Test
    public void backGoesToFragmentsFirstThenThePlatform() {
        MainActivity activity = start();
        // The fragment manager's back callback is registered with the activity's dispatcher.
        assertTrue(activity.backDispatcher.callbacks.contains(activity.getFragments().backCallback));
        activity.getFragments().backStack.add("entry");
        activity.getFragments().backCallback.enabled = true;
        // The first press pops "entry" and leaves the activity running. With the stack empty, the
        // second press reaches the platform and finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.getFragments().backStack.isEmpty());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
