package app.fragment;

import app.reflect.Intrinsics;

import b0.r_2;

/**
 * Base for fragment errors; every subclass carries the fragment involved.
 */
public abstract class FragmentException extends RuntimeException {
   public final r_2 fragment;

   public FragmentException(r_2 fragment, String message) {
      Intrinsics.checkParam(fragment, "fragment");
      super(message);
      this.fragment = fragment;
   }
}
