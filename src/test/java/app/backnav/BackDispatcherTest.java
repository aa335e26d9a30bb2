package app.backnav;

import static org.junit.Assert.*;

import android.window.*;
import b0.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackDispatcherTest {
    List<String> log = new ArrayList<>();
    BackDispatcher d = new BackDispatcher(() -> log.add("back"));
    J_2 m = new J_2(null, d);

    @Test
    public void pressAndCancel() {
        d.onBackPressed();
        m.backStack.add("a");
        m.h.a = true;
        B_2 newer = new B_2(new J_2(null, new BackDispatcher(() -> log.add("other"))));
        newer.a = true;
        d.callbacks.add(newer);
        d.onBackPressed();
        newer.a = false;
        d.onBackPressed();
        assertTrue(m.backStack.isEmpty());
        m.h.c = () -> log.add("cancel");
        d.currentCallback = m.h;
        Cancellable c = m.h.b.get(0);
        c.cancel();
        c.cancel();
        assertEquals(List.of("back", "other", "cancel"), log);
        assertEquals(List.of(newer), d.callbacks);
        assertTrue(m.h.b.isEmpty() && d.currentCallback == null);
    }

    @Test
    public void platformCallback() {
        d.invokedDispatcher = new OnBackInvokedDispatcher() {
            public void registerOnBackInvokedCallback(int p, OnBackInvokedCallback c) { log.add("on"); }
            public void unregisterOnBackInvokedCallback(OnBackInvokedCallback c) { log.add("off"); }
        };
        m.h.a = true;
        d.updateEnabledCallbacks();
        var cb = (OnBackAnimationCallback) d.invokedCallback;
        cb.onBackStarted(new BackEvent(0, 0, 0, 0));
        cb.onBackProgressed(new BackEvent(0, 0, 1, 0));
        assertSame(m.h, d.currentCallback);
        cb.onBackCancelled();
        assertNull(d.currentCallback);
        m.backStack.add("a");
        cb.onBackInvoked();
        assertEquals(List.of("on", "off"), log);
    }
}
