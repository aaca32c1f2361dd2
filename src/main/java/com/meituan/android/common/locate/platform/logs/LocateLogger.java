package com.meituan.android.common.locate.platform.logs;

import android.location.Location;
import android.util.Log;

import com.meituan.android.common.locate.util.LogUtils;

/**
 * The location SDK's trace log: lines go to logcat; reports and records are kept in order for
 * the last {@link #MAX_RECORDS} entries so they can be read back.
 */
public final class LocateLogger {
    private static final int MAX_RECORDS = 100;
    private static final java.util.LinkedList<String> records = new java.util.LinkedList<>();
    /** In privacy mode, coordinates are left out of logged locations. */
    public static volatile boolean privacyMode = true;

    private LocateLogger() {
    }

    public static void log(String message) {
        LogUtils.d(message);
    }

    public static void debug(String message) {
        LogUtils.d(message);
    }

    public static void error(String message) {
        // String.valueOf turns a null message into the text "null".
        Log.e(LogUtils.TAG, String.valueOf(message));
    }

    public static void printException(Throwable throwable) {
        LogUtils.log(throwable);
    }

    public static void reportThrowable(Throwable throwable) {
        record(Log.getStackTraceString(throwable));
    }

    public static void report(String event) {
        record(event);
    }

    public static void record(String event) {
        synchronized (records) {
            records.addLast(event);
            // Once the list passes 100 the oldest entry is dropped, so it holds at most the newest
            // 100.
            if (records.size() > MAX_RECORDS) {
                records.removeFirst();
            }
        }
        // This is logged outside the lock, so writing to logcat doesn't hold up other writers.
        LogUtils.d(event);
    }

    public static java.util.List<String> getRecords() {
        synchronized (records) {
            // Callers get a copy, so they can iterate without the lock while others append.
            return new java.util.ArrayList<>(records);
        }
    }

    public static void logLocation(Location location, String source, String extra) {
        if (location == null) {
            log(source + " location null " + (extra == null ? "" : extra));
            return;
        }
        // Privacy mode is on by default, so coordinates stay out of the log unless it is turned
        // off.
        String where = privacyMode ? "" : " lat=" + location.getLatitude() + " lng=" + location.getLongitude();
        log(source + " provider=" + location.getProvider() + where + " acc=" + location.getAccuracy()
                + (extra == null ? "" : " " + extra));
    }
}
