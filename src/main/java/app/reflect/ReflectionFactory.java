package app.reflect;

/**
 * Gives class references without Kotlin reflection data.
 */
public class ReflectionFactory {
    public static DeclarationContainer kotlinClass(Class jClass) {
        return new NoReflectionClassReference(jClass);
    }
}
