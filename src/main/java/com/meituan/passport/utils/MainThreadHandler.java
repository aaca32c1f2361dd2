/*
 * A shared Handler bound to the main looper, so posted work runs on the UI thread.
 */
package com.meituan.passport.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程的handler
 */
public abstract class MainThreadHandler {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
