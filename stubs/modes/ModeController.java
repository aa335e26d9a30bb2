// Stand-in for AppCompat's ActionMode (StandaloneActionMode): a contextual mode shown in a bar,
// which close() finishes.
package modes;

import android.view.View;

/**
 * finished is set once the mode has been closed; closing again does nothing.
 */
public class ModeController {
    public final View contextView;
    public boolean finished;

    public ModeController(View contextView) {
        this.contextView = contextView;
    }

    /**
     * Finishes the mode and hides its bar.
     */
    public void close() {
        if (finished) {
            return;
        }
        finished = true;
        contextView.setVisibility(View.GONE);
    }
}
