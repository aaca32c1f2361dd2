/*
 * Runs one of several actions on a LogBatchManager, picked by the type code, which also sets the
 * label the timeout watcher reports.
 */
package com.meituan.android.common.kitefly;

public final class NrtActionTask extends TimeoutTask {

    public final int type;
    public final LogBatchManager reporter;


    public  NrtActionTask(LogBatchManager reporter, int type) {
        // Types 1, 2 and 3 get their own labels; 0 and any other value share the TimeoutAction
        // label.
        super(reporter, type == 1 ? "ConsumerNRT#actionLogPool2DB" : (type == 2 ? "ConsumerNRT#realReadReporter" :(type==3? "readAndReporter" : "ConsumerNRT#TimeoutAction")));
        this.type = type;
        this.reporter = reporter;

    }

    @Override
    public final void doWork() {
        switch (type) {
            case 1:
                // Type 1 prepares the holder, runs the flush and then drains pending entries, in
                // that order.
                ReporterHolder.instance.prepare();
                this.reporter.flushRunnable.run();
                LogBatchManager.drainPending(this.reporter);
                break;
            case 2:
                this.reporter.uploadStoredLogs();
                break;
            // Type 3 and unknown codes upload stored logs, the same as type 2.
            default:
                this.reporter.uploadStoredLogs();
                break;

            case 0:
                this.reporter.logger.d("ConsumerNRT", "message timeout");
                LogBatchManager.drainPending(this.reporter);
                // Type 0 logs the timeout, drains pending entries and only then clears
                // flushScheduled.
                this.reporter.flushScheduled.set(false);
        }
    }

}
