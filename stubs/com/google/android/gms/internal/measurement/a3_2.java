// Stand-in for Google Play services' measurement flag holder: supplies the single c3_2 flag
// group.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/**
 * v gives the single c3_2 flag group.
 */
public final class a3_2 {
    private static final c3_2 flags = new c3_2();
    public static final Supplier<c3_2> v = () -> flags;
}
