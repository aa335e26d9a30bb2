package collections;

/**
 * Empty base of ListBuildersKt.
 */
public abstract class ListsBaseKt {
}
