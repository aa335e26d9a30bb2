package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dradavex.imagecompressor.R;

import appcompat.CompatActivity;
import fragments.BaseFragment;

/**
 * Fragment with a SeekBar for choosing the JPEG quality.
 */
public class QualityFragment extends BaseFragment {

    public SeekBar qualityBar;
    public TextView qualityLabel;

    public QualityFragment() {
        // Required empty public constructor
    }

    public OnQualityChangedListener listener;
    /**
     * Set default JPEG image quality
     */
    public static int quality = 90;

    @Override
    public final void onAttach(CompatActivity context) {
        super.onAttach(context);
        // Hosts that do not implement the interface fail at attach time rather than later.
        if (context instanceof OnQualityChangedListener) {
            listener = (OnQualityChangedListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnQualityChangedListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (arguments != null) {
            String mParam1 = arguments.getString("param1");
            String mParam2 = arguments.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                        ViewGroup container) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_quality, container, false);
        qualityBar = rootView.findViewById(R.id.qualityBar);
        qualityLabel = rootView.findViewById(R.id.qualityLabel);
        qualityBar.setMax(100);
        // The bar and label show the current static quality, so a recreated view shows the
        // quality that a compression will use.
        qualityBar.setProgress(quality);
        qualityLabel.setText(quality + "%");
        // Attached after the initial setProgress, so that call neither writes quality nor resets
        // the button.
        qualityBar.setOnSeekBarChangeListener(new QualitySeekListener(this));
        return rootView;
    }

    @Override
    public final void onDetach() {
        // Mark the detach callback as handled
        called = true;
        // With listener null, QualitySeekListener skips the button reset after detach.
        listener = null;
    }

}
