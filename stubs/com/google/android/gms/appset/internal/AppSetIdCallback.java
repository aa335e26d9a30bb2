// Stand-in for Google Play services' app set callback binder (IAppSetIdCallback.Stub): the
// service calls it back with the app set id, which completes the task source.
package com.google.android.gms.appset.internal;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Call 1 carries a status code (0 for success) and the app set id.
 */
public class AppSetIdCallback extends Binder {
    public final TaskCompletionSource taskSource;

    public AppSetIdCallback(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface("com.google.android.gms.appset.internal.IAppSetIdCallback");
        int status = data.readInt();
        String id = data.readString();
        if (status == 0) {
            taskSource.setResult(id);
        } else {
            taskSource.setException(new RemoteException("App set status " + status));
        }
        return true;
    }
}
