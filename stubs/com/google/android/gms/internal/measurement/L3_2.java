// Stand-in for Google Play services' measurement flag group (Boolean flags h and c).
package com.google.android.gms.internal.measurement;

/**
 * A group of measurement flags.
 */
public final class L3_2 {
    public static final PhenotypeFlag h = new PhenotypeFlag(true);
    public static final PhenotypeFlag c = new PhenotypeFlag(false);
}
