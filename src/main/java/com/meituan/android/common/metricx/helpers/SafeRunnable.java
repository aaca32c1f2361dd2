/*
 * Wraps a task so that any Throwable it throws is caught and passed, wrapped in a
 * ProviderRunnable, to an executor from Jarvis.obtainExecutor instead of leaving run.
 */
package com.meituan.android.common.metricx.helpers;

import com.meituan.android.common.locate.provider.ProviderRunnable;
import com.sankuai.android.jarvis.Jarvis;

public class SafeRunnable implements Runnable {

    public final Runnable task;

    public SafeRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Throwable e) {
            Jarvis.obtainExecutor().execute(new ProviderRunnable(5, e));
        }
    }

}
