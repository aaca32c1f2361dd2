package com.meituan.android.common.locate.provider;

import com.dianping.networklog.Logan;
import com.sankuai.android.jarvis.JarvisManager;
import com.sankuai.android.jarvis.JarvisThreadPool;
import com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttpCallLogger;

import java.util.concurrent.ScheduledExecutorService;

/**
 * A periodic task built with a kind. Kind 26 is Jarvis's pool checker, which JarvisManager.init
 * schedules every 10 s on its "jarvis-thread-pool-checker" scheduler, handing a holder whose
 * logger is the manager and whose extra is that scheduler: it logs the main pool's threads,
 * active count and queue length, and stops the scheduler once the main pool has terminated.
 */
public final class PoolCheckTask implements Runnable {
    public final int kind;
    public final Object holder;

    public PoolCheckTask(int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void run() {
        // Every kind runs this check, so the holder must be that logger holder or the cast throws.
        OkHttpCallLogger checker = (OkHttpCallLogger) holder;
        JarvisThreadPool pool = ((JarvisManager) checker.logger).mainPool;
        // With no main pool yet there is nothing to log, and the scheduler keeps running.
        if (pool == null) {
            return;
        }
        // Shutting the scheduler down stops the later checks, and this run logs nothing more.
        if (pool.isTerminated()) {
            ((ScheduledExecutorService) checker.extra).shutdown();
            return;
        }
        Logan.w("jarvis pool check: size " + pool.getPoolSize() + ", active " + pool.getActiveCount()
                + ", queued " + pool.getQueue().size(), 3);
    }
}
