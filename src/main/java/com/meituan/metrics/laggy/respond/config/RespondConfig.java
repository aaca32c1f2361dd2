package com.meituan.metrics.laggy.respond.config;

import android.os.Handler;
import android.os.Looper;

/**
 * The respond-laggy monitor's handler on the main thread: the calls that must see the UI as it is
 * (sync lifecycle listeners, laggy checks) are posted here.
 */
public final class RespondConfig extends Handler {

    public RespondConfig() {
        // Bound to the main looper, so a posted call runs on the UI thread whatever thread posts
        // it.
        super(Looper.getMainLooper());
    }
}
