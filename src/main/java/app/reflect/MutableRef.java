/*
 * Mutable box for one value; toString gives "null" while it is empty.
 */
package app.reflect;

import java.io.Serializable;

public final class MutableRef implements Serializable {
   public Object value;

   @Override
   public final String toString() {
      return String.valueOf(this.value);
   }
}
