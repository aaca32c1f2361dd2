package com.meituan.android.common.metricx.utils;

/**
 * Stand-in for the metrics SDK's native library loader, whose libraries can't be had here. It
 * loads nothing and answers -1 (not available); callers count only 3 as loaded.
 */
public final class NativeLibLoader {

    private NativeLibLoader() {
    }

    public static int loadLibrary(String name, Object callback) {
        return -1;
    }
}
