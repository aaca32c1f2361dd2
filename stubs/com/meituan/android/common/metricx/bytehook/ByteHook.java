package com.meituan.android.common.metricx.bytehook;

/**
 * Stand-in for the ByteHook native PLT hook library, which can't be had here. It loads nothing;
 * init and tryFixSIGABRT hook nothing and return -1 (not available).
 */
public final class ByteHook {

    /**
     * Always -1 here; the real library returns 0 on success.
     */
    public int init(ByteHookConfig config) {
        return -1;
    }

    public int tryFixSIGABRT(String[] threadNames, int sdkInt, boolean debug) {
        return -1;
    }
}
