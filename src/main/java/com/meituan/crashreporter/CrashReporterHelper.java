package com.meituan.crashreporter;

import com.meituan.android.common.babel.BabelReporter;
import com.meituan.android.common.kitefly.Log;

import java.util.HashMap;

/**
 * Reports a permission call of the privacy layer, with the business that made it and the two
 * report strings the permission task carries, as a log tagged "permission".
 */
public final class CrashReporterHelper {

    private CrashReporterHelper() {
    }

    public static void report(String permissionId, String businessId, String arg, String extra) {
        // The permission id goes both into the options and into the log builder. Null arguments
        // are kept as null values.
        HashMap<String, Object> options = new HashMap<>();
        options.put("permission", permissionId);
        options.put("business", businessId);
        options.put("arg", arg);
        options.put("extra", extra);
        BabelReporter.report(new Log.Builder(permissionId).optional(options).tag("permission").build());
    }
}
