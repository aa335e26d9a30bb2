/*
 * Activity that shows one image, passed as a URI string extra, in a zoomable subsampling view with
 * a loading indicator. Image events go to an ImageLoadListener; if setting the source throws, the
 * loading views are hidden here. Leaving by Back or by the Up arrow always returns RESULT_OK with
 * a compressButtonUpdated flag to the caller. The options menu opens a help page, shares an app
 * invite text, or starts an email feedback chooser.
 */
package com.dradavex.imagecompressor;

import app.ui.ImageLoadListener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import appcompat.CompatActivity;

public class ImgView extends CompatActivity {
    public SubsamplingScaleImageView imageView;
    public ProgressBar progressBar;
    public LinearLayout container;

    @Override
    public final void onCreate(Bundle bundle) {

        // Intent extra key under which the caller must put the image URI string.
        final String KEY_IMAGE = "imageUri";

        super.onCreate(bundle);
        setContentView(R.layout.activity_img_view);

        // Initialize UI components
        container = findViewById(R.id.constraintLayout);
        progressBar = findViewById(R.id.pb);
        imageView = findViewById(R.id.imageView);
        TextView filePath = findViewById(R.id.pathTextView);

        // Spins with no known progress while the image loads.
        progressBar.setIndeterminate(true);

        // Load and display image using URI
        String imageUriString = getIntent().getStringExtra(KEY_IMAGE);
        // Without the extra, the user gets a file-not-found toast and the loading views stay as
        // they are.
        if (imageUriString != null) {
            // The listener is attached before the source is set, so it receives this load's
            // events.
            imageView.setOnImageEventListener(new ImageLoadListener(this));
            Uri imageUri = Uri.parse(imageUriString);
            
            try {
                // Set image source
                imageView.setImage(ImageSource.uri(imageUri));
            } catch (Exception e) {
                // Hides the spinner so it does not keep spinning after a failed start.
                hideLoadingViews();
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, R.string.file_not_found, Toast.LENGTH_SHORT).show();
        }

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Enables the Up arrow, which onSupportNavigateUp routes through onBackPressed.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Going through onBackPressed makes Up set the same result as the Back key.
        onBackPressed();
        return true;
    }

    @Override
    public final void onBackPressed() {
        Intent resultIntent = new Intent();
        // Set before super.onBackPressed, so the result is in place when the activity finishes.
        resultIntent.putExtra("compressButtonUpdated", true);
        setResult(RESULT_OK, resultIntent);
        super.onBackPressed();
        // finish() runs after the default handling, so the activity closes and delivers the result
        // even if that handling only consumed the press.
        finish();
    }

    // Hides the loading container and the progress bar
    public final void hideLoadingViews() {
        // Each view is checked for null, so a missing view is skipped instead of throwing.
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_image, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            // Handle help options item click
            case R.id.action_help:
                // If no app can open the help link, the ActivityNotFoundException is swallowed and
                // nothing happens.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.policy_side)));
                    startActivity(i);
                } catch (ActivityNotFoundException ignored) {

                }
                return false;
            case R.id.share_action:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                // The message is the app name followed by the check-this-out and free-app strings,
                // framed by blank lines; the store link is appended next.
                String sendMessage = "\n" + getString(R.string.app_name) + " " + getString(R.string.check_this_out) + " - " + getString(R.string.free_app) + "\n" + "\n";
                sendIntent.putExtra(Intent.EXTRA_TEXT, sendMessage + "https://play.google.com/store/apps/details?id=com.example.imagecompressor" + "\n" + "\n");
                startActivity(Intent.createChooser(sendIntent, "choose one"));
                return true;
            case R.id.action_feedback:
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mail
                // addresses.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@mail.example", null));
                startActivity(Intent.createChooser(emailIntent, getString(R.string.send_feedback_using)));
                return false;
            default:
                // Items not handled above fall back to the superclass.
                return super.onOptionsItemSelected(menuItem);
        }
    }
}
