/*
 * Checks that transactAndRead returns the reply parcel on success, rethrows an exception written
 * into the reply, and recycles its parcels either way.
 */
package remote;

import static org.junit.Assert.*;

import android.os.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteServiceProxyTest {
    Parcel reply;
    RemoteServiceProxy proxy = new RemoteServiceProxy(new Binder() {
        protected boolean onTransact(int code, Parcel data, Parcel r, int f) {
            reply = r;
            if (code == 2) {
                r.writeException(new IllegalStateException("boom"));
            }
            return true;
        }
    });

    @Test
    public void transactsRecyclesRethrows() throws Exception {
        Parcel data = Parcel.obtain();
        assertSame(proxy.transactAndRead(data, 1), reply);
        // Recycling returns data to the pool, so the next obtain gives back the same instance.
        assertSame(data, Parcel.obtain());
        assertEquals("boom", assertThrows(IllegalStateException.class, () -> proxy.transactAndRead(data, 2)).getMessage());
        // Even when the call throws, both the data parcel and the reply parcel are recycled.
        assertSame(data, Parcel.obtain());
        assertSame(reply, Parcel.obtain());
    }
}
