// Stand-in for Google Play services' measurement flag default supplier: the measurement flag
// definitions ask it for the current value of a flag.
package a2;

/**
 * Gives a flag's current value.
 */
public interface E_2 {
    Object a();
}
