package app.reflect;

/**
 * A class reference that holds its Java class.
 */
public interface DeclarationContainer {
    Class getJClass();
}
