// Stand-in for the Google Mobile Ads SDK's ad signals: gathered for a context and added to ad URLs
// as the "ms" query parameter.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

public class X4 {
    /** Gives the encoded signals for a context. */
    public interface Source {
        String c(Context context) throws Y4;
    }

    public final Source b;

    public X4(Source source) {
        this.b = source;
    }

    /** uri with the signals added as the "ms" query parameter. */
    public static Uri d(Uri uri, String signals) {
        return uri.buildUpon().appendQueryParameter("ms", signals).build();
    }
}
