package collections;

/**
 * Empty base of MapBuildersKt.
 */
public abstract class MapsBaseKt {
}
