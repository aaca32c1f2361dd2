package com.meituan.android.common.locate;

import com.meituan.android.common.kitefly.ActionTask;

/**
 * A locate start-up step run on the locate executor, chosen by code: 5 brings up the master
 * locator that a LocatorInitTask built (its providers and its stored timings; ActionTask kind 2).
 */
public final class TaskExecutor implements Runnable {
    public final int code;
    public final Object target;

    public TaskExecutor(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void run() {
        // Any other code does nothing.
        if (code == 5) {
            LocatorInitTask task = (LocatorInitTask) target;
            // Runs on the calling thread; the task's results and context must be filled before
            // this runs.
            new ActionTask(2, task.results, task.context).run();
        }
    }
}
