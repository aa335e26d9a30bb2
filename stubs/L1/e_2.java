// Stand-in for Google Play services' BaseGmsClient: a client bound to a Play services service,
// which hands out the service's interface over the bound binder.
package L1;

import android.os.IBinder;
import android.os.IInterface;

/**
 * A client holding the binder of its bound service.
 */
public abstract class e_2 {
    public final IBinder binder;

    protected e_2(IBinder binder) {
        this.binder = binder;
    }

    /**
     * The service interface over the bound binder.
     */
    public IInterface t() {
        return s(binder);
    }

    /**
     * Wraps the binder in the service's interface.
     */
    protected abstract IInterface s(IBinder binder);
}
