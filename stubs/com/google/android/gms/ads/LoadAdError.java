// Stand-in for Google Mobile Ads' LoadAdError: why an ad could not be loaded.
package com.google.android.gms.ads;

public class LoadAdError {
    /** The SDK's error code: 2 is a network error. */
    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Code " + code + ": " + message;
    }
}
