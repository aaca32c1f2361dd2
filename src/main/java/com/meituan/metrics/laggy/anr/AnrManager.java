package com.meituan.metrics.laggy.anr;

import com.meituan.android.common.babel.BabelReporter;
import com.meituan.android.common.kitefly.Log;

import java.util.HashMap;

/**
 * Reports ANRs as log events tagged "anr", and keeps when the last one was reported and whether
 * the frame-timing detector found it, so that the same ANR read back from the exit info is not
 * reported twice.
 */
public final class AnrManager {
    public static final AnrManager instance = new AnrManager();

    public volatile long lastAnrTime;
    public volatile boolean vsyncUsed;

    private AnrManager() {
    }

    public void reportAnr(AnrRecord record) {
        // Set before the log is built, so it is updated even if sending fails.
        lastAnrTime = record.timestamp;
        HashMap options = new HashMap();
        options.put("mainStack", record.mainStack);
        options.put("anrType", record.type);
        options.put("ts", record.timestamp);
        // The trace is the log body; the main stack, type and time travel as its options.
        BabelReporter.report(new Log.Builder(record.trace).optional(options).tag("anr").build());
    }
}
