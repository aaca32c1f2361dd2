package com.meituan.passport;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The login page's count-down callback (LoginCountDownTimer's callback): it holds its page
 * weakly (owner, a WeakReference), so a page that is gone is not kept.
 */
public final class ApiErrorHandler {
    public final Object owner;

    public ApiErrorHandler(Activity activity) {
        // A weak reference, so this callback doesn't keep a finished activity alive; owner can
        // later give null.
        this.owner = new WeakReference<>(activity);
    }
}
