/*
 * Base for tasks whose doWork() runs under a 2-second watcher created on the consumer's executor;
 * subclasses supply only doWork().
 */
package com.meituan.android.common.kitefly;

public abstract class TimeoutTask implements Runnable {
    public final String name;
    public final BaseReporter consumer;

    public TimeoutTask(BaseReporter consumer, String name) {
        this.consumer = consumer;
        this.name = name;
    }

    public abstract void doWork();

    @Override
    public final void run() {
        // Watches the task and reports it if it runs longer than 2 seconds.
        TimeoutWatcher watcher = new TimeoutWatcher("consumer(" + this.consumer.reporterName + ")-timeout(" + this.name + ")", 2000L, this.consumer.executor);

        try {
            this.doWork();
        } finally {
            // This runs in finally, so the watcher is stopped whether doWork returns or throws;
            // cancel(false) does not interrupt a watcher that is already running.
            watcher.finished = true;
            watcher.future.cancel(false);
        }
    }
}
