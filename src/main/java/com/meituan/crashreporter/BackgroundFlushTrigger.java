/*
 * Responds to onBackground by scheduling a mode-1 FlushTask for its crash report manager, with no
 * delay, on the shared thread manager's executor.
 */
package com.meituan.crashreporter;

import com.meituan.android.common.metricx.helpers.BackgroundListener;
import com.meituan.android.common.metricx.task.ThreadManager;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class BackgroundFlushTrigger implements BackgroundListener {
    public final CrashReportManager owner;

    @Override // com.meituan.android.common.metricx.helpers.BackgroundListener
    public final void onBackground() {
        CrashReportManager manager = this.owner;
        ThreadManager threadManager = ThreadManager.getInstance();
        FlushTask task = new FlushTask(manager, 1);
        // If the thread manager has not started or has no executor, the task built above is
        // dropped and nothing runs.
        if (threadManager.started) {
            ScheduledExecutorService executor = threadManager.executor;
            if (executor != null) {
                executor.schedule(task, 0L, TimeUnit.MILLISECONDS);
            }
        }
    }

    public BackgroundFlushTrigger(CrashReportManager crashManager) {
        this.owner = crashManager;
    }
}
