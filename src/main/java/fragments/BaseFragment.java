package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import appcompat.CompatActivity;

/**
 * Base of the app's fragments. The fragment manager calls the lifecycle methods in the order
 * attach, create, create view, and detach.
 */
public class BaseFragment {
    public Bundle arguments;
    /** Set by each lifecycle method, as a check that the base method ran. */
    public boolean called;
    public CompatActivity host;
    public View view;

    public void onAttach(CompatActivity context) {
        called = true;
        host = context;
    }

    public void onCreate(Bundle savedInstanceState) {
        called = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onDetach() {
        called = true;
        host = null;
    }
}
