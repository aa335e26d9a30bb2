// Stand-in for Google Play services' app set client (the AppSet client bound to the app set
// service): gives the service proxy over the bound binder.
package com.google.android.gms.appset.internal;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.internal.ServiceClient;

/**
 * The app set client; its service interface is an AppSetServiceProxy.
 */
public class AppSetClient extends ServiceClient {
    public AppSetClient(IBinder binder) {
        super(binder);
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        return new AppSetServiceProxy(binder);
    }
}
