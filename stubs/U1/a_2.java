// Stand-in for Google Play services' app set request parameters (a parcelable of the app set
// service): the marker written before it in a parcel.
package U1;

/**
 * a is the int written ahead of a non-null request in a parcel.
 */
public class a_2 {
    public static final int a = 1;
}
