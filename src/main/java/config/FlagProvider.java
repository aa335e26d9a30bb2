/*
 * One class covers several Google Play services callback roles, and flagType matters only to
 * get(). As a FlagSupplier, get() maps flagType to one measurement flag: it calls get() on one
 * holder, then reads a value from another and casts it. As a RemoteCall, accept() sends an App Set
 * ID request to the bound service over a raw Binder transaction. As a VersionPolicy, selectModule
 * prefers a remote module version over a local one. isMainThread and getSignatures are standalone
 * helpers.
 */
package config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.appset.internal.AppSetClient;
import com.google.android.gms.appset.internal.AppSetIdCallback;
import com.google.android.gms.appset.internal.AppSetOptions;
import com.google.android.gms.appset.internal.AppSetRequest;
import com.google.android.gms.appset.internal.AppSetServiceProxy;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.ServiceClient;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.dynamite.DynamiteModule.LoadingException;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult;
import com.google.android.gms.internal.measurement.E3_2;
import com.google.android.gms.internal.measurement.G3_2;
import com.google.android.gms.internal.measurement.J3_2;
import com.google.android.gms.internal.measurement.L3_2;
import com.google.android.gms.internal.measurement.a3_2;
import com.google.android.gms.internal.measurement.FlagSupplier;
import com.google.android.gms.internal.measurement.c3_2;
import com.google.android.gms.internal.measurement.f3_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.x3_2;
import com.google.android.gms.internal.measurement.z3_2;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * flagType is fixed at construction and selects the flag get() returns; the other interface methods
 * ignore it.
 */
public class FlagProvider implements ValueSource, VersionPolicy, RemoteCall, FlagSupplier {
    public static FlagProvider fallbackInstance;
    public final int flagType;
    public static volatile FlagProvider instance;
    @Override
    public Object get() {
        // Cases 9 to 28 each pair a holder get() with one flag read. Any other flagType, including
        // the 5 set by the AppSetOptions constructor, reaches default.
        switch (flagType) {
            case 9: {
                J3_2.v.get();
                return (Boolean) L3_2.h.get();
            }
            case 10: {
                J3_2.v.get();
                return (Boolean) L3_2.c.get();
            }
            case 11: {
                x3_2.v.get();
                return (Boolean) z3_2.a.get();
            }
            case 12: {
                f3_2.v.get();
                // Long flags returned as int are narrowed by a plain cast that keeps the low 32
                // bits, so 4294967297L would become 1.
                return (int) ((Long) h3_2.d0.get()).longValue();
            }
            case 13: {
                f3_2.v.get();
                return (int) ((Long) h3_2.p.get()).longValue();
            }
            case 14: {
                f3_2.v.get();
                return (String) h3_2.F.get();
            }
            case 15: {
                f3_2.v.get();
                return (int) ((Long) h3_2.H.get()).longValue();
            }
            case 16: {
                f3_2.v.get();
                return (Long) h3_2.I.get();
            }
            case 17: {
                f3_2.v.get();
                return (Long) h3_2.Z.get();
            }
            case 18: {
                f3_2.v.get();
                return (Long) h3_2.x.get();
            }
            case 19: {
                f3_2.v.get();
                return (Long) h3_2.Y.get();
            }
            case 20: {
                f3_2.v.get();
                return (Long) h3_2.h0.get();
            }
            case 21: {
                f3_2.v.get();
                return (int) ((Long) h3_2.r.get()).longValue();
            }
            case 22: {
                a3_2.v.get();
                return (Boolean) c3_2.a.get();
            }
            case 23: {
                E3_2.v.get();
                return (Double) G3_2.c.get();
            }
            case 24: {
                f3_2.v.get();
                return (int) ((Long) h3_2.o.get()).longValue();
            }
            case 25: {
                f3_2.v.get();
                return (Long) h3_2.W.get();
            }
            case 26: {
                f3_2.v.get();
                return (String) h3_2.Q.get();
            }
            case 27: {
                f3_2.v.get();
                return (String) h3_2.B.get();
            }
            case 28: {
                f3_2.v.get();
                return (String) h3_2.T.get();
            }
            default: {
                f3_2.v.get();
                return (int) ((Long) h3_2.u.get()).longValue();
            }
        }
    }
    public FlagProvider(int flagType) {
        this.flagType = flagType;
    }
    /**
     * The options are not stored; this constructor only fixes flagType at 5.
     */
    public FlagProvider(AppSetOptions options) {
        this.flagType = 5;
    }
    /**
     * True only on the thread running the main looper; a thread without a looper gets null, which
     * never equals it.
     */
    public static boolean isMainThread() { return Looper.myLooper() == Looper.getMainLooper();}
    public Signature[] getSignatures(PackageManager pm, String pkg) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when pkg is not installed.
        return pm.getPackageInfo(pkg, PackageManager.GET_SIGNATURES).signatures;
    }
    @Override
    public void accept(Object client, Object callback) {
        try {
            // A ClassCastException from wrong argument types is caught below and rethrown
            // unchanged.
            ServiceClient service = (AppSetClient) client;
            TaskCompletionSource taskSource = (TaskCompletionSource) callback;
            AppSetServiceProxy appSetService = (AppSetServiceProxy) service.getService();
            AppSetIdCallback callbackBinder = new AppSetIdCallback(taskSource);
            // Write order must match what the remote side reads: interface token, the non-null
            // marker, the block closed by finishObjectHeader, then the callback binder.
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            data.writeInt(AppSetRequest.NON_NULL);
            SafeParcelWriter.finishObjectHeader(data, SafeParcelWriter.beginObjectHeader(data));
            data.writeStrongBinder(callbackBinder);
            Parcel reply = Parcel.obtain();
            try {
                // Transaction code 1 with flags 0 is a blocking call, and readException rethrows
                // any exception the service wrote into the reply.
                appSetService.remote.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                // Both parcels are recycled whether the call returns or throws.
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            // Every Throwable, including a checked RemoteException, leaves accept unwrapped
            // through sneakyThrow, since accept declares no throws clause.
            throw sneakyThrow(thrown);
        }
    }
    @Override
    public SelectionResult selectModule(Context context, String moduleId, IVersions versions)
            throws LoadingException {
        SelectionResult result = new SelectionResult();
        // The remote version is queried first, and any nonzero value selects 1 without querying
        // the local version. Only when it is 0 does zza fill localVersion, and a nonzero local
        // version selects -1. Example: remote 0 and local 5 give localVersion 5 and selection -1.
        // When both are 0, selection keeps SelectionResult's default.
        result.remoteVersion = versions.zzb(context, moduleId, true);
        int remoteVersion = result.remoteVersion;
        if (remoteVersion != 0) {
            result.selection = 1;
        } else {
            int localVersion = versions.zza(context, moduleId);
            result.localVersion = localVersion;
            if (localVersion != 0) {
                result.selection = -1;
            }
        }
        return result;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is and no
        // value is ever returned.
        throw (T) thrown;
    }
}
