package fragments;

import java.util.concurrent.CopyOnWriteArrayList;

import app.backnav.Cancellable;
import kotlin.jvm.functions.Function0;

/**
 * Back callback of a fragment manager. It is enabled while its manager has a back stack entry to
 * pop.
 */
public final class BackCallback {
    public boolean enabled;
    public final CopyOnWriteArrayList<Cancellable> cancellables = new CopyOnWriteArrayList<>();
    /** Run when the callback is cancelled. */
    public Function0 onCancelled;
    public final FragmentManager manager;

    public BackCallback(FragmentManager manager) {
        this.manager = manager;
    }
}
