/*
 * Receiverless property reference that is usable as a one-argument function: invoke delegates to
 * get. It is its own reflected form, so toString prints the "(Kotlin reflection is not available)"
 * text.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;

public abstract class SingleArgReference extends PropertyReference implements KProperty, Function1 {
   public SingleArgReference(String name, String signature) {
      super(NoReceiver.INSTANCE, PropertyOwner.class, name, signature, 0);
   }

   @Override
   public final KCallable computeReflected() {
      return this;
   }

   @Override
   public final Object invoke(Object argument) {
      return this.get(argument);
   }

   public abstract Object get(Object argument);
}
