package app.reflect;

/**
 * Marker of callable references.
 */
public interface KCallable {
}
