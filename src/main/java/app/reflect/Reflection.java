package app.reflect;

import b4.p_2;

public abstract class Reflection {
   /**
    * True only for S3.a_2 objects of the given arity. Passing -1 matches those whose arity is
    * unknown.
    */
   public static boolean matchesArity(int arity, Object function) {
      // Arity of the function object, or -1 when it is not known
      return function instanceof S3.a_2 && (function instanceof FunctionWithArity ? ((FunctionWithArity)function).getArity()
              : function instanceof b4.a_2 ? 0 : function instanceof b4.l_2 ? 1 : function instanceof p_2 ? 2 : -1) == arity;
   }
}
