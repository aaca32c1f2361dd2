package com.sankuai.meituan.serviceloader;

import java.util.concurrent.ExecutorService;

/**
 * The single-thread executor the start-up runs the service loader's tasks on, made on first use
 * and kept, so the tasks run in the order they are submitted.
 */
public final class ServiceLoaderHolder {
    /**
     * Null until first made; volatile so a thread that sees it set also sees the finished
     * executor.
     */
    public static volatile ExecutorService executor;

    private ServiceLoaderHolder() {
    }
}
