package app.backnav;

import kotlin.jvm.functions.Function0;

/**
 * Kinds 0 and 2, back invoked: the dispatcher handles a back press. Kind 1, back cancelled: the
 * dispatcher drops its current callback.
 */
public final class BackInvokeHandler implements Function0 {
    public final int kind;
    public final BackDispatcher dispatcher;

    public BackInvokeHandler(int kind, BackDispatcher dispatcher) {
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 1) {
            this.dispatcher.currentCallback = null;
        } else {
            this.dispatcher.onBackPressed();
        }
        return null;
    }
}
