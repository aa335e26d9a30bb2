// Stand-in for Google Play services' measurement flag group (Double flag c).
package com.google.android.gms.internal.measurement;

/**
 * A group of measurement flags.
 */
public final class G3_2 {
    public static final PhenotypeFlag c = new PhenotypeFlag(0.5);
}
