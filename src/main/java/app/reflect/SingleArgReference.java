package app.reflect;

import R2.o_2;

import b4.l_2;

public abstract class SingleArgReference extends PropertyReference implements g4.c_2, l_2 {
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
   public final Object f(Object argument) {
      return this.invoke(argument);
   }

   public abstract Object invoke(Object argument);
}
