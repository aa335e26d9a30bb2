package b0;

import java.util.concurrent.CopyOnWriteArrayList;

import app.backnav.Cancellable;
import kotlin.jvm.functions.Function0;

/**
 * Back callback of a fragment manager. It is enabled while its manager has a back stack entry to
 * pop.
 */
public final class B_2 {
    public boolean a;
    public final CopyOnWriteArrayList<Cancellable> b = new CopyOnWriteArrayList<>();
    /** Run when the callback is cancelled. */
    public Function0 c;
    public final J_2 d;

    public B_2(J_2 manager) {
        this.d = manager;
    }
}
