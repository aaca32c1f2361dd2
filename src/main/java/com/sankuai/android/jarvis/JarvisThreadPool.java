package com.sankuai.android.jarvis;

import java.util.HashSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The main pool. It keeps its own run state in count (the executor's state bits: below
 * 0x40000000 while running or shutting down) and its live worker threads in workers, both
 * guarded by lock, so Jarvis.getPoolSize can read them.
 */
public final class JarvisThreadPool extends ThreadPoolExecutor implements JarvisExecutor {
    public static final Object DEFAULT = new Object();

    /**
     * These use ThreadPoolExecutor's control-word layout: -1 << 29 is 0xE0000000, which is
     * negative, and 3 << 29 is 0x60000000.
     */
    private static final int RUNNING = -1 << 29;
    private static final int TERMINATED = 3 << 29;

    public final ReentrantLock lock = new ReentrantLock();
    public final AtomicInteger count = new AtomicInteger(RUNNING);
    public final HashSet<Thread> workers = new HashSet<>();

    /**
     * The last two arguments are accepted but not used.
     */
    public JarvisThreadPool(int corePoolSize, int maximumPoolSize, BlockingQueue<Runnable> workQueue,
                            ThreadFactory threadFactory, Object rejectHandler, Object listener) {
        // Threads above the core size that stay idle for 10 seconds exit.
        super(corePoolSize, maximumPoolSize, 10L, TimeUnit.SECONDS, workQueue, threadFactory);
        // This replaces the factory given to super. Threads still come from threadFactory, but
        // each runs this wrapper around its worker.
        setThreadFactory(runnable -> threadFactory.newThread(() -> {
            Thread current = Thread.currentThread();
            // Registering before run means the thread is counted while its first task runs. The
            // finally removes it even when the worker throws.
            add(current);
            try {
                runnable.run();
            } finally {
                lock.lock();
                try {
                    workers.remove(current);
                } finally {
                    lock.unlock();
                }
            }
        }));
    }

    private void add(Thread thread) {
        lock.lock();
        try {
            workers.add(thread);
        } finally {
            lock.unlock();
        }
    }

    @Override
    protected void terminated() {
        // ThreadPoolExecutor calls this once, after the last worker has exited and the queue is
        // empty.
        count.set(TERMINATED);
    }
}
