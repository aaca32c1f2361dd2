package com.meituan.android.common.sniffer.report;

import com.meituan.android.common.kitefly.KiteflyReporter;

import java.util.HashMap;

/**
 * Reports the sniffer's own failures, with the step that failed, as log events (at most one a
 * minute).
 */
public final class ErrorReporter {
    public static final KiteflyReporter reporter = new KiteflyReporter("sniffer_exception", 1, 60000L);

    private ErrorReporter() {
    }

    public static void reportException(String step, Throwable error) {
        HashMap extras = new HashMap();
        extras.put("step", step);
        // The step travels in the extras so failures can be grouped by where they happened.
        reporter.report(error, extras);
    }
}
