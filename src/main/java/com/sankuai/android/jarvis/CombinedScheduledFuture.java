/*
 * Lets a caller wait on, order and cancel a task that is timed by one executor and run by another
 * through a single future; get blocks until the pool has actually run the task, whatever delay the
 * scheduler side reports.
 */
package com.sankuai.android.jarvis;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Combines the {@link ScheduledFuture} of the shared scheduler with the {@link FutureTask}
 * that runs on the executor's pool.
 *
 * <p>Results are taken from the {@link FutureTask}, delays and ordering from the
 * {@link ScheduledFuture}; cancelling cancels both.
 */
public final class CombinedScheduledFuture implements ScheduledFuture {
    public final ScheduledFuture scheduledFuture;
    public final FutureTask futureTask;

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.futureTask.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.futureTask.get(timeout, unit);
    }

    public CombinedScheduledFuture(ScheduledFuture scheduledFuture, FutureTask futureTask) {
        this.scheduledFuture = scheduledFuture;
        this.futureTask = futureTask;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The scheduler side is cancelled into a local first, so both cancel calls always run;
        // putting both calls inside one || would skip the FutureTask whenever the scheduler cancel
        // succeeded.
        boolean scheduledFutureCancelled = this.scheduledFuture.cancel(mayInterruptIfRunning);
        return this.futureTask.cancel(mayInterruptIfRunning) || scheduledFutureCancelled;
    }

    @Override
    public final int compareTo(Object o) {
        Delayed delayed = (Delayed) o;
        return this.scheduledFuture.compareTo(delayed);
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        return this.scheduledFuture.getDelay(unit);
    }

    @Override
    public final boolean isCancelled() {
        return this.scheduledFuture.isCancelled() | this.futureTask.isCancelled();
    }

    @Override
    public final boolean isDone() {
        // Both sides must be done; for a periodic task the FutureTask uses runAndReset, so this
        // stays false until it is cancelled.
        return this.scheduledFuture.isDone() && this.futureTask.isDone();
    }
}
