/*
 * Static configuration for metric reporting: fixed flush, check, queue and sampling constants,
 * plus volatile switches and caches that callers read and write directly. isLogReportEnabled and
 * openConnection2 both run initHornConfig first, which guards its setup calls with the shared
 * initialized flag. When switchEnabled is set, report checks resolve four known report names from
 * the local flags and send every other name to the log report switch lookup.
 */
package com.dianping.monitor;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MonitorConfig2 {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static final boolean enabled = true;

    public static final int flushCount = 15;
    public static final long flushIntervalMillis = 15000L;
    public static final int maxQueueSize = 100;

    public static final int flushPeriodSeconds = 30;
    public static final long flushPeriodMillis = 30000L;

    public static final int checkCount = 15;
    public static final long checkIntervalMillis = 15000L;

    /**
     * 是否启用Http2请求
     */
    public static final boolean http2Enabled = false;
    
    // Sampling rates
    public static final float minSampleRate = 0.0f;
    public static final float maxSampleRate = 1.0f;

    public static final boolean debugEnabled = false;

    /** Whether metric items whose tags carry personal data are left out of the report. */
    public static volatile boolean checkSensitiveData = true;

    public static volatile CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    /**
     * When false, isLogReportEnabled ignores the four per-report flags below.
     */
    public static volatile boolean switchEnabled = false;
    
    public static volatile boolean baseEnabled = true;
    public static volatile boolean mobileApiEnabled = true;
    public static volatile boolean appSpeedEnabled = true;
    public static volatile boolean metricEnabled = true;

    public static volatile ConcurrentHashMap switchCache = new ConcurrentHashMap();
    public static volatile ConcurrentHashMap reportCache = new ConcurrentHashMap();

    /** The app's configured union id (the network stack's union id provider); empty when none. */
    public static String getUnionId() {
        return com.dianping.nvnetwork.NVGlobal.unionid();
    }

    public static void initHornConfig() {
        if (initialized.get()) {
            return;
        }
        // Only the thread whose compare-and-set succeeds runs the body, and callers arriving
        // meanwhile return at once.
        if (initialized.compareAndSet(false, true)) {
            dianping.com.nvlinker.c.a();
            com.meituan.android.common.locate.repo.request.a.z("CatGlobalConfig horn is null.");
            // Clearing the flag lets the next call run the setup again; if a call above throws,
            // the flag stays set and later calls return immediately.
            initialized.set(false);
        }
    }

    public static boolean isLogReportEnabled(String reportName) {
        initHornConfig();
        if (switchEnabled) {
            // Literal-first equals keeps a null name from throwing here; for example, "metric"
            // returns metricEnabled, while "crash" falls through to the switch lookup.
            if ("base".equals(reportName)) return baseEnabled;
            if ("mobileapi".equals(reportName)) return mobileApiEnabled;
            if ("metric".equals(reportName)) return metricEnabled;
            if ("appspeed".equals(reportName)) return appSpeedEnabled;
            return com.dianping.logreportswitcher.LogReportSwitch.a.i(reportName);
        }
        return com.dianping.logreportswitcher.LogReportSwitch.a.i(reportName);
    }

    public static HttpURLConnection openConnection2(String url, boolean skipInit) throws IOException {
        if (!skipInit) {
            initHornConfig();
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        initHornConfig();
        // The protocol header is only added when this constant is true.
        if (http2Enabled) {
            conn.addRequestProperty("X-Android-Protocols", "h2");
        }
        return conn;
    }
}
