package b4;

/**
 * Function of one argument.
 */
public interface l_2 extends S3.a_2 {
    Object f(Object argument);
}
