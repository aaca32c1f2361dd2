package com.meituan.android.common.kitefly;

import com.meituan.android.common.babel.BabelReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports a part's failures as log events tagged with the part's name: the error's stack and the
 * extras go with each, and at most limit of them go out in any window of intervalMillis, so a
 * failure that repeats does not flood the collector.
 */
public final class KiteflyReporter {
    public final String name;
    public final int limit;
    public final long intervalMillis;
    private long windowStart;
    private int sentInWindow;

    public KiteflyReporter(String name, int limit, long intervalMillis) {
        this.name = name;
        this.limit = limit;
        this.intervalMillis = intervalMillis;
    }

    public void report(Throwable error, Map extras) {
        synchronized (this) {
            long now = System.currentTimeMillis();
            // windowStart begins at 0, so the first report opens a window. Example: with limit 5
            // and intervalMillis 60000, a sixth report within a minute of windowStart is dropped,
            // and the count starts over once 60000 ms have passed.
            if (now - windowStart >= intervalMillis) {
                windowStart = now;
                sentInWindow = 0;
            }
            // A limit of 0 or less drops every report.
            if (sentInWindow >= limit) {
                return;
            }
            sentInWindow++;
        }
        // The options and the send are built outside the lock, so a slow report does not hold up
        // other callers that are only counting.
        HashMap options = new HashMap();
        if (extras != null) {
            options.putAll(extras);
        }
        if (error != null) {
            options.put("stack", android.util.Log.getStackTraceString(error));
        }
        BabelReporter.report(new Log.Builder(error == null ? "" : String.valueOf(error)).optional(options).tag(name).build());
    }

    /** Reports a consumer's failure, with the message when there is one. */
    public void handle(Throwable error, String message) {
        report(error, message == null ? null : java.util.Collections.singletonMap("message", message));
    }

    public void reportError(Throwable error, Map extras) {
        report(error, extras);
    }
}
