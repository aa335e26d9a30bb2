/*
 * Tests the image viewer activity. open starts ImgView, with an optional "imageUri" extra pointing
 * at a 64x48 JPEG in the cache. The tests check that the image loads and the waiting views hide,
 * and that a missing extra gives only a toast. Back and up both finish with RESULT_OK and a
 * "compressButtonUpdated" flag, which MainActivity uses to make its compress button clickable
 * again. The menu's help, share and feedback items start their intents.
 */
package com.dradavex.imagecompressor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ImgViewTest {
    static ImgView open(boolean withImage) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImgView.class);
        if (withImage) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shown.jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Without this extra the viewer has no file to show.
            intent.putExtra("imageUri", Uri.fromFile(file).toString());
        }
        return Robolectric.buildActivity(ImgView.class, intent).setup().get();
    }

    @Test
    public void showsTheImageUnderAToolbarWithUp() throws Exception {
        ImgView viewer = open(true);
        // The host draws the view; the image view finishes loading on its first draws.
        Canvas screen = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        // Each poll draws once more, and the wait ends when the loading container is hidden.
        CompressJobsTest.await(() -> {
            viewer.imageView.draw(screen);
            return viewer.container.getVisibility() == View.GONE;
        });
        assertEquals(View.GONE, viewer.progressBar.getVisibility());
        // getSWidth reports the picture's source width, 64 pixels.
        assertEquals(64, viewer.imageView.getSWidth());
        // The mask tests only the home-as-up bit, so other display options may be set or not.
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, viewer.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }

    @Test
    public void withoutImageOnlyTellsTheFileIsMissing() throws Exception {
        ImgView viewer = open(false);
        assertEquals(viewer.getString(R.string.file_not_found), ShadowToast.getTextOfLatestToast());
        // No image is set when the file is missing.
        assertFalse(viewer.imageView.hasImage());
    }

    @Test
    public void backAndUpEndWithTheButtonUpdate() throws Exception {
        // false presses back and true selects the up item; both must end the same way.
        for (boolean up : new boolean[]{false, true}) {
            ImgView viewer = open(true);
            if (up) {
                shadowOf(viewer).clickMenuItem(android.R.id.home);
            } else {
                viewer.onBackPressed();
            }
            assertTrue(viewer.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
            assertTrue(shadowOf(viewer).getResultIntent().getBooleanExtra("compressButtonUpdated", false));
        }
        MainActivity main = CompressJobsTest.start();
        // The button starts unclickable, so only the returned flag can make it clickable again.
        main.compressButton.setClickable(false);
        main.startActivityForResult(new Intent(main, ImgView.class), 1);
        // Delivers the flag that ImgView returns; MainActivity must react to it by making the
        // button clickable.
        shadowOf(main).receiveResult(new Intent(main, ImgView.class), Activity.RESULT_OK,
                new Intent().putExtra("compressButtonUpdated", true));
        assertTrue(main.compressButton.isClickable());
    }

    @Test
    public void menuOpensHelpShareAndFeedback() throws Exception {
        ImgView viewer = open(true);
        shadowOf(viewer).clickMenuItem(R.id.action_help);
        // Help opens the address held in the policy_side string.
        assertEquals(viewer.getString(R.string.policy_side), shadowOf(viewer).getNextStartedActivity().getDataString());
        shadowOf(viewer).clickMenuItem(R.id.share_action);
        // Share and feedback are each wrapped in a chooser, so the real intent is read from
        // EXTRA_INTENT.
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Image Compressor check this out"));
        shadowOf(viewer).clickMenuItem(R.id.action_feedback);
        Intent mail = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO + " mailto", mail.getAction() + " " + mail.getScheme());
    }
}
