package com.meituan.android.common.sniffer;

import java.util.HashMap;

/**
 * Samples of the SDKs' own requests, reported as anomalies: the path, the result code and the
 * bytes sent.
 */
public final class SnifferConfig {

    /** Whether the sniffer's configuration has been loaded. */
    public static volatile boolean initialized;

    private SnifferConfig() {
    }

    public static void report(int size, int code, String path) {
        HashMap extras = new HashMap();
        extras.put("size", size);
        extras.put("code", code);
        ReporterProxy.INSTANCE.report("networklog", path, code == 0 ? "success" : "fail", "", "", extras);
    }

    /** Reports one sample of a module's event with its value. */
    public static void report(String business, String module, String type, String describe, long value) {
        ReporterProxy.INSTANCE.reportDuration(business, module, type, describe, value);
    }

    /** Counts one sample of a module's event. */
    public static void record(String business, String module, String type, String describe, long count) {
        ReporterProxy.INSTANCE.reportDuration(business, module, type, describe, count);
    }

    /** Runs one statement on the connection, reading no rows. */
    public static void execSQL(androidx.sqlite.SQLiteConnection connection, String sql) {
        androidx.sqlite.SQLiteConnectionKt.execSQL(connection, sql);
    }
}
