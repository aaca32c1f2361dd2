package com.meituan.android.common.locate.util;

import android.net.wifi.ScanResult;
import android.util.Log;

import java.util.List;

/**
 * Debug logging of the location SDK, written to logcat under one tag.
 */
public final class LogUtils {
    public static final String TAG = "LocateSdk";
    /**
     * On by default; volatile so setLogEnabled on one thread is seen by all.
     */
    private static volatile boolean logEnabled = true;

    private LogUtils() {
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void d(String message) {
        if (logEnabled) {
            // String.valueOf keeps a null message from throwing; it prints "null".
            Log.d(TAG, String.valueOf(message));
        }
    }

    public static void log(Throwable throwable) {
        if (logEnabled && throwable != null) {
            // A null throwable is ignored; stack traces go out at warning level.
            Log.w(TAG, Log.getStackTraceString(throwable));
        }
    }

    public static void log(Class<?> source, Throwable throwable) {
        if (logEnabled && throwable != null) {
            Log.w(TAG, (source == null ? "" : source.getSimpleName()) + ": " + Log.getStackTraceString(throwable));
        }
    }

    /** A timed line: {@code time}, then the text and the message it belongs to. */
    public static void log(long time, String text, String message) {
        d(time + " " + text + " " + message);
    }

    public static void showWifiListLog(String title, List<ScanResult> wifiList) {
        // Builds no text when logging is off; a null list logs size=0 and null entries are
        // skipped.
        if (!logEnabled) {
            return;
        }
        StringBuilder builder = new StringBuilder(title).append(" size=").append(wifiList == null ? 0 : wifiList.size());
        if (wifiList != null) {
            for (ScanResult result : wifiList) {
                if (result != null) {
                    builder.append('\n').append(result.BSSID).append(' ').append(result.level);
                }
            }
        }
        d(builder.toString());
    }
}
