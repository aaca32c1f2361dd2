package com.sankuai.meituan.location.collector.utils;

/** A job a tunnel connection posts to run later (its connect timeout); it runs the given action. */
public final class DelayedTask implements Runnable {
    public final Runnable action;

    public DelayedTask(Runnable action) {
        this.action = action;
    }

    @Override
    public void run() {
        // The constructor accepts a null action, which throws only here.
        action.run();
    }
}
