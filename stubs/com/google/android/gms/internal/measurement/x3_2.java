// Stand-in for Google Play services' measurement flag holder: supplies the single z3_2 flag
// group.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/**
 * v gives the single z3_2 flag group.
 */
public final class x3_2 {
    private static final z3_2 flags = new z3_2();
    public static final Supplier<z3_2> v = () -> flags;
}
