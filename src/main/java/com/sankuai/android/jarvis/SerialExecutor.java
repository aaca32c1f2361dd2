/*
 * Runs submitted commands one at a time, in submission order, on Jarvis' main pool instead of on a
 * thread of its own. execute queues a SerialTask wrapper and starts dispatch only when nothing is
 * current. Each SerialTask calls runNext when it ends, which hands over the next wrapper or clears
 * current when the queue is empty. All access to tasks and current is synchronized on the
 * executor.
 */
package com.sankuai.android.jarvis;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

public final class SerialExecutor extends AbstractExecutorService {
    public final ArrayDeque tasks;
    public final String name;
    public final boolean shutdownAllowed;
    /**
     * Non-null while a task is dispatched or running; null tells execute that the chain must be
     * restarted.
     */
    public Runnable current;
    public final ThreadCallback threadListener;
    public boolean shutdown;

    public SerialExecutor(String name, boolean shutdownAllowed, ThreadCallback threadListener) {
        this.tasks = new ArrayDeque();
        this.shutdown = false;
        this.name = name;
        this.shutdownAllowed = shutdownAllowed;
        this.threadListener = threadListener;
    }

    public final synchronized void runNext() {
        this.current = (Runnable) tasks.poll();
        if (this.current != null) {
            JarvisThreadPool mainPool = JarvisHolder.manager.mainPool;
            if (mainPool != null) {
                mainPool.execute(this.current);
            } else {
                throw new RuntimeException("You need init first, please use com.sankuai.android.jarvis.Jarvis.init() for initialization.");
            }
        }
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) {
        return false;
    }

    @Override
    public final synchronized void execute(Runnable command) {
        // After shutdown, new commands are dropped silently, with no RejectedExecutionException.
        if (this.shutdown) {
            return;
        }

        // wrap the command Runnable into a custom Runnable
        SerialTask serialTask = new SerialTask(this, command, this.name, this.threadListener);
        this.tasks.offer(serialTask);

        if (this.current == null) {
            runNext();
        }
    }

    @Override
    public final boolean isShutdown() {
        return this.shutdown;
    }

    @Override
    public final boolean isTerminated() {
        return this.shutdown;
    }

    @Override
    public final void shutdown() {
        // Leaves queued tasks in place, so they still run and only new ones are refused; with
        // shutdownAllowed false it does nothing.
        if (this.shutdownAllowed) {
            this.shutdown = true;
        }
    }

    @Override
    public final List shutdownNow() {
        synchronized (this) {
            // Returns null when shutdown is not allowed; otherwise it returns the pending
            // SerialTask wrappers, not the original commands, and lets the running one finish.
            if (!this.shutdownAllowed) {
                return null;
            } else {
                this.shutdown = true;
                synchronized (this) {
                    ArrayList result = new ArrayList(this.tasks);
                    this.tasks.clear();
                    return result;
                }
            }
        }
    }
}
