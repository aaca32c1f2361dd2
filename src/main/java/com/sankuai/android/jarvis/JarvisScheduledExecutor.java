package com.sankuai.android.jarvis;

import com.meituan.metrics.exitinfo.BackgroundTask;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A {@link ScheduledThreadPoolExecutor} that leaves the timing to Jarvis' shared scheduler
 * and runs the tasks on its own thread pool.
 *
 * <p>Each call returns a {@link CombinedScheduledFuture} built from the shared scheduler's
 * future and the {@link FutureTask} that runs on the pool.
 */
public final class JarvisScheduledExecutor extends ScheduledThreadPoolExecutor {
    public static final NoOpScheduledFuture noOpFuture = new NoOpScheduledFuture();

    // The executor within which the provided command is actually executed
    public final ThreadPoolExecutor pool;

    @Override
    public final int getActiveCount() {
        // The null checks cover calls made by the superclass constructor before pool is assigned.
        if (this.pool != null) {
            return this.pool.getActiveCount();
        }
        return super.getActiveCount();
    }

    @Override
    public final int getPoolSize() {
        if (this.pool != null) {
            return this.pool.getPoolSize();
        }
        return super.getPoolSize();
    }

    /**
     * Creates a ScheduledExecutor with specified initial pool size.
     *
     * @param poolName       name of the backing thread pool
     * @param corePoolSize   the core pool size
     * @param threadCallback callback passed on to the backing thread pool
     */
    public JarvisScheduledExecutor(String poolName, int corePoolSize, ThreadCallback threadCallback) {
        super(corePoolSize);
        // The pool has fixed core and max sizes, with no queue passed.
        this.pool = Jarvis.newThreadPoolExecutor(poolName, corePoolSize, corePoolSize,
                1L, TimeUnit.SECONDS, null, threadCallback);
    }

    @Override
    public final ScheduledFuture schedule(Runnable command, long delay, TimeUnit unit) {
        // After shutdown, callers get the shared no-op future and the command is dropped.
        if (this.isShutdown()) {
            return noOpFuture;
        } else {
            FutureTask futureTask = new FutureTask(command, null);
            // When the timer fires, this wrapper hands the FutureTask to the pool so the command
            // runs there and not on the shared scheduler thread.
            BackgroundTask outerTask = new BackgroundTask(13, this.pool, futureTask);

            // Delegate the timing to the shared scheduler
            ScheduledFuture upperFuture = JarvisHolder.manager.getScheduledExecutor().schedule(outerTask, delay, unit);

            // Wrap futures into a composite future as the return result
            CombinedScheduledFuture result = new CombinedScheduledFuture(upperFuture, futureTask);
            return result;
        }
    }

    @Override
    public final <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        if (this.isShutdown()) {
            return noOpFuture;
        } else {
            FutureTask futureTask = new FutureTask(callable);
            BackgroundTask outerTask = new BackgroundTask(13, this.pool, futureTask);

            // Delegate the timing to the shared scheduler
            ScheduledFuture upperFuture = JarvisHolder.manager.getScheduledExecutor().schedule(outerTask, delay, unit);

            // Wrap futures into a composite future as the return result
            CombinedScheduledFuture scheduledFuture = new CombinedScheduledFuture(upperFuture, futureTask);
            return (ScheduledFuture<V>) scheduledFuture;
        }
    }

    @Override
    public final ScheduledFuture scheduleAtFixedRate(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        if (this.isShutdown()) {
            return noOpFuture;
        } else {
            // The wrapper that hands the periodic task to the pool
            BackgroundTask outerTask = new BackgroundTask(13, this.pool, null);
            PeriodicFutureTask scheduledFutureTask = new PeriodicFutureTask(new PeriodicTask(this, outerTask, delay, unit, command), null);
            // The wrapper is created before the task it runs because PeriodicTask needs it to
            // reschedule; the reference is filled in here.
            outerTask.secondArg = scheduledFutureTask;

            ScheduledFuture upperFuture = JarvisHolder.manager.getScheduledExecutor().schedule(outerTask, initialDelay, unit);

            // The returned scheduler future covers only the first firing, so cancelling it after
            // that stops repetition only through the PeriodicFutureTask.
            CombinedScheduledFuture result = new CombinedScheduledFuture(upperFuture, scheduledFutureTask);
            return result;
        }
    }

    @Override
    public final ScheduledFuture scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        if (this.isShutdown()) {
            return noOpFuture;
        } else {

            // The wrapper that hands the periodic task to the pool
            BackgroundTask outerTask = new BackgroundTask(13, this.pool, null);
            PeriodicFutureTask scheduledFutureTask = new PeriodicFutureTask(new PeriodicTask(this, command, outerTask, delay, unit), null);
            outerTask.secondArg = scheduledFutureTask;

            ScheduledFuture upperFuture = JarvisHolder.manager.getScheduledExecutor().schedule(outerTask, initialDelay, unit);

            CombinedScheduledFuture result = new CombinedScheduledFuture(upperFuture, scheduledFutureTask);
            return result;
        }
    }

    /**
     * Pending timer entries on the shared scheduler are not removed; they reach the shut-down pool
     * when they fire.
     */
    @Override
    public final List<Runnable> shutdownNow() {
        super.shutdownNow();
        return this.pool.shutdownNow();
    }
}
