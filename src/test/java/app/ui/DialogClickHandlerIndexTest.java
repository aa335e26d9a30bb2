/*
 * DialogClickHandler kind 1 writes the clicked index, here 2, into its AtomicInteger target.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class DialogClickHandlerIndexTest {
    @Test
    public void storesChosenIndex() {
        AtomicInteger chosen = new AtomicInteger(-1);
        new DialogClickHandler(1, chosen).onClick(null, 2);
        assertEquals(2, chosen.get());
    }
}
