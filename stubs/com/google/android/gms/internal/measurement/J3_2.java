// Stand-in for Google Play services' measurement flag holder: supplies the single L3_2 flag
// group.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/**
 * v gives the single L3_2 flag group.
 */
public final class J3_2 {
    private static final L3_2 flags = new L3_2();
    public static final Supplier<L3_2> v = () -> flags;
}
