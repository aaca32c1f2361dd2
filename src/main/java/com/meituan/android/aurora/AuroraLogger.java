package com.meituan.android.aurora;

import android.util.Log;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The start-up scheduler's log, and the records of its tasks' runs in this process.
 */
public final class AuroraLogger {
    private static final String TAG = "Aurora";
    /**
     * A pid of 0 and an empty processUuid mean not yet set; Task.run fills both for its first
     * record.
     */
    public static volatile int pid;
    public static volatile String processUuid;
    /**
     * A lock-free queue, since tasks on several threads add records at once.
     */
    public static final ConcurrentLinkedQueue<TaskRecord> taskRecords = new ConcurrentLinkedQueue<>();

    private AuroraLogger() {
    }

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void logError(String taskName, Throwable error) {
        Log.e(TAG, taskName + " failed", error);
    }
}
