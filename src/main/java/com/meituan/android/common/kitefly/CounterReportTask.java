/*
 * Defers one counter increment: run() maps mode to a fixed counter name and passes it, with
 * category, to MainProcessKiteflyApi.addCount, so the increment can be handed off as a Runnable.
 */
package com.meituan.android.common.kitefly;

public final class CounterReportTask implements Runnable {
    // Selects which counter key is incremented in run()
    public final int mode;
    public final MainProcessKiteflyApi reporter;
    public final int category;

    public CounterReportTask(MainProcessKiteflyApi reporter, int category, int mode) {
        this.mode = mode;
        this.reporter = reporter;
        this.category = category;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                reporter.addCount(category, "rtToReporter");
                return;
            case 1:
                reporter.addCount(category, "rtNetThreadSuccess");
                return;
            case 2:
                reporter.addCount(category, "metrics_count");
                return;
            case 3:
                reporter.addCount(category, "dbInsertErrorCount");
                return;
            case 4:
                reporter.addCount(category, "insertDBFailedCount");
                return;
            // Any mode outside 0 to 4, negatives included, falls through to the rt2DBCount
            // counter.
            default:
                reporter.addCount(category, "rt2DBCount");
        }
    }
}
