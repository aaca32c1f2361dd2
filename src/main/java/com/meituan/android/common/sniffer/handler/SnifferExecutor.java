package com.meituan.android.common.sniffer.handler;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs the sniffer's reports off the caller's thread.
 */
public final class SnifferExecutor {
    public static final androidx.arch.core.executor.c archExecutor = new androidx.arch.core.executor.c();
    /**
     * The same object as archExecutor, under a second name.
     */
    public static final androidx.arch.core.executor.c taskExecutor = archExecutor;
    /**
     * One thread per SnifferExecutor, so its tasks run one at a time in submission order.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();
}
