package com.meituan.android.common.locate.util;

import com.sankuai.android.jarvis.NamedThreadFactory;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The locate SDK's shared pool for follow-up work (location results, lazy values): up to four
 * threads that time out after a minute idle; a failing task is logged by the pool.
 */
public final class LocateThreadPool {
    private static volatile LocateThreadPool instance;

    public final ThreadPoolExecutor executor;

    private LocateThreadPool() {
        // Core and maximum are both 4 and the queue is unbounded, so the pool never grows past 4
        // threads; extra tasks wait in order.
        executor = new LoggingThreadPool(4, 4, 1L, TimeUnit.MINUTES, new LinkedBlockingQueue<Runnable>(),
                new NamedThreadFactory("Locate-pool", null));
        // Lets even the core threads end after a minute idle, so an idle pool holds no thread.
        executor.allowCoreThreadTimeOut(true);
    }

    public static LocateThreadPool getInstance() {
        if (instance == null) {
            synchronized (LocateThreadPool.class) {
                if (instance == null) {
                    instance = new LocateThreadPool();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
