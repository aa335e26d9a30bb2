// Stand-in for Google Play services' app set service proxy (IAppSetService.Stub.Proxy): the
// client side of the app set service, whose calls go through the binder remote.
package com.google.android.gms.appset.internal;

import android.os.IBinder;
import android.os.IInterface;

/**
 * The app set service's proxy over its remote binder.
 */
public class AppSetServiceProxy implements IInterface {
    public final IBinder remote;

    public AppSetServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
