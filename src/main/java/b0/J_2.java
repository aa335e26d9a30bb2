package b0;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

import app.backnav.BackDispatcher;
import app.backnav.CallbackCancellable;
import appcompat.CompatActivity;
import fragments.BaseFragment;

/**
 * Fragment manager of a CompatActivity: keeps its fragments by tag, attaches them when the pending
 * actions run, and pops its back stack on a back press.
 */
public final class J_2 {
    public final CompatActivity activity;
    public final BackDispatcher g;
    public final B_2 h = new B_2(this);
    public final HashMap<String, BaseFragment> fragments = new HashMap<>();
    public final ArrayList<Runnable> pending = new ArrayList<>();
    public final ArrayList<String> backStack = new ArrayList<>();

    public J_2(CompatActivity activity, BackDispatcher dispatcher) {
        this.activity = activity;
        this.g = dispatcher;
        // Joined to the dispatcher as androidx joins a fragment manager's callback.
        dispatcher.callbacks.add(h);
        h.b.add(new CallbackCancellable(dispatcher, h));
        h.c = () -> {
            dispatcher.updateEnabledCallbacks();
            return null;
        };
        dispatcher.updateEnabledCallbacks();
    }

    public BaseFragment findFragment(String tag) {
        return fragments.get(tag);
    }

    /**
     * Files the fragment under its tag; the next x() attaches it and puts its view into the
     * container.
     */
    public void add(BaseFragment fragment, ViewGroup container, String tag) {
        fragments.put(tag, fragment);
        pending.add(() -> {
            fragment.onAttach(activity);
            fragment.onCreate(null);
            fragment.view = fragment.onCreateView(activity.getLayoutInflater(), container);
            container.addView(fragment.view);
        });
    }

    /** Runs the pending actions; true when there were any. */
    public boolean x(boolean allowStateLoss) {
        boolean ran = !pending.isEmpty();
        while (!pending.isEmpty()) {
            pending.remove(0).run();
        }
        return ran;
    }

    /** Pops the newest back stack entry; the callback stays enabled while entries are left. */
    public boolean M() {
        if (backStack.isEmpty()) {
            return false;
        }
        backStack.remove(backStack.size() - 1);
        h.a = !backStack.isEmpty();
        g.updateEnabledCallbacks();
        return true;
    }
}
