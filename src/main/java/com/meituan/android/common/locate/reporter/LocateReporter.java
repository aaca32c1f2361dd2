package com.meituan.android.common.locate.reporter;

/**
 * Takes a locate result code to report.
 */
public interface LocateReporter {
    /**
     * Codes are passed on as given; no range is checked here.
     */
    void report(int code);
}
