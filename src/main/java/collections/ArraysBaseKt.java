package collections;

/**
 * Empty base of ArrayCopyKt.
 */
public abstract class ArraysBaseKt {
}
