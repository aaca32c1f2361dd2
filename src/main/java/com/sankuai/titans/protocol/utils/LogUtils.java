/*
 * Formats a Throwable for logging, with fixed text for null and only the message for unknown-host
 * failures.
 */
package com.sankuai.titans.protocol.utils;

import android.util.Log;

import java.net.UnknownHostException;

public class LogUtils {

    public static String getStackTraceString(Throwable tr) {
        if (tr == null) {
            return "tr is null!";
        }
        // An unknown host yields just its message, without the stack trace.
        if (tr instanceof UnknownHostException) {
            return tr.getMessage();
        }
        return Log.getStackTraceString(tr);
    }
}
