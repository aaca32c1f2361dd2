package com.meituan.android.yoda.monitor.report;

import android.content.Context;

import com.google.gson.JsonObject;
import com.meituan.android.common.kitefly.Log;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * The verification SDK's monitor events: a named event with its result code, its kind and its
 * details goes to the log-event reporter (Babel) under the "yoda" tag. The download service names
 * its files through it too: a task's file is the MD5 of its task id with the id's extension, in
 * the app's download folder.
 */
public final class MonitorReporter {
    public static final String TAG = "yoda";

    private MonitorReporter() {
    }

    public static void report(String name, int code, int kind, JsonObject details) {
        Map<String, Object> optional = new HashMap<>();
        optional.put("kind", kind);
        if (details != null) {
            optional.put("details", details.toString());
        }
        // kind is always included; details only when given, as its JSON text.
        com.meituan.android.common.babel.a.h(new Log.Builder(name).tag(TAG).value(code).optional(optional).build());
    }

    /** A failover step's log point (the failover fetchers); its calls carry no text, so none is written. */
    public static void log() {
    }

    /**
     * Whether a request may fail over to HTTP only on a tunnel error: a POST, PUT or DELETE that
     * does not allow failover after sending.
     */
    public static boolean isFailoverRestricted(com.dianping.nvnetwork.Request request) {
        // A null request is never restricted, and neither is a request that allows failover after
        // sending.
        if (request == null || request.isPostFailOver()) {
            return false;
        }
        String method = request.method();
        // Method names are compared case-sensitively, so "post" does not count.
        return "POST".equals(method) || "PUT".equals(method) || "DELETE".equals(method);
    }

    /** The MD5 of the task id in hex, as the file's name. */
    public static String getFileName(String taskId) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(taskId.getBytes("UTF-8"));
            // %032x keeps leading zeros, so the name is always 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // Falls back to the id's hash code as decimal text, so a name is still returned.
            return String.valueOf(taskId.hashCode());
        }
    }

    /** The extension of the task id's last path segment with its dot, or "". */
    public static String getFileSuffix(String taskId) {
        String path = taskId;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String segment = path.substring(path.lastIndexOf('/') + 1);
        int dot = segment.lastIndexOf('.');
        // dot > 0 ignores a leading dot, so ".hidden" has no suffix. "a/b/file.tar.gz?x=1" gives
        // ".gz".
        return dot > 0 ? segment.substring(dot) : "";
    }

    /** The app's download folder, made when missing; null when it cannot be made. */
    public static String getDownloadDir(Context context) {
        File base = context.getExternalFilesDir("download");
        // Falls back to internal storage when external storage is unavailable.
        File dir = base != null ? base : new File(context.getFilesDir(), "download");
        return dir.exists() || dir.mkdirs() ? dir.getAbsolutePath() : null;
    }

    /** The class itself when the Kotlin compiler made it (it carries Kotlin's metadata), else null. */
    public static Class<?> createKotlinClass(Class<?> klass) {
        return klass.isAnnotationPresent(kotlin.Metadata.class) ? klass : null;
    }
}
