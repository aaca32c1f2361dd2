package com.meituan.android.common.locate.platform.sniffer;

import com.meituan.android.common.sniffer.ReporterProxy;

/**
 * Reports a failed gears request: the failure code (1 no signals, 3 request error, 5 bad
 * response, 10 socket error) and its message, through the sniffer.
 */
public final class SnifferReporter {
    private SnifferReporter() {
    }

    public static void report(int code, String message) {
        // The code is sent as text in the fourth argument and the message in the fifth.
        ReporterProxy.INSTANCE.report("locate", "gears_request", "failed", String.valueOf(code), message, null);
    }
}
