/*
 * Detaches one BackCallback from a BackDispatcher when cancelled. It removes the callback from the
 * dispatcher's deque and clears the dispatcher's current callback if it was this one. It then
 * drops this handle from the callback and fires the callback's onCancelled listener.
 */
package app.backnav;

import kotlin.jvm.internal.Intrinsics;

import fragments.BackCallback;

import kotlin.jvm.functions.Function0;

public final class CallbackCancellable implements Cancellable {
   public final BackDispatcher dispatcher;
   public final BackCallback callback;

   public CallbackCancellable(BackDispatcher dispatcher, BackCallback onBackPressedCallback) {
      Intrinsics.checkNotNullParameter(onBackPressedCallback, "onBackPressedCallback");
      this.dispatcher = dispatcher;
      this.callback = onBackPressedCallback;
   }

   @Override
   public final void cancel() {
      this.dispatcher.callbacks.remove(this.callback);
      if (Intrinsics.areEqual(this.dispatcher.currentCallback, this.callback)) {
         this.dispatcher.currentCallback = null;
      }

      this.callback.cancellables.remove(this);
      Function0 listener = this.callback.onCancelled;
      if (listener != null) {
         listener.invoke();
      }

      // The listener is cleared after it runs, so a second cancel invokes nothing.
      this.callback.onCancelled = null;
   }
}
