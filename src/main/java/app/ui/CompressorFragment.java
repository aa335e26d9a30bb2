package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.dradavex.imagecompressor.R;
import com.google.android.material.textfield.TextInputLayout;

public class CompressorFragment extends b0.r_2 {
    public CompressorListener listener;
    public EditText sizeEditText;
    public String selectedUnit = "MB";
    /**
     * Static, so every instance and both listeners share one value. The default 1048576 bytes
     * equals 1 in the initial MB unit.
     */
    public static double maxSizeBytes = 1024.0 * 1024.0;
    public Spinner unitSpinner;

    @Override
    public final void r(h.i context) {
        super.r(context);
        if (context instanceof CompressorListener) {
            this.listener = (CompressorListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnTextChangedListener");
        }
    }

    @Override
    public final void s(Bundle bundle) {
        super.s(bundle);
        if (A != null) {
            String str = A.getString("param1");
            str = A.getString("param2");
        }
    }

    @Override
    public final View t(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_compressor, container, false);

        TextInputLayout sizeLayout = rootView.findViewById(R.id.sizeField);
        sizeEditText = rootView.findViewById(R.id.size);
        unitSpinner = rootView.findViewById(R.id.unitSpinner);

        // Spinner positions index this array in UnitSpinnerListener. MB comes first to match
        // selectedUnit's initial value.
        String[] units = new String[]{"MB", "KB"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                h(), android.R.layout.simple_spinner_item, units);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitSpinner.setAdapter(adapter);
        unitSpinner.setOnItemSelectedListener(new UnitSpinnerListener(this, units));
        sizeEditText.addTextChangedListener(new SizeTextWatcher(this));
        sizeEditText.setOnEditorActionListener(new ImeActionListener(this));
        return rootView;
    }


    @Override
    public final void v() {
        X = true;
        listener = null;
    }

}
