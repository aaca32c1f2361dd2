package com.sankuai.meituan.kernel.net.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The network kernel's shared background pool: side jobs of a request (such as resolving its host
 * in DnsTask) run here so that the request goes on at once.
 */
public final class NetThreadPool {
    private static final NetThreadPool instance = new NetThreadPool();

    private final ExecutorService executor = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "NetThreadPool");
        thread.setDaemon(true);
        return thread;
    });

    public static NetThreadPool getInstance() {
        return instance;
    }

    public Future<?> submit(Runnable task) {
        return executor.submit(task);
    }
}
