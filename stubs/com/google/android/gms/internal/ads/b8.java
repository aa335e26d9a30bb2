// Stand-in for the Google Mobile Ads SDK's flags: b8.d is the ad query path (host and path).
package com.google.android.gms.internal.ads;

public class b8 {
    public static final b8 d = new b8("googleads.g.doubleclick.net/mads/search");

    private final Object value;

    public b8(Object value) {
        this.value = value;
    }

    /** The flag's value. */
    public Object s() {
        return value;
    }
}
