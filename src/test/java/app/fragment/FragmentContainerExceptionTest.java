/*
 * Checks that FragmentContainerException builds its message from the fragment's and container's
 * strings. The third argument picks the wording: 1 gives the "not a FragmentContainerView" text
 * and 0 the <fragment>-tag text. The exception keeps both objects.
 */
package app.fragment;

import static org.junit.Assert.*;

import android.widget.FrameLayout;
import fragments.BaseFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentContainerExceptionTest {
    @Test
    public void bothMessages() {
        BaseFragment f = new BaseFragment();
        FrameLayout v = new FrameLayout(RuntimeEnvironment.getApplication());
        String s = f + " to container " + v;
        var e = new FragmentContainerException(f, v, 1);
        assertEquals("Attempting to add fragment " + s + " which is not a FragmentContainerView", e.getMessage());
        assertSame(f, e.fragment);
        assertSame(v, e.container);
        assertEquals("Attempting to use <fragment> tag to add fragment " + s, new FragmentContainerException(f, v, 0).getMessage());
    }
}
