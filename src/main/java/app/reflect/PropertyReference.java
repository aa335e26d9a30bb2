/*
 * Property reference whose equality, hash and text come from its owner class, name and signature.
 * It defers to a lazily computed reflected object when compared with other KProperty kinds or
 * printed.
 */
package app.reflect;

public abstract class PropertyReference extends CallableReference implements KProperty {
   public final boolean isNotReflectable;

   public PropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
      // Bit 0 of flags marks a top-level owner: flags 1 or 3 give true, and flags 0 or 2 give
      // false.
      super(receiver, owner, name, signature, (flags & 1) == 1);
      // Always false here, so getReflected always computes once and caches the result of
      // computeReflected.
      this.isNotReflectable = false;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof PropertyReference) {
         PropertyReference reference = (PropertyReference)other;
         // Two references match only if their owner class, name, signature and receiver all match.
         if (!this.getOwnerClass().equals(reference.getOwnerClass())
            || !this.name.equals(reference.name)
            || !this.signature.equals(reference.signature)
            || !this.receiver.equals(reference.receiver)) {
            return false;
         } else {
            return true;
         }
      } else {
         // Any other KProperty is compared with this reference's reflected form.
         return other instanceof KProperty ? other.equals(this.getReflected()) : false;
      }
   }

   public final KCallable getReflected() {
      KCallable result = this;
      if (!this.isNotReflectable) {
         KCallable cached = this.reflected;
         result = cached;
         if (cached == null) {
            result = this.computeReflected();
            this.reflected = result;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Computes 31 * (31 * owner + name) + signature. The receiver is left out, which still
      // agrees with equals, since equal references share these three parts.
      int ownerHash = this.getOwnerClass().hashCode() * 31;
      int nameHash = (this.name.hashCode() + ownerHash) * 31;
      return this.signature.hashCode() + nameHash;
   }

   @Override
   public final String toString() {
      KCallable reflected = this.getReflected();
      // A subclass whose computeReflected returns itself falls through to the plain "property
      // name" text.
      if (reflected != this) {
         return reflected.toString();
      } else {
         StringBuilder builder = new StringBuilder("property ");
         builder.append(this.name);
         builder.append(" (Kotlin reflection is not available)");
         return builder.toString();
      }
   }
}
