/*
 * Represents a task that was never scheduled: get returns null at once without blocking, cancel
 * and isCancelled report true, getDelay is zero, and compareTo treats every Delayed as equal.
 */
package com.sankuai.android.jarvis;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Returned by {@link JarvisScheduledExecutor} once it is shut down; it reports itself
 * as cancelled and has no result.
 */
public final class NoOpScheduledFuture implements ScheduledFuture {
    @Override
    public final Object get() {
        return null;
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) {
        return null;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return true;
    }

    @Override
    public final int compareTo(Object o) {
        // The cast is kept for its check: a non-Delayed argument throws ClassCastException.
        Delayed delayed = (Delayed) o;
        return 0;
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        return 0L;
    }

    @Override
    public final boolean isCancelled() {
        return true;
    }

    @Override
    public final boolean isDone() {
        return false;
    }
}
