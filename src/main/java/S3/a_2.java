package S3;

/**
 * Marker of function objects.
 */
public interface a_2 {
}
