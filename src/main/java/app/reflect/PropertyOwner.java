package app.reflect;

/**
 * Empty class; SingleArgReference names it as its owner.
 */
public abstract class PropertyOwner {
}
