package com.meituan.android.downloadmanager;

/**
 * An executor told before each task runs on a thread and after it ends, with what it threw.
 */
public interface MonitoredExecutor {
    /**
     * Pool threads call these hooks concurrently, so any state an implementation keeps must be
     * thread-safe.
     */
    void beforeExecute(Thread thread, Runnable task);

    void afterExecute(Runnable task, Throwable thrown);
}
