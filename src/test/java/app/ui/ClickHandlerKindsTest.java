/*
 * Checks ClickHandler kinds 1 to 4 against their targets. Kind 1 swaps a calendar selector between
 * 1 and 2, kind 2 queues a dialog dismiss on the main looper, kind 3 finishes an action mode and
 * kind 4 collapses a toolbar's expanded menu item.
 */
package app.ui;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import appcompat.DialogController;
import com.google.android.material.datepicker.MaterialCalendar;
import menu.MenuEntry;
import modes.ModeController;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import widget.ExpandedViewPresenter;

@RunWith(RobolectricTestRunner.class)
public class ClickHandlerKindsTest {
    private final Context c = RuntimeEnvironment.getApplication();

    /**
     * These kinds act only on the target, so a null view is enough for onClick.
     */
    private static void click(int kind, Object target) {
        new ClickHandler(kind, target).onClick(null);
    }

    @Test
    public void pickerSwapsOneAndTwoOnly() {
        MaterialCalendar p = new MaterialCalendar(new View(c), new View(c));
        click(1, p);
        assertEquals(2, p.selector);
        click(1, p);
        assertEquals(1, p.selector);
        // Only 1 and 2 are swapped; any other value, such as 3, stays as it is.
        p.selector = 3;
        click(1, p);
        assertEquals(3, p.selector);
    }

    @Test
    public void dialogDismissedByQueuedMessage() {
        boolean[] dismissed = {false};
        click(2, new DialogController(new DialogInterface() {
            public void cancel() {}
            public void dismiss() { dismissed[0] = true; }
        }));
        // onClick only posts the dismiss; it runs when the main looper is idled.
        assertFalse(dismissed[0]);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dismissed[0]);
    }

    @Test
    public void modeClosed() {
        ModeController m = new ModeController(new View(c));
        click(3, m);
        assertTrue(m.finished);
    }

    @Test
    public void toolbarCollapsesExpandedItemIfAny() {
        Toolbar t = new Toolbar(c);
        // A toolbar with no presenter, and then a presenter with no expanded item, must both pass
        // through without failing; only the third click has an item to clear.
        click(4, t);
        ExpandedViewPresenter p = t.mExpandedMenuPresenter = new ExpandedViewPresenter();
        click(4, t);
        p.expandedItem = new MenuEntry(p, new View(c));
        click(4, t);
        assertNull(p.expandedItem);
    }
}
