package com.meituan.metrics.util.thread;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;

/**
 * The metrics SDK's own worker thread. Work handed in before start() waits and runs, in order,
 * once the thread is up.
 */
public final class MetricsThreads {

    /**
     * Volatile for the double-checked creation in getInstance.
     */
    private static volatile MetricsThreads instance;

    /**
     * Guarded by this object's lock, as handler is.
     */
    private final List<Runnable> waiting = new ArrayList<>();
    /** The metrics network pool (an ExecutorService), made by its first user. */
    public volatile Object netExecutor;
    private Handler handler;

    private MetricsThreads() {
    }

    public static MetricsThreads getInstance() {
        if (instance == null) {
            synchronized (MetricsThreads.class) {
                if (instance == null) {
                    instance = new MetricsThreads();
                }
            }
        }
        return instance;
    }

    public synchronized void start() {
        // Only the first call starts the thread; later calls return at once.
        if (handler != null) {
            return;
        }
        HandlerThread thread = new HandlerThread("metrics-thread");
        thread.start();
        handler = new Handler(thread.getLooper());
        // Waiting tasks are posted in the order they came in. This happens under the lock, so a
        // concurrent execute can't slip ahead of them.
        for (Runnable task : waiting) {
            handler.post(task);
        }
        waiting.clear();
    }

    /** The worker thread's looper; starts the thread if it isn't up yet. */
    public synchronized android.os.Looper getLooper() {
        // Uses the same lock as start, so handler is set before it is read.
        start();
        return handler.getLooper();
    }

    /** Runs the task on the worker thread; what it throws is logged. */
    public void execute(java.util.concurrent.Callable<?> task) {
        execute(() -> {
            try {
                task.call();
            } catch (Exception e) {
                // Only Exception is caught; an Error still escapes onto the worker thread.
                android.util.Log.w("metrics-thread", "task failed", e);
            }
        });
    }

    public void post(Runnable task) {
        execute(task);
    }

    public void submit(Runnable task) {
        execute(task);
    }

    public synchronized void execute(Runnable task) {
        // Before start, a task only waits in the list; it runs once start or getLooper is called.
        if (handler == null) {
            waiting.add(task);
        } else {
            handler.post(task);
        }
    }
}
