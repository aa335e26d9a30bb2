package app.reflect;

/**
 * Marker of property references.
 */
public interface KProperty extends KCallable {
}
