package com.sankuai.meituan.android.knb;

import android.os.AsyncTask;

/**
 * The container's runtime services; background work runs on the shared pool.
 */
public class KNBRuntime {
    private static final KNBRuntime sRuntime = new KNBRuntime();

    public static KNBRuntime getRuntime() {
        return sRuntime;
    }

    public void executeOnThreadPool(Runnable task) {
        // THREAD_POOL_EXECUTOR is one process-wide pool, shared with every other user of
        // AsyncTask.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(task);
    }
}
