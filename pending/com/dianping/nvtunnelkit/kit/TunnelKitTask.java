package com.dianping.nvtunnelkit.kit;

import com.meituan.metrics.laggy.LaggyTask;

import java.util.ArrayList;

/**
 * The ANR check of one main-looper message, run some time after the message started (startTime):
 * a message that still runs then, with its check still pending, is reported to the task's ANR
 * monitor with the stacks sampled so far, under the given type.
 */
public final class TunnelKitTask implements Runnable {
    public final LaggyTask task;
    public final long startTime;
    public final int type;

    public TunnelKitTask(LaggyTask task, long startTime, int type) {
        this.task = task;
        this.startTime = startTime;
        this.type = type;
    }

    @Override
    public void run() {
        if (!task.running || task.startTime != startTime || !task.extraCheckPending || task.anrMonitor == null) {
            return;
        }
        task.extraCheckPending = false;
        task.anrMonitor.onAnrEvent(System.currentTimeMillis(), "main thread blocked", new ArrayList<>(task.stackTraces), type, null);
    }
}
