package com.meituan.crashreporter;

/**
 * One round of crash reporting on the scheduler: mode 1 is the round right after start-up, mode 0
 * the periodic one.
 */
public final class ReportTask implements Runnable {

    public final CrashReportManager manager;
    public final int mode;

    public ReportTask(CrashReportManager manager, int mode) {
        this.manager = manager;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Both modes run the same round. The number delivered is not kept.
        manager.reportPending();
    }
}
