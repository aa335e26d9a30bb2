package app.backnav;

import fragments.BackCallback;

import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function1;

import java.util.ListIterator;

/**
 * Takes a BackEvent for the dispatcher. Kind 0, back started: the newest enabled callback becomes
 * the current one. Kind 1, progress: the callbacks take no progress, so nothing happens.
 */
public final class BackEventHandler implements Function1 {
    public final BackDispatcher dispatcher;
    public final int kind;

    public BackEventHandler(BackDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object backEvent) {
        if (this.kind == 0) {
            ArrayDeque callbacks = this.dispatcher.callbacks;
            ListIterator iterator = callbacks.listIterator(callbacks.size());
            BackCallback enabledCallback = null;
            while (enabledCallback == null && iterator.hasPrevious()) {
                BackCallback callback = (BackCallback) iterator.previous();
                if (callback.enabled) {
                    enabledCallback = callback;
                }
            }
            this.dispatcher.currentCallback = enabledCallback;
        }
        return null;
    }
}
