package app.reflect;

import R2.o_2;

import kotlin.jvm.functions.Function1;

public abstract class SingleArgReference extends PropertyReference implements g4.c_2, Function1 {
   public SingleArgReference(String name, String signature) {
      // Flags 0 makes this never top-level, and it has no bound receiver.
      super(NoReceiver.INSTANCE, o_2.class, name, signature, 0);
   }

   @Override
   public final g4.a_2 computeReflected() {
      ReflectionFactory.factory.getClass();
      // Returns itself, so toString uses the plain property-name form.
      return this;
   }

   @Override
   public final Object invoke(Object argument) {
      return this.get(argument);
   }

   public abstract Object get(Object argument);
}
