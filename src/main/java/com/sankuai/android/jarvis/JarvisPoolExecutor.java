package com.sankuai.android.jarvis;

import com.dianping.nvlbservice.WrapperHolder;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A named parallel pool handed out while Jarvis is active. Its tasks run on the main Jarvis pool,
 * each wrapped with the pool's name and options (x kind 7), at most the maximum pool size at a
 * time; the others wait in pendingQueue, and a task that ends starts the next (dispatcher's
 * onTaskComplete).
 */
public final class JarvisPoolExecutor extends ThreadPoolExecutor {
    public final String name;
    public final JarvisTaskConfig taskConfig = new JarvisTaskConfig();
    public final AtomicInteger activeCount = new AtomicInteger();
    public final Object queueLock = new Object();
    public final Queue<Runnable> pendingQueue = new LinkedList<>();
    public final WrapperHolder dispatcher = new WrapperHolder(this);

    /**
     * ThreadPoolExecutor throws IllegalArgumentException if core is negative, max is not positive,
     * max is below core, or keepAliveTime is negative.
     */
    public JarvisPoolExecutor(String name, int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                              ThreadCallback callback) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, new LinkedBlockingQueue<Runnable>(),
                new NamedThreadFactory(name, callback));
        this.name = name;
        // Without a callback, tasks keep the default priority of 0.
        if (callback != null) {
            taskConfig.priority = callback.priority;
        }
    }

    @Override
    public void execute(Runnable command) {
        // The task is queued under queueLock before a slot is taken, so the dispatcher finds it
        // when it starts waiting tasks.
        synchronized (queueLock) {
            pendingQueue.offer(command);
        }
        // onTaskComplete gives a slot back and starts waiting tasks while slots are free; taking a
        // slot first leaves it only starting them.
        activeCount.incrementAndGet();
        dispatcher.onTaskComplete();
    }
}
