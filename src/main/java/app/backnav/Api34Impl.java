package app.backnav;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedCallback;

import b4.a_2;
import b4.l_2;

/**
 * The API 34 animated platform back callback.
 */
public final class Api34Impl {
    public static final Api34Impl INSTANCE = new Api34Impl();

    /**
     * A platform callback passing each BackEvent of start and progress to its handler, and invoke
     * and cancel to theirs.
     */
    public final OnBackInvokedCallback createOnBackAnimationCallback(l_2 onBackStarted, l_2 onBackProgressed,
            a_2 onBackInvoked, a_2 onBackCancelled) {
        return new OnBackAnimationCallback() {
            @Override
            public void onBackStarted(BackEvent backEvent) {
                onBackStarted.f(backEvent);
            }

            @Override
            public void onBackProgressed(BackEvent backEvent) {
                onBackProgressed.f(backEvent);
            }

            @Override
            public void onBackInvoked() {
                onBackInvoked.b();
            }

            @Override
            public void onBackCancelled() {
                onBackCancelled.b();
            }
        };
    }
}
