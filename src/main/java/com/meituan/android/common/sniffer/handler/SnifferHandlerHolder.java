package com.meituan.android.common.sniffer.handler;

/**
 * Holds the sniffer's one executor.
 */
public final class SnifferHandlerHolder {
    /**
     * Made once when this class is first used. All callers share its executor.
     */
    public static final SnifferExecutor instance = new SnifferExecutor();
}
