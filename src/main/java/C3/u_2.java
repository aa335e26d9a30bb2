package C3;

/**
 * Empty base of ArrayCopyKt.
 */
public abstract class u_2 {
}
