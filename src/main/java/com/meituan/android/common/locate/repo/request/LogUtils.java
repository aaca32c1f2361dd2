package com.meituan.android.common.locate.repo.request;

import android.util.Log;

/**
 * The metric monitor's log lines (its sender and sample config log under this name).
 */
public final class LogUtils {
    public static final String TAG = "MetricMonitor";

    private LogUtils() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void logError(Throwable throwable) {
        // String.valueOf turns a null throwable into the message "null" instead of failing.
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
