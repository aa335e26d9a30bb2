package config;

/**
 * Gives a value on request.
 */
public interface ValueSource {
    Object get();
}
