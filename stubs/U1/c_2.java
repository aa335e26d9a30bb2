// Stand-in for Google Play services' app set service proxy (IAppSetService.Stub.Proxy): the
// client side of the app set service, whose calls go through the binder u.
package U1;

import android.os.IBinder;
import android.os.IInterface;

/**
 * The app set service's proxy over its remote binder.
 */
public class c_2 implements IInterface {
    public final IBinder u;

    public c_2(IBinder remote) {
        this.u = remote;
    }

    @Override
    public IBinder asBinder() {
        return u;
    }
}
