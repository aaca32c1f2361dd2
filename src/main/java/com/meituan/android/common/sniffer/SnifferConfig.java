package com.meituan.android.common.sniffer;

import java.util.HashMap;

/**
 * Samples of the SDKs' own requests, reported as anomalies: the path, the result code and the
 * bytes sent.
 */
public final class SnifferConfig {

    /** Whether the sniffer's configuration has been loaded. */
    public static volatile boolean initialized;

    /** The network tunnel switch config (Horn's network_tunnel_switch_config) last handed in. */
    public static volatile String tunnelConfig;

    private SnifferConfig() {
    }

    /** Keeps the tunnel switch config as Horn gives it. */
    public static void handleConfig(String config) {
        tunnelConfig = config;
    }

    public static void report(int size, int code, String path) {
        // A report of size 512 with code 0 goes as module path, type "success", extras {size: 512,
        // code: 0}. Any non-zero code is type "fail".
        HashMap extras = new HashMap();
        extras.put("size", size);
        extras.put("code", code);
        ReporterProxy.INSTANCE.report("networklog", path, code == 0 ? "success" : "fail", "", "", extras);
    }

    /**
     * Reports a step of the face video upload (20 started, 21 done, 22 failed) with the reply
     * code and the verification's report fields.
     */
    public static void report(int step, int code, HashMap extras) {
        // Step and code travel as the type and describe strings, so step 20 with code 0 sends type
        // "20", describe "0".
        ReporterProxy.INSTANCE.report("yoda", "face_upload", String.valueOf(step), String.valueOf(code), "", extras);
    }

    /** Reports a step of the face ray detection (7 first ray, 9 rays done) with its status code. */
    public static void reportStatus(int step, int code, HashMap extras) {
        ReporterProxy.INSTANCE.report("yoda", "face_ray", String.valueOf(step), String.valueOf(code), "", extras);
    }

    /** Reports the ray detection's result (12 passed, 13 failed) with the rays and the action sequence. */
    public static void reportRayResult(int step, String faceRay, String actionSeq) {
        HashMap extras = new HashMap();
        extras.put("face_ray", faceRay);
        extras.put("action_seq", actionSeq);
        // No status code here. The describe field stays empty.
        ReporterProxy.INSTANCE.report("yoda", "face_ray", String.valueOf(step), "", "", extras);
    }

    /** Reports that face verification reached a stage, at the given step. */
    public static void reportEvent(int step, com.meituan.android.yoda.widget.tool.FaceVerifyStage stage, HashMap extras) {
        SnifferReporter.reportStage(step, stage, extras);
    }

    /** Reports one sample of a module's event with its value. */
    public static void report(String business, String module, String type, String describe, long value) {
        // The value goes as the report's duration.
        ReporterProxy.INSTANCE.reportDuration(business, module, type, describe, value);
    }

    /** Counts one sample of a module's event. */
    public static void record(String business, String module, String type, String describe, long count) {
        // The count goes in the duration field, just as report does. The two differ only in name.
        ReporterProxy.INSTANCE.reportDuration(business, module, type, describe, count);
    }

    /** Runs one statement on the connection, reading no rows. */
    public static void execSQL(androidx.sqlite.SQLiteConnection connection, String sql) {
        androidx.sqlite.SQLiteConnectionKt.execSQL(connection, sql);
    }
}
