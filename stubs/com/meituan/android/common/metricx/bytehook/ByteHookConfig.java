package com.meituan.android.common.metricx.bytehook;

/**
 * Stand-in for the ByteHook native library's init options (the library can't be had here): the
 * hook mode its callers set.
 */
public final class ByteHookConfig {
    public int mode;
}
