package b4;

/**
 * Function of no arguments.
 */
public interface a_2 extends S3.a_2 {
    Object b();
}
