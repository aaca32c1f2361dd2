package com.sankuai.titans.protocol.services;

/**
 * Runs container work on a named background pool or on the UI thread.
 */
public interface IThreadPoolService {
    /**
     * name picks the pool; the task runs off the UI thread.
     */
    void executeOnThreadPool(String name, Runnable task);

    void executeOnUIThread(Runnable task);
}
