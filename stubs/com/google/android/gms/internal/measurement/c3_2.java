// Stand-in for Google Play services' measurement flag group (Boolean flag a).
package com.google.android.gms.internal.measurement;

/**
 * A group of measurement flags.
 */
public final class c3_2 {
    public static final PhenotypeFlag a = new PhenotypeFlag(false);
}
