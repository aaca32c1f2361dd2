package com.meituan.android.common.locate.api;

import com.meituan.android.common.locate.util.LogUtils;

/**
 * The location SDK's event points: the triggers and system callbacks name each event as it
 * happens (report), and the broadcast receivers record theirs (record); each goes to the SDK's
 * debug log.
 */
public final class LocateStatistics {
    private LocateStatistics() {
    }

    /**
     * Only writes to the debug log; nothing is sent or stored.
     */
    public static void report(String event) {
        LogUtils.d("LocateStatistics report: " + event);
    }

    /**
     * Same output as report, with its own prefix so receiver events can be told apart.
     */
    public static void record(String event) {
        LogUtils.d("LocateStatistics record: " + event);
    }
}
