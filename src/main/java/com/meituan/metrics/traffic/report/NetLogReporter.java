/*
 * Holds volatile switches and settings for network log reporting, and sends one tagged log through
 * Babel on the fixed channel "p14".
 */
package com.meituan.metrics.traffic.report;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.common.metricx.config.MetricXConfigBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONObject;

public final class NetLogReporter {

    /**
     * Volatile, so a change made on one thread is seen by readers on other threads without
     * locking.
     */
    public volatile boolean enabled = true;
    public volatile boolean reportEnabled = true;

    public volatile boolean debugMode = false;

    public volatile long intervalSeconds = 600;

    public volatile int sampleRate = MetricXConfigBean.NET_SAMPLE_RATE_DEFAULT;

    public final Random random;

    public final ArrayList pendingLogs;

    /** Listeners told of each network log before it is built. */
    public final ArrayList listeners = new ArrayList();

    public NetLogReporter() {
        random = new Random();
        pendingLogs = new ArrayList();
    }

    /**
     * details must be non-null because its toString() is taken; tags are passed on unchanged as
     * the optional map.
     */
    public static void report(String tag, HashMap tags, JSONObject details) {
        Log.Builder builder = new Log.Builder("");
        builder.reportChannel("p14");
        builder.tag(tag);
        builder.lv4LocalStatus(true);
        builder.optional(tags);
        builder.details(details.toString());
        Log log = builder.build();
        Babel.logMessage(log);
    }

}
