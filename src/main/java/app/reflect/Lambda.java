/*
 * Serializable function base whose arity is fixed at construction and whose text form is the name
 * of its function interface.
 */
package app.reflect;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public abstract class Lambda implements FunctionWithArity, Serializable {
   public final int arity;

   public Lambda(int arity) {
      this.arity = arity;
   }

   @Override
   public final int getArity() {
      return this.arity;
   }

   @Override
   public final String toString() {
      // Needs the concrete class to declare at least one interface directly. For example,
      // "kotlin.jvm.functions.Function1<...>" loses its 21-character package prefix and becomes
      // "Function1<...>".
      String interfaceName = this.getClass().getGenericInterfaces()[0].toString();
      String rendered = interfaceName;
      if (interfaceName.startsWith("kotlin.jvm.functions.")) {
         rendered = interfaceName.substring(21);
      }

      Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(...)");
      return rendered;
   }
}
