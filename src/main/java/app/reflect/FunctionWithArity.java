/*
 * Function type that reports how many arguments it takes.
 */
package app.reflect;

import kotlin.Function;

public interface FunctionWithArity extends Function<Object> {
   int getArity();
}
