package com.sankuai.meituan.location.collector.utils;

import com.dianping.monitor.metric.MetricSender;
import com.meituan.android.common.locate.locator.trigger.TaskRunnable;

/**
 * A task whose kind selects what it runs, in the kinds its callers use: 7 is the metric sender's
 * timed flush, which hands the flush (trigger TaskRunnable kind 8) to the sender's executor.
 */
public final class SwitchRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public SwitchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                // Hands the flush off rather than running it here, so it runs on the sender's
                // executor.
                MetricSender.EXECUTOR.execute(new TaskRunnable(8, target));
        }
    }
}
