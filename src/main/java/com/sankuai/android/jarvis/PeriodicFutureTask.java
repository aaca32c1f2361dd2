package com.sankuai.android.jarvis;

import java.util.concurrent.FutureTask;

/**
 * A {@link FutureTask} that wraps a {@link PeriodicTask} and always invokes
 * runAndReset() so it can run repeatedly.
 */
public final class PeriodicFutureTask extends FutureTask {

    public PeriodicFutureTask(Runnable runnable, Object result) {
        super(runnable, result);
    }

    @Override
    public final void run() {
        this.runAndReset();
    }
}
