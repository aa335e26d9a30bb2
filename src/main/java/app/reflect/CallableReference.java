/*
 * Base for serializable callable references. Each keeps its receiver, owner class, name and
 * signature, plus a reflected object that is filled in lazily.
 */
package app.reflect;

import java.io.Serializable;

public abstract class CallableReference implements KCallable, Serializable {
   /**
    * Transient, so a deserialized reference starts with null here and must compute the reflected
    * object again.
    */
   public transient KCallable reflected;
   public final Object receiver;
   public final Class owner;
   public final String name;
   public final String signature;
   public final boolean isTopLevel;

   public CallableReference(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
      this.receiver = receiver;
      this.owner = owner;
      this.name = name;
      this.signature = signature;
      this.isTopLevel = isTopLevel;
   }

   public abstract KCallable computeReflected();

   public final DeclarationContainer getOwnerClass() {
      Class ownerClass = this.owner;
      // Top-level owners get a NoReflectionClassReference wrapper; all other owners are resolved
      // through ReflectionFactory.
      if (this.isTopLevel) {
         return new NoReflectionClassReference(ownerClass);
      } else {
         return ReflectionFactory.kotlinClass(ownerClass);
      }
   }
}
