/*
 * Base unchecked exception that carries the fragment an error concerns; a null fragment is
 * rejected before the message is set.
 */
package app.fragment;

import kotlin.jvm.internal.Intrinsics;

import fragments.BaseFragment;

public abstract class FragmentException extends RuntimeException {
   public final BaseFragment fragment;

   public FragmentException(BaseFragment fragment, String message) {
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      super(message);
      this.fragment = fragment;
   }
}
