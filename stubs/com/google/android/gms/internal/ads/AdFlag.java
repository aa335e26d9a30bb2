// Stand-in for the Google Mobile Ads SDK's flags: AdFlag.AD_QUERY_PATH is the ad query path (host
// and path).
package com.google.android.gms.internal.ads;

public class AdFlag {
    public static final AdFlag AD_QUERY_PATH = new AdFlag("googleads.g.doubleclick.net/mads/search");

    private final Object value;

    public AdFlag(Object value) {
        this.value = value;
    }

    /** The flag's value. */
    public Object get() {
        return value;
    }
}
