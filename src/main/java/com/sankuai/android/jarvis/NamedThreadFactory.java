package com.sankuai.android.jarvis;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names each thread after the pool with a running number, e.g. J-1, J-2.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final ThreadCallback callback;
    private final AtomicInteger number = new AtomicInteger();

    public NamedThreadFactory(String name, ThreadCallback callback) {
        this.name = name;
        this.callback = callback;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // The counter is incremented before use, so the first thread is name-1. Numbering is per
        // factory, so two factories with the same name repeat numbers.
        return new Thread(runnable, name + "-" + number.incrementAndGet());
    }
}
