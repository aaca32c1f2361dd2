package com.meituan.android.common.sniffer;

/**
 * Reports a module's normal event (with a count) or abnormal event (with a log text) through the
 * installed sniffer reporter.
 */
public final class SnifferClient {
    private SnifferClient() {
    }

    public static void reportNormal(String business, String module, String type, String describe, long count) {
        // The count travels as the report's duration field.
        SnifferReporter.report(business, module, type, describe, count);
    }

    public static void reportAbnormal(String business, String module, String type, String describe, String log) {
        // Abnormal reports carry no extras beyond the reporter's custom fields.
        ReporterProxy.INSTANCE.report(business, module, type, describe, log, null);
    }
}
