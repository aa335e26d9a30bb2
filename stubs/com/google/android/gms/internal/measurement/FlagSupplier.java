// Stand-in for Google Play services' measurement flag default supplier: the measurement flag
// definitions ask it for the current value of a flag.
package com.google.android.gms.internal.measurement;

/**
 * Gives a flag's current value.
 */
public interface FlagSupplier {
    Object get();
}
