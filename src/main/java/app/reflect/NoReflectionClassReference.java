/*
 * Wraps a Java class as a declaration container for use when full Kotlin reflection is not used.
 * Two wrappers are equal exactly when they wrap the same class. The hash code is that class's hash
 * code, which keeps equals and hashCode consistent.
 */
package app.reflect;

import kotlin.jvm.internal.Intrinsics;

public final class NoReflectionClassReference implements DeclarationContainer {
   public final Class jClass;

   public NoReflectionClassReference(Class jClass) {
      this.jClass = jClass;
   }

   @Override
   public final Class getJClass() {
      return this.jClass;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof NoReflectionClassReference) {
         return Intrinsics.areEqual(this.jClass, ((NoReflectionClassReference)other).jClass);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.jClass.hashCode();
   }

   @Override
   public final String toString() {
      return this.jClass.toString() + " (Kotlin reflection is not available)";
   }
}
