/*
 * Closes the soft keyboard when the user presses Done in the size field of CompressorFragment. It
 * reaches the input method service through the fragment's host and takes the window token from the
 * fragment's sizeEditText.
 */
package app.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public final class ImeActionListener implements TextView.OnEditorActionListener {
    public final CompressorFragment fragment;

    public ImeActionListener(CompressorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true marks Done as consumed; other actions return false so the default editor
        // handling runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ((InputMethodManager) fragment.host
                    .getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(fragment.sizeEditText.getWindowToken(), 0);
            return true;
        }
        return false;
    }
}
