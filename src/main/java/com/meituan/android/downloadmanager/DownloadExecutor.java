package com.meituan.android.downloadmanager;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The downloads' pool: it keeps the tasks running now, so the service can tell a queued or
 * running download from a new one.
 */
public class DownloadExecutor extends ThreadPoolExecutor implements MonitoredExecutor {
    /**
     * A concurrent set, since pool threads add and remove tasks while the service reads the set.
     */
    public final Set<Runnable> runningTasks = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public DownloadExecutor(int corePoolSize, int maximumPoolSize) {
        // With an unbounded queue, no thread is added beyond corePoolSize; extra tasks wait in the
        // queue. Idle threads above the core time out after 60 seconds.
        super(corePoolSize, maximumPoolSize, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }

    @Override
    public void beforeExecute(Thread thread, Runnable task) {
        runningTasks.add(task);
    }

    @Override
    public void afterExecute(Runnable task, Throwable thrown) {
        // Runs whether the task returned or threw, so a failed download always leaves the set.
        runningTasks.remove(task);
    }
}
