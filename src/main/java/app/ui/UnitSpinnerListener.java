/*
 * Keeps selectedUnit in step with the unit spinner and recomputes maxSizeBytes from the current
 * field text in the new unit.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.dradavex.imagecompressor.MainActivity;

public final class UnitSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final CompressorFragment fragment;
    public final String[] units;

    public UnitSpinnerListener(CompressorFragment fragment, String[] units) {
        this.fragment = fragment;
        this.units = units;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.selectedUnit = units[position];
        // The activity is notified before maxSizeBytes is recomputed below, so onTargetSizeChanged
        // sees the new unit together with the byte limit from the previous unit.
        if (fragment.listener != null) {
            ((MainActivity) fragment.listener).onTargetSizeChanged();
        }
        String trim = fragment.sizeEditText.getText().toString().trim();
        if (!trim.isEmpty()) {
            try {
                // Example: "500" becomes 512000 bytes in KB or 524288000 in MB. Empty or
                // unparseable text keeps the old limit.
                double d = Double.parseDouble(trim);
                if (fragment.selectedUnit.equals("KB")) {
                    CompressorFragment.maxSizeBytes = d * 1024.0d;
                } else {
                    CompressorFragment.maxSizeBytes = d * 1024.0d * 1024.0d;
                }
            } catch (NumberFormatException ignored) {
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // No operation
    }
}
