package config;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import com.google.android.gms.internal.measurement.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class FlagProviderJobsTest {
    @Test
    public void aReturnsFlagsAsCast() {
        assertEquals(L3_2.c.a(), new FlagProvider(10).a());
        assertEquals(h3_2.I.a(), new FlagProvider(16).a());
        assertEquals((Object) (int) (long) (Long) h3_2.d0.a(), new FlagProvider(12).a());
        assertEquals(h3_2.F.a(), new FlagProvider(14).a());
        assertEquals(G3_2.c.a(), new FlagProvider(23).a());
        assertEquals((Object) (int) (long) (Long) h3_2.u.a(), new FlagProvider(8).a());
    }

    private static S1.d_2 pick(int remote, int local) {
        return new FlagProvider(0).b(null, "m", new S1.c_2() {
            public int b(Context c, String id) { return local; }
            public int c(Context c, String id, boolean staging) { return remote; }
        });
    }

    @Test
    public void bPrefersRemoteThenLocal() {
        S1.d_2 r = pick(7, 3);
        assertEquals(7, r.b);
        assertEquals(1, r.c);
        r = pick(0, 3);
        assertEquals(3, r.a);
        assertEquals(-1, r.c);
        assertEquals(0, pick(0, 0).c);
    }

    @Test
    public void oSendsRequestAndRethrowsServiceError() {
        var source = new com.google.android.gms.tasks.TaskCompletionSource<>();
        Object[] got = new Object[3];
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel d, Parcel r, int f) {
                d.enforceInterface("com.google.android.gms.appset.internal.IAppSetService");
                got[0] = code + "," + d.readInt() + "," + Integer.toHexString(d.readInt()) + "," + d.readInt();
                got[1] = d.readStrongBinder();
                if (got[2] == null) r.writeNoException();
                else r.writeException((IllegalStateException) got[2]);
                return true;
            }
        };
        new FlagProvider(0).o(new U1.b_2(service), source);
        assertEquals("1,1,ffff4f45,0", got[0]);
        assertSame(source, ((U1.f) got[1]).taskSource);
        got[2] = new IllegalStateException();
        try {
            new FlagProvider(0).o(new U1.b_2(service), source);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void isMainThreadOnlyOnMainLooper() throws Exception {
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
