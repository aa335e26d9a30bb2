package config;

import K1.h_2;

import S1.d_2;
import S1.e_2;

import U1.f;

import a2.E_2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.E3_2;
import com.google.android.gms.internal.measurement.G3_2;
import com.google.android.gms.internal.measurement.J3_2;
import com.google.android.gms.internal.measurement.L3_2;
import com.google.android.gms.internal.measurement.a3_2;
import com.google.android.gms.internal.measurement.c3_2;
import com.google.android.gms.internal.measurement.f3_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.x3_2;
import com.google.android.gms.internal.measurement.z3_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import remote.SafeParcelWriter;

/**
 * flagType is fixed at construction and selects the flag a() returns; the other interface methods
 * ignore it.
 */
public class FlagProvider implements ValueSource, e_2, h_2, E_2 {
    public static FlagProvider fallbackInstance;
    public final int flagType;
    public static volatile FlagProvider instance;
    @Override
    public Object a() {
        // Each case calls its paired v.get() before reading the flag. Long flags returned as int
        // are narrowed by a plain cast.
        switch (flagType) {
            case 9: {
                J3_2.v.get();
                return (Boolean) L3_2.h.a();
            }
            case 10: {
                J3_2.v.get();
                return (Boolean) L3_2.c.a();
            }
            case 11: {
                x3_2.v.get();
                return (Boolean) z3_2.a.a();
            }
            case 12: {
                f3_2.v.get();
                // The (int) cast keeps only the low 32 bits; e.g. 4294967297 becomes 1.
                return (int) ((Long) h3_2.d0.a()).longValue();
            }
            case 13: {
                f3_2.v.get();
                return (int) ((Long) h3_2.p.a()).longValue();
            }
            case 14: {
                f3_2.v.get();
                return (String) h3_2.F.a();
            }
            case 15: {
                f3_2.v.get();
                return (int) ((Long) h3_2.H.a()).longValue();
            }
            case 16: {
                f3_2.v.get();
                return (Long) h3_2.I.a();
            }
            case 17: {
                f3_2.v.get();
                return (Long) h3_2.Z.a();
            }
            case 18: {
                f3_2.v.get();
                return (Long) h3_2.x.a();
            }
            case 19: {
                f3_2.v.get();
                return (Long) h3_2.Y.a();
            }
            case 20: {
                f3_2.v.get();
                return (Long) h3_2.h0.a();
            }
            case 21: {
                f3_2.v.get();
                return (int) ((Long) h3_2.r.a()).longValue();
            }
            case 22: {
                a3_2.v.get();
                return (Boolean) c3_2.a.a();
            }
            case 23: {
                E3_2.v.get();
                return (Double) G3_2.c.a();
            }
            case 24: {
                f3_2.v.get();
                return (int) ((Long) h3_2.o.a()).longValue();
            }
            case 25: {
                f3_2.v.get();
                return (Long) h3_2.W.a();
            }
            case 26: {
                f3_2.v.get();
                return (String) h3_2.Q.a();
            }
            case 27: {
                f3_2.v.get();
                return (String) h3_2.B.a();
            }
            case 28: {
                f3_2.v.get();
                return (String) h3_2.T.a();
            }
            // Every unlisted flagType lands here, including 5 from the options constructor and
            // anything below 9.
            default: {
                f3_2.v.get();
                return (int) ((Long) h3_2.u.a()).longValue();
            }
        }
    }
    public FlagProvider(int index) {
        this.flagType = index;
    }
    /**
     * The options argument is not kept; flagType is always 5.
     */
    public FlagProvider(U1.g_2 options) {
        this.flagType = 5;
    }
    /**
     * False on threads without a Looper, where myLooper() returns null.
     */
    public static boolean isMainThread() { return Looper.myLooper() == Looper.getMainLooper();}
    /**
     * Throws NameNotFoundException if pkg is not installed.
     */
    public Signature[] getSignatures(PackageManager pm, String pkg) throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo(pkg, PackageManager.GET_SIGNATURES).signatures;
    }
    @Override
    public void o(Object client, Object callback) {
        try {
            L1.e_2 service = (U1.b_2) client;
            TaskCompletionSource taskSource = (TaskCompletionSource) callback;
            U1.c_2 appSetService = (U1.c_2) service.t();
            f callbackBinder = new f(taskSource);
            // Write order must match what the remote side reads: interface token, the int 1, the
            // block closed by finishObjectHeader, then the callback binder.
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            int marker = U1.a_2.a;
            data.writeInt(1);
            SafeParcelWriter.finishObjectHeader(data, SafeParcelWriter.beginObjectHeader(data, 20293));
            data.writeStrongBinder(callbackBinder);
            Parcel reply = Parcel.obtain();
            try {
                // Code 1 with flags 0 is a synchronous call; readException rethrows an error
                // raised by the service.
                appSetService.u.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            // Rethrows the original Throwable unwrapped, including a checked RemoteException or a
            // ClassCastException from the casts.
            throw sneakyThrow(thrown);
        }
    }
    @Override
    public d_2 b(Context context, String moduleId, S1.c_2 versions) {
        d_2 result = new d_2();
        result.b = versions.c(context, moduleId, true);
        int remoteVersion = result.b;
        if (remoteVersion != 0) {
            result.c = 1;
        } else {
            int localVersion = versions.b(context, moduleId);
            result.a = localVersion;
            if (localVersion != 0) {
                result.c = -1;
            }
        }
        return result;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally; the RuntimeException return type only lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}
