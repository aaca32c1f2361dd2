package com.sankuai.meituan.kernel.net.tunnel;

import android.util.Log;

import com.meituan.metrics.TraceRecord;

/**
 * The network kernel's debug log: each traced step (a named record with its fields) and each
 * warning goes to the system log under one tag.
 */
public final class NetLogger {

    static final String TAG = "NetLogger";

    private NetLogger() {
    }

    public static void log(TraceRecord record) {
        Log.d(TAG, record.name + " " + record.fields);
    }

    public static void logWarning(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
