package app.reflect;

/**
 * Null checks and equality as Kotlin's compiler emits them.
 */
public abstract class Intrinsics {
    /**
     * Throws NullPointerException naming the calling method and the parameter when value is null.
     */
    public static void checkParam(Object value, String paramName) {
        if (value == null) {
            StackTraceElement caller = new Throwable().getStackTrace()[1];
            throw new NullPointerException("Parameter specified as non-null is null: method "
                    + caller.getClassName() + "." + caller.getMethodName() + ", parameter " + paramName);
        }
    }

    /**
     * Throws NullPointerException "<expression> must not be null" when value is null.
     */
    public static void checkExpr(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
