/*
 * Builds the message for a fragment that could not be placed in a view container, and keeps that
 * container for callers.
 */
package app.fragment;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import fragments.BaseFragment;

public final class FragmentContainerException extends FragmentException {
   public final ViewGroup container;

   public FragmentContainerException(BaseFragment fragment, ViewGroup container, int kind) {
      String message;
      // Kind 1 gives "Attempting to add fragment F to container C which is not a
      // FragmentContainerView"; every other kind gives the <fragment> tag message.
      if (kind == 1) {
         Intrinsics.checkNotNullParameter(fragment, "fragment");
         StringBuilder builder = new StringBuilder("Attempting to add fragment ");
         builder.append(fragment);
         builder.append(" to container ");
         builder.append(container);
         builder.append(" which is not a FragmentContainerView");
         message = builder.toString();
      } else {
         StringBuilder builder = new StringBuilder("Attempting to use <fragment> tag to add fragment ");
         builder.append(fragment);
         builder.append(" to container ");
         builder.append(container);
         message = builder.toString();
      }

      // The message is built before super because FragmentException takes it as a constructor
      // argument.
      super(fragment, message);
      this.container = container;
   }
}
