package com.meituan.crashreporter.crash;

import java.util.Map;

/**
 * Receives the crashes Snare catches and, while enabled, has its collector keep each one for the
 * report.
 */
public final class CrashHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();

    public volatile boolean enabled;
    public volatile CrashCollector collector;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void onCrash(Thread thread, String type, String stackTrace, Map<String, String> info, boolean background) {
        // Read once into a local, so a concurrent change between the check and the save can't
        // yield null.
        CrashCollector collector = this.collector;
        if (enabled && collector != null) {
            collector.save(thread, type, stackTrace, info, background);
        }
    }
}
