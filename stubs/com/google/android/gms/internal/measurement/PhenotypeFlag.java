// Stand-in for Google Play services' measurement Phenotype flag: a configuration flag whose value
// is its default, as when no server configuration has been delivered.
package com.google.android.gms.internal.measurement;

/**
 * A flag holding its current value, typed by its definition (Boolean, Long, String or Double).
 */
public final class PhenotypeFlag {
    private final Object value;

    public PhenotypeFlag(Object defaultValue) {
        this.value = defaultValue;
    }

    /**
     * The flag's current value.
     */
    public Object get() {
        return value;
    }
}
