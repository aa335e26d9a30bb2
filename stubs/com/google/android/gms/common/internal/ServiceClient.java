// Stand-in for Google Play services' BaseGmsClient: a client bound to a Play services service,
// which hands out the service's interface over the bound binder.
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.IInterface;

/**
 * A client holding the binder of its bound service.
 */
public abstract class ServiceClient {
    public final IBinder binder;

    protected ServiceClient(IBinder binder) {
        this.binder = binder;
    }

    /**
     * The service interface over the bound binder.
     */
    public IInterface getService() {
        return createServiceInterface(binder);
    }

    /**
     * Wraps the binder in the service's interface.
     */
    protected abstract IInterface createServiceInterface(IBinder binder);
}
