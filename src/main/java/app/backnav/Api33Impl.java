/*
 * Wraps the API 33 back-navigation calls: createOnBackInvokedCallback turns a Kotlin function into
 * a platform callback, and the other two methods register it with a dispatcher at a priority and
 * remove it again.
 */
package app.backnav;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import kotlin.jvm.functions.Function0;

/**
 * The API 33 platform back calls.
 */
public final class Api33Impl {
    public static final Api33Impl INSTANCE = new Api33Impl();

    /**
     * A platform callback that runs onBackInvoked when the back gesture completes.
     */
    public final OnBackInvokedCallback createOnBackInvokedCallback(Function0 onBackInvoked) {
        return () -> onBackInvoked.invoke();
    }

    public final void registerOnBackInvokedCallback(OnBackInvokedDispatcher dispatcher, int priority,
            OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(priority, callback);
    }

    public final void unregisterOnBackInvokedCallback(OnBackInvokedDispatcher dispatcher,
            OnBackInvokedCallback callback) {
        // Removal goes by the callback object, so it must be the one that was registered.
        dispatcher.unregisterOnBackInvokedCallback(callback);
    }
}
