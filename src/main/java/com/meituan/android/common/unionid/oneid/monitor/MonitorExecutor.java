package com.meituan.android.common.unionid.oneid.monitor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The single background thread the one id monitoring work runs on.
 */
public final class MonitorExecutor {
    /**
     * A single thread, so reports are handed on one at a time, in the order they were sent.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private MonitorExecutor() {
    }
}
