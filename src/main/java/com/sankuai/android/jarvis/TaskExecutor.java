package com.sankuai.android.jarvis;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A named pool handed out while Jarvis is active; its threads are named after the pool.
 */
public final class TaskExecutor extends ThreadPoolExecutor {
    public final String name;

    public TaskExecutor(String name, int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                        ThreadCallback callback) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, new LinkedBlockingQueue<Runnable>(),
                new NamedThreadFactory(name, callback));
        this.name = name;
    }
}
