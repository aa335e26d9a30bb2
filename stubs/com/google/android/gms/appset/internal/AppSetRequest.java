// Stand-in for Google Play services' app set request parameters (a parcelable of the app set
// service): the marker written before it in a parcel.
package com.google.android.gms.appset.internal;

/**
 * NON_NULL is the int written ahead of a non-null request in a parcel.
 */
public class AppSetRequest {
    public static final int NON_NULL = 1;
}
