package com.meituan.metrics.util;

import android.app.ActivityManager;
import android.content.Context;

/**
 * The device's CPU count and total RAM (bytes), read once and kept; 0 until read.
 */
public final class MetricsUtils {
    /**
     * Both fields are volatile so a value stored on one thread is seen on the others; 0 means not
     * read yet.
     */
    public static volatile int cpuCount;
    public static volatile long ram;

    private MetricsUtils() {
    }

    /**
     * Reads afresh on each call; the result is not stored in cpuCount here.
     */
    public static int readCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    /** The device's total memory in bytes, or 0 when it can't be read. */
    public static long readTotalMemory(Context context) {
        // A null context and a missing activity service both give 0 rather than throwing.
        ActivityManager manager = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return 0L;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info.totalMem;
    }
}
