package com.meituan.passport;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds no state or methods of its own.
 */
public final class MainHandlerHolder {
    // A main-thread handler is created on class load; the instance is not kept.
    static {
        new Handler(Looper.getMainLooper());
    }
}
