/*
 * Runs a background computation and hands its result to the UI thread through the thread pool
 * service. run calls doInBackground on the current thread, then queues onPostExecute with its
 * result.
 */
package com.sankuai.titans.protocol.bean;

import com.sankuai.titans.protocol.services.IThreadPoolService;

/**
 * 异步线程
 */
public abstract class AsyncTask<Result> implements Runnable {
    private final IThreadPoolService threadPoolService;

    public AsyncTask(IThreadPoolService worker) {
        this.threadPoolService = worker;
    }

    public abstract Result doInBackground();

    public abstract void onPostExecute(Result result);

    @Override
    public void run() {
        // The result is final so that the anonymous Runnable queued below can capture it.
        final Result result = doInBackground();
        threadPoolService.executeOnUIThread(new Runnable() {
            @Override
            public void run() {
                onPostExecute(result);
            }
        });
    }
}
