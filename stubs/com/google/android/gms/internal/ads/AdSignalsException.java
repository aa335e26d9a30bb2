// Stand-in for the Google Mobile Ads SDK's exception raised when ad signals cannot be encoded.
package com.google.android.gms.internal.ads;

public class AdSignalsException extends Exception {
    public AdSignalsException(String message) {
        super(message);
    }
}
