/*
 * Pool sizing and queue settings read by TaskScheduler. With 6 processors, corePoolSize = max(4,
 * min(5, 8)) = 5 and maxPoolSize = 13.
 */
package com.meituan.android.aurora;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * 定义Thread相关配置
 */
public final class ThreadConfig {
    /**
     * 线程池的核心线程数量，最小4，最大8个核心线程，最大不会超过，超过则取8
     */
    public static final int corePoolSize = Math.max(4, Math.min(Runtime.getRuntime().availableProcessors() - 1, 8));

    /**
     * 线程池的最大线程数量，按cpu个数的2倍+1
     */
    public static final int maxPoolSize = Runtime.getRuntime().availableProcessors() * 2 + 1;

    public static final androidx.arch.core.executor.c serialExecutor = new androidx.arch.core.executor.c(4);

    /**
     * 128 is only the initial capacity; the queue grows without bound and orders elements by their
     * natural ordering.
     */
    public static final PriorityBlockingQueue priorityQueue = new PriorityBlockingQueue(128);
}
