// Stand-in for Google Play services' measurement flag group (Long and String flags: limits,
// intervals in milliseconds, and upload addresses).
package com.google.android.gms.internal.measurement;

/**
 * A group of measurement flags.
 */
public final class h3_2 {
    /**
     * Each value here is fixed, and get() always returns it, whereas real Play services flags can
     * take values delivered by server configuration.
     */
    public static final PhenotypeFlag d0 = new PhenotypeFlag(100L);
    public static final PhenotypeFlag p = new PhenotypeFlag(1000L);
    public static final PhenotypeFlag H = new PhenotypeFlag(500L);
    public static final PhenotypeFlag r = new PhenotypeFlag(25L);
    public static final PhenotypeFlag o = new PhenotypeFlag(10L);
    public static final PhenotypeFlag u = new PhenotypeFlag(1024L);
    public static final PhenotypeFlag I = new PhenotypeFlag(3600000L);
    public static final PhenotypeFlag Z = new PhenotypeFlag(86400000L);
    public static final PhenotypeFlag x = new PhenotypeFlag(60000L);
    public static final PhenotypeFlag Y = new PhenotypeFlag(604800000L);
    public static final PhenotypeFlag h0 = new PhenotypeFlag(43200000L);
    public static final PhenotypeFlag W = new PhenotypeFlag(2419200000L);
    public static final PhenotypeFlag F = new PhenotypeFlag("https");
    public static final PhenotypeFlag Q = new PhenotypeFlag("app-measurement.com");
    public static final PhenotypeFlag B = new PhenotypeFlag("/a");
    public static final PhenotypeFlag T = new PhenotypeFlag("region1.app-measurement.com");
}
