package R2;

/**
 * Empty base of MapBuildersKt.
 */
public abstract class b_2 {
}
