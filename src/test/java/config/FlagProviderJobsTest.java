/*
 * Checks the jobs FlagProvider does, chosen by the number it is built with: which flag value get
 * returns and how it is cast, how selectModule picks between remote and local module versions, and
 * what accept writes to the app set service and how it passes a service error back. It also covers
 * the main-thread check and reading a package's signatures.
 */
package config;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import com.google.android.gms.appset.internal.*;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.*;
import com.google.android.gms.internal.measurement.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class FlagProviderJobsTest {
    @Test
    public void getReturnsFlagsAsCast() {
        // For 12 and 8 the flags hold Longs, so get must narrow them to an Integer. The other
        // cases return the flag value unchanged.
        assertEquals(L3_2.c.get(), new FlagProvider(10).get());
        assertEquals(h3_2.I.get(), new FlagProvider(16).get());
        assertEquals((Object) (int) (long) (Long) h3_2.d0.get(), new FlagProvider(12).get());
        assertEquals(h3_2.F.get(), new FlagProvider(14).get());
        assertEquals(G3_2.c.get(), new FlagProvider(23).get());
        assertEquals((Object) (int) (long) (Long) h3_2.u.get(), new FlagProvider(8).get());
    }

    /**
     * Builds the version lookup that selectModule consults: zza answers the local version and zzb
     * the remote one, whatever the context or id.
     */
    private static SelectionResult pick(int remote, int local) throws Exception {
        return new FlagProvider(0).selectModule(null, "m", new IVersions() {
            public int zza(Context c, String id) { return local; }
            public int zzb(Context c, String id, boolean staging) { return remote; }
        });
    }

    @Test
    public void selectPrefersRemoteThenLocal() throws Exception {
        // Traced: remote 7 beats local 3 and gives selection 1; remote 0 with local 3 gives -1;
        // both 0 gives selection 0.
        SelectionResult r = pick(7, 3);
        assertEquals(7, r.remoteVersion);
        assertEquals(1, r.selection);
        r = pick(0, 3);
        assertEquals(3, r.localVersion);
        assertEquals(-1, r.selection);
        assertEquals(0, pick(0, 0).selection);
    }

    @Test
    public void acceptSendsRequestAndRethrowsServiceError() {
        var source = new com.google.android.gms.tasks.TaskCompletionSource<>();
        Object[] got = new Object[3];
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel d, Parcel r, int f) {
                d.enforceInterface("com.google.android.gms.appset.internal.IAppSetService");
                // Records the transaction code, the three ints after the interface token (the
                // middle one in hex), and then the callback binder that accept sent.
                got[0] = code + "," + d.readInt() + "," + Integer.toHexString(d.readInt()) + "," + d.readInt();
                got[1] = d.readStrongBinder();
                // Setting got[2] makes the reply carry that exception, which accept must throw
                // back to its caller.
                if (got[2] == null) r.writeNoException();
                else r.writeException((IllegalStateException) got[2]);
                return true;
            }
        };
        new FlagProvider(0).accept(new AppSetClient(service), source);
        assertEquals("1,1,ffff4f45,0", got[0]);
        // The callback binder sent to the service wraps the caller's own task source, so the
        // service's answer completes that task.
        assertSame(source, ((AppSetIdCallback) got[1]).taskSource);
        got[2] = new IllegalStateException();
        try {
            new FlagProvider(0).accept(new AppSetClient(service), source);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void isMainThreadOnlyOnMainLooper() throws Exception {
        // Robolectric runs the test on the main looper's thread, while a newly started thread must
        // report false.
        assertTrue(FlagProvider.isMainThread());
        boolean[] off = {true};
        Thread t = new Thread(() -> off[0] = FlagProvider.isMainThread());
        t.start();
        t.join();
        assertFalse(off[0]);
    }

    @Test
    public void getSignaturesOfPackage() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo p = new PackageInfo();
        p.packageName = "x.y";
        p.signatures = new Signature[] {new Signature("ab")};
        Shadows.shadowOf(pm).installPackage(p);
        assertArrayEquals(p.signatures, new FlagProvider(0).getSignatures(pm, "x.y"));
    }
}
