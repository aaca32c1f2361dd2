package com.meituan.android.yoda.model.behavior;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The behaviour collection's scheduler: one thread, started by the first task given to it.
 */
public final class BehaviorScheduler {
    /**
     * The thread is made lazily, and tasks run one at a time in order.
     */
    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    private BehaviorScheduler() {
    }
}
