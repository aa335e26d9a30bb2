package R2;

/**
 * Empty class; SingleArgReference names it as its owner.
 */
public abstract class o_2 {
}
