// Stand-in for Google Play services' measurement flag holder: supplies the single h3_2 flag
// group.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/**
 * v gives the single h3_2 flag group.
 */
public final class f3_2 {
    private static final h3_2 flags = new h3_2();
    public static final Supplier<h3_2> v = () -> flags;
}
