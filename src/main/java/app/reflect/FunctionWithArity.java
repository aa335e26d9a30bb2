package app.reflect;

/**
 * Functions that report their own parameter count; Reflection checks this before any other arity
 * rule.
 */
public interface FunctionWithArity extends S3.a_2 {
   int getArity();
}
