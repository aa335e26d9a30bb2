/*
 * Routes back presses to the most recently added enabled BackCallback, and runs a supplied
 * fallback action when none is enabled. Callbacks live in an ordered deque: onBackPressed walks it
 * from the end, and updateEnabledCallbacks recomputes whether any callback is enabled. On API 33
 * and later the constructor builds a platform OnBackInvokedCallback. That callback is registered
 * with invokedDispatcher only while some callback is enabled. Callers must assign
 * invokedDispatcher and call updateEnabledCallbacks after enabling changes for the registration to
 * follow.
 */
package app.backnav;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import fragments.BackCallback;
import fragments.FragmentManager;

import java.util.Iterator;
import java.util.ListIterator;

import kotlin.collections.ArrayDeque;

public final class BackDispatcher {
   /**
    * Run by onBackPressed only when no callback in the deque is enabled.
    */
   public final Runnable fallbackAction;
   /**
    * Holds BackCallback objects in insertion order; the last enabled one wins a back press.
    */
   public final ArrayDeque callbacks;
   public BackCallback currentCallback;
   /**
    * Last value computed by updateEnabledCallbacks, kept so that registration changes only when
    * this value flips.
    */
   public boolean hasEnabledCallbacks;
   /**
    * Stays null below API 33, so platform registration never happens there.
    */
   public OnBackInvokedCallback invokedCallback;
   /**
    * Null until it is assigned from outside; registration is skipped while it is null.
    */
   public OnBackInvokedDispatcher invokedDispatcher;
   /**
    * Prevents registering or unregistering the same platform callback twice.
    */
   public boolean invokedCallbackRegistered;

   public BackDispatcher(Runnable fallbackAction) {
      this.fallbackAction = fallbackAction;
      this.callbacks = new ArrayDeque();
      int sdkVersion = Build.VERSION.SDK_INT;
      // API 34 and later get an animation callback wired to four handlers; API 33 gets a plain
      // invoked callback with one handler.
      if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
         this.invokedCallback = sdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? Api34Impl.INSTANCE.createOnBackAnimationCallback(
                 new BackEventHandler(this, 0),
                 new BackEventHandler(this, 1),
                 new BackInvokeHandler(0, this),
                 new BackInvokeHandler(1, this))
              : Api33Impl.INSTANCE.createOnBackInvokedCallback(new BackInvokeHandler(2, this));
      }
   }

   public final void onBackPressed() {
      // Search from the most recently added callback for an enabled one
      ListIterator iterator = this.callbacks.listIterator(this.callbacks.size());

      BackCallback enabledCallback;
      while (true) {
         if (!iterator.hasPrevious()) {
            enabledCallback = null;
            break;
         }

         Object element = iterator.previous();
         if (((BackCallback)element).enabled) {
            enabledCallback = (BackCallback)element;
            break;
         }
      }

      // Cleared before dispatch, whether or not an enabled callback is found.
      this.currentCallback = null;
      if (enabledCallback != null) {
         FragmentManager handler = enabledCallback.manager;
         // Pending fragment actions run first, so the enabled check below sees their effect.
         handler.execPendingActions(true);
         // If the manager's own back callback is enabled, the manager pops its back stack;
         // otherwise the press is passed on to the manager's dispatcher.
         if (handler.backCallback.enabled) {
            handler.popBackStack();
         } else {
            handler.dispatcher.onBackPressed();
         }
         return;
      }

      // Reached only when the deque is empty or every callback in it is disabled.
      this.fallbackAction.run();
   }

   public final void updateEnabledCallbacks() {
      boolean previous = this.hasEnabledCallbacks;
      Iterator iterator = this.callbacks.iterator();

      boolean anyEnabled;
      while (true) {
         boolean hasNext = iterator.hasNext();
         anyEnabled = false;
         if (!hasNext) {
            break;
         }

         // Stops at the first enabled callback; an empty deque leaves anyEnabled false.
         if (((BackCallback)iterator.next()).enabled) {
            anyEnabled = true;
            break;
         }
      }

      this.hasEnabledCallbacks = anyEnabled;
      // Registration changes only on a flip, for example false to true when the first callback
      // becomes enabled, and only on API 33 and later.
      if (anyEnabled != previous && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
         this.updateInvokedCallbackRegistration(anyEnabled);
      }
   }

   public final void updateInvokedCallbackRegistration(boolean enabled) {
      OnBackInvokedDispatcher dispatcher = this.invokedDispatcher;
      OnBackInvokedCallback callback = this.invokedCallback;
      // Does nothing below API 33 or before a dispatcher is assigned.
      if (dispatcher != null && callback != null) {
         Api33Impl api = Api33Impl.INSTANCE;
         // Register only while some callback is enabled, unregister otherwise
         if (enabled && !this.invokedCallbackRegistered) {
            // Priority 0 is the platform's default priority.
            api.registerOnBackInvokedCallback(dispatcher, 0, callback);
            this.invokedCallbackRegistered = true;
         } else if (!enabled && this.invokedCallbackRegistered) {
            api.unregisterOnBackInvokedCallback(dispatcher, callback);
            this.invokedCallbackRegistered = false;
         }
      }
   }
}
