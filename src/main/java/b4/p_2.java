package b4;

/**
 * Marker of functions of two arguments.
 */
public interface p_2 extends S3.a_2 {
}
