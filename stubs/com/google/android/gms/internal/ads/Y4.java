// Stand-in for the Google Mobile Ads SDK's exception raised when ad signals cannot be encoded.
package com.google.android.gms.internal.ads;

public class Y4 extends Exception {
    public Y4(String message) {
        super(message);
    }
}
