/*
 * Tests a back dispatcher together with a fragment manager's back callback. A press goes to the
 * newest enabled callback, or to the dispatcher's fallback action when none is enabled, and a
 * callback's cancellable handle unhooks it from the dispatcher. The second test drives the same
 * callbacks through a platform back-animation callback.
 */
package app.backnav;

import static org.junit.Assert.*;

import android.window.*;
import fragments.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackDispatcherTest {
    List<String> log = new ArrayList<>();
    BackDispatcher d = new BackDispatcher(() -> log.add("back"));
    FragmentManager m = new FragmentManager(null, d);

    @Test
    public void pressAndCancel() {
        // No callback is enabled yet, so this press ends at the fallback and logs "back".
        d.onBackPressed();
        m.backStack.add("a");
        m.backCallback.enabled = true;
        BackCallback newer = new BackCallback(new FragmentManager(null, new BackDispatcher(() -> log.add("other"))));
        newer.enabled = true;
        // newer is added after m.backCallback and takes the next press although both are enabled.
        // Its own manager's stack is empty, so the press ends at that manager's dispatcher
        // fallback and logs "other".
        d.callbacks.add(newer);
        d.onBackPressed();
        newer.enabled = false;
        d.onBackPressed();
        assertTrue(m.backStack.isEmpty());
        m.backCallback.onCancelled = () -> log.add("cancel");
        d.currentCallback = m.backCallback;
        Cancellable c = m.backCallback.cancellables.get(0);
        // Cancelling removes the callback from d, runs onCancelled and clears d.currentCallback;
        // the second call must not log "cancel" again.
        c.cancel();
        c.cancel();
        assertEquals(List.of("back", "other", "cancel"), log);
        assertEquals(List.of(newer), d.callbacks);
        assertTrue(m.backCallback.cancellables.isEmpty() && d.currentCallback == null);
    }

    @Test
    public void platformCallback() {
        d.invokedDispatcher = new OnBackInvokedDispatcher() {
            public void registerOnBackInvokedCallback(int p, OnBackInvokedCallback c) { log.add("on"); }
            public void unregisterOnBackInvokedCallback(OnBackInvokedCallback c) { log.add("off"); }
        };
        m.backCallback.enabled = true;
        d.updateEnabledCallbacks();
        var cb = (OnBackAnimationCallback) d.invokedCallback;
        cb.onBackStarted(new BackEvent(0, 0, 0, 0));
        cb.onBackProgressed(new BackEvent(0, 0, 1, 0));
        assertSame(m.backCallback, d.currentCallback);
        // Cancelling the gesture clears the current callback that onBackStarted chose.
        cb.onBackCancelled();
        assertNull(d.currentCallback);
        m.backStack.add("a");
        cb.onBackInvoked();
        assertEquals(List.of("on", "off"), log);
    }
}
