package fragments;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

import app.backnav.BackDispatcher;
import app.backnav.CallbackCancellable;
import appcompat.CompatActivity;

/**
 * Fragment manager of a CompatActivity: keeps its fragments by tag, attaches them when the pending
 * actions run, and pops its back stack on a back press.
 */
public final class FragmentManager {
    public final CompatActivity activity;
    public final BackDispatcher dispatcher;
    public final BackCallback backCallback = new BackCallback(this);
    public final HashMap<String, BaseFragment> fragments = new HashMap<>();
    public final ArrayList<Runnable> pending = new ArrayList<>();
    public final ArrayList<String> backStack = new ArrayList<>();

    public FragmentManager(CompatActivity activity, BackDispatcher dispatcher) {
        this.activity = activity;
        this.dispatcher = dispatcher;
        // Joined to the dispatcher as androidx joins a fragment manager's callback.
        dispatcher.callbacks.add(backCallback);
        backCallback.cancellables.add(new CallbackCancellable(dispatcher, backCallback));
        backCallback.onCancelled = () -> {
            dispatcher.updateEnabledCallbacks();
            return null;
        };
        dispatcher.updateEnabledCallbacks();
    }

    public BaseFragment findFragment(String tag) {
        return fragments.get(tag);
    }

    /**
     * Files the fragment under its tag; the next execPendingActions() attaches it and puts its view into the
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
    public boolean execPendingActions(boolean allowStateLoss) {
        boolean ran = !pending.isEmpty();
        while (!pending.isEmpty()) {
            pending.remove(0).run();
        }
        return ran;
    }

    /** Pops the newest back stack entry; the callback stays enabled while entries are left. */
    public boolean popBackStack() {
        if (backStack.isEmpty()) {
            return false;
        }
        backStack.remove(backStack.size() - 1);
        backCallback.enabled = !backStack.isEmpty();
        dispatcher.updateEnabledCallbacks();
        return true;
    }
}
