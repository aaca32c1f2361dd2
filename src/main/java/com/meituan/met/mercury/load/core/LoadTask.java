package com.meituan.met.mercury.load.core;

import com.meituan.met.mercury.load.repository.BaseLoadRequest;

/** One load of a request, run on a loader thread: run() performs it. */
public abstract class LoadTask implements Runnable {
    public final int kind;
    public final BaseLoadRequest loadRequest;

    protected LoadTask(int kind, BaseLoadRequest loadRequest) {
        this.kind = kind;
        this.loadRequest = loadRequest;
    }

    public abstract void performLoad();

    @Override
    public void run() {
        // run adds nothing. An exception from performLoad reaches the thread or executor running
        // the task.
        performLoad();
    }
}
