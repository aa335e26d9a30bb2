package g4;

/**
 * Marker of callable references.
 */
public interface a_2 {
}
