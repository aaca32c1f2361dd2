package com.meituan.android.common.statistics.utils;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The analytics SDK's debug log, on when the "Statistics" tag is loggable at debug level.
 */
public final class LogUtil {
    private static final String TAG = "Statistics";

    public static boolean isLogEnabled() {
        // Checked on every call; nothing here caches the answer.
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void log(String message) {
        if (isLogEnabled()) Log.d(TAG, message);
    }

    public static String getThrowableStackTrace(Throwable throwable) {
        StringWriter writer = new StringWriter();
        // The whole trace, causes included, as one string.
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
