package g4;

/**
 * Marker of property references.
 */
public interface c_2 extends a_2 {
}
