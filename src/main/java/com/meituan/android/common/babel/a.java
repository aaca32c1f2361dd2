package com.meituan.android.common.babel;

import com.meituan.android.common.kitefly.Log;

/**
 * Short-named entry of the log-event reporter: h reports an event at once.
 */
public final class a {
    private a() {
    }

    public static void h(Log log) {
        BabelReporter.report(log);
    }
}
