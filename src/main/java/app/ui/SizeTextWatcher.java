/*
 * Converts each edit of the size field into CompressorFragment.maxSizeBytes, using the fragment's
 * selected unit, then notifies MainActivity through onTargetSizeChanged.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.dradavex.imagecompressor.MainActivity;

public final class SizeTextWatcher implements TextWatcher {
    public final CompressorFragment fragment;

    public SizeTextWatcher(CompressorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // empty
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // empty
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the field keeps the previous byte limit and skips the notification.
        if (s.toString().isEmpty()) return;
        try {
            // Example: "2" gives 2048 bytes in KB and 2097152 in MB. Unparseable text such as "."
            // keeps the old limit but still notifies.
            double d = Double.parseDouble(s.toString());
            if (fragment.selectedUnit.equals("KB")) {
                CompressorFragment.maxSizeBytes = d * 1024.0d;
            } else {
                CompressorFragment.maxSizeBytes = d * 1024.0d * 1024.0d;
            }
        } catch (NumberFormatException ignored) {
        }
        if (fragment.listener != null) {
            ((MainActivity) fragment.listener).onTargetSizeChanged();
        }
    }
}
