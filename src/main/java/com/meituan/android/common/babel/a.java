package com.meituan.android.common.babel;

import com.meituan.android.common.kitefly.Log;

/**
 * Short-named entry of the log-event reporter: b tells whether the reporter is up, h reports an
 * event at once, f queues it for the next batch.
 */
public final class a {
    public static volatile boolean b;

    public a() {
    }

    public static void h(Log log) {
        BabelReporter.report(log);
    }

    /**
     * Queues without scheduling a flush, so the event leaves with the next report. The event is
     * dropped while no reporter is set.
     */
    public static void f(Log log) {
        BabelReporter reporter = BabelReporter.instance;
        if (reporter != null && log != null) {
            reporter.pending.add(log);
        }
    }
}
