// Stand-in for Google Play services' measurement flag holder: supplies the single G3_2 flag
// group.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/**
 * v gives the single G3_2 flag group.
 */
public final class E3_2 {
    private static final G3_2 flags = new G3_2();
    public static final Supplier<G3_2> v = () -> flags;
}
