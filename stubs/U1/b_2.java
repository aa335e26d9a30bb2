// Stand-in for Google Play services' app set client (the AppSet client bound to the app set
// service): gives the service proxy over the bound binder.
package U1;

import android.os.IBinder;
import android.os.IInterface;

/**
 * The app set client; its service interface is a c_2 proxy.
 */
public class b_2 extends L1.e_2 {
    public b_2(IBinder binder) {
        super(binder);
    }

    @Override
    protected IInterface s(IBinder binder) {
        return new c_2(binder);
    }
}
