// Stand-in for the Google Mobile Ads SDK's ad signals: gathered for a context and added to ad URLs
// as the "ms" query parameter.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

public class AdSignals {
    /** Gives the encoded signals for a context. */
    public interface Source {
        String getSignals(Context context) throws AdSignalsException;
    }

    public final Source source;

    public AdSignals(Source source) {
        this.source = source;
    }

    /** uri with the signals added as the "ms" query parameter. */
    public static Uri addSignals(Uri uri, String signals) {
        return uri.buildUpon().appendQueryParameter("ms", signals).build();
    }
}
