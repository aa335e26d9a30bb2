/*
 * Checks how SavedStateBase writes a super state to a parcel and reads it back, and how its shared
 * CREATOR treats the empty state.
 */
package state;

import static org.junit.Assert.*;

import android.os.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedStateTest {
    static class S extends SavedStateBase {
        S(Parcelable p) { super(p); }
        S(Parcel p) { super(p, null); }
    }

    static Parcel written(Parcelable state) {
        Parcel p = Parcel.obtain();
        state.writeToParcel(p, 0);
        p.setDataPosition(0);
        return p;
    }

    @Test
    public void parcelAndCreator() {
        Parcelable e = SavedStateBase.emptyState;
        Bundle b = new Bundle();
        // A Bundle super state survives the parcel round trip. A state built from emptyState
        // stores null, yet it is read back from a parcel as emptyState.
        assertTrue(new S(written(new S(b))).superState instanceof Bundle);
        assertNull(new S(e).superState);
        assertSame(e, new S(written(new S(e))).superState);
        // A null super state is refused, and CREATOR accepts only a parcel whose super state is
        // empty.
        assertThrows(IllegalArgumentException.class, () -> new S((Parcelable) null));
        assertSame(e, SavedStateBase.CREATOR.createFromParcel(written(e)));
        assertEquals("superState must be null", assertThrows(IllegalStateException.class,
                () -> SavedStateBase.CREATOR.createFromParcel(written(new S(b)))).getMessage());
    }
}
