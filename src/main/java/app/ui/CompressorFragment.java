/*
 * Holds the target-size input screen: a numeric field plus an MB/KB spinner whose listeners write
 * a byte limit into the shared static maxSizeBytes and notify the host activity. onAttach requires
 * the host to implement CompressorListener and keeps it as listener. onCreateView wires the
 * spinner adapter, UnitSpinnerListener, SizeTextWatcher and ImeActionListener, each of which reads
 * this fragment's public fields. onDetach clears listener, and the watchers check it for null
 * before calling back.
 */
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

import appcompat.CompatActivity;
import fragments.BaseFragment;

public class CompressorFragment extends BaseFragment {
    /**
     * Set in onAttach and cleared in onDetach; the listeners cast it to MainActivity when they
     * call back.
     */
    public CompressorListener listener;
    public EditText sizeEditText;
    /**
     * Must match one of the spinner entries; the watchers compare it to "KB" and treat any other
     * value as MB.
     */
    public String selectedUnit = "MB";
    /**
     * Static so MainClickListener can read it without the fragment instance; it stays 1 MB
     * (1048576 bytes) until the user types a value.
     */
    public static double maxSizeBytes = 1024.0 * 1024.0;
    public Spinner unitSpinner;

    @Override
    public final void onAttach(CompatActivity context) {
        super.onAttach(context);
        // A host that does not implement CompressorListener fails here, so listener never holds a
        // host of another type.
        if (context instanceof CompressorListener) {
            this.listener = (CompressorListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnTextChangedListener");
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (arguments != null) {
            String str = arguments.getString("param1");
            str = arguments.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_compressor, container, false);

        TextInputLayout sizeLayout = rootView.findViewById(R.id.sizeField);
        sizeEditText = rootView.findViewById(R.id.size);
        unitSpinner = rootView.findViewById(R.id.unitSpinner);

        // UnitSpinnerListener maps the selected position into this same array, so position 0 means
        // MB and position 1 means KB.
        String[] units = new String[]{"MB", "KB"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                host, android.R.layout.simple_spinner_item, units);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitSpinner.setAdapter(adapter);
        unitSpinner.setOnItemSelectedListener(new UnitSpinnerListener(this, units));
        sizeEditText.addTextChangedListener(new SizeTextWatcher(this));
        sizeEditText.setOnEditorActionListener(new ImeActionListener(this));
        return rootView;
    }


    @Override
    public final void onDetach() {
        called = true;
        listener = null;
    }

}
