package app.reflect;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class Reflection {
   /**
    * True only for Function objects of the given arity. Passing -1 matches those whose arity is
    * unknown.
    */
   public static boolean matchesArity(int arity, Object function) {
      // Arity of the function object, or -1 when it is not known
      return function instanceof Function && (function instanceof FunctionWithArity ? ((FunctionWithArity)function).getArity()
              : function instanceof Function0 ? 0 : function instanceof Function1 ? 1 : function instanceof Function2 ? 2 : -1) == arity;
   }
}
