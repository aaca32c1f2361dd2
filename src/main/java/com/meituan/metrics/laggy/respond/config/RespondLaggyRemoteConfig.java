package com.meituan.metrics.laggy.respond.config;

import android.os.SystemClock;

import java.util.List;

/**
 * The respond-laggy monitor's remote config (Horn "metrics_respondLaggy", key "respondLaggy"):
 * whether it is on, the pages it leaves out, how long a response may take before it counts as a
 * timeout, and from how long a response counts as laggy; times in ms.
 */
public final class RespondLaggyRemoteConfig {

    public boolean enable;
    public List<String> whiteList;
    public long timeout = 5000L;
    public long laggyThreshold = 300L;

    /** The config used until the remote one comes: off. */
    public static RespondLaggyRemoteConfig defaultConfig() {
        // All defaults: off, no white list, 5000 ms timeout, 300 ms laggy threshold.
        return new RespondLaggyRemoteConfig();
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean inWhiteList(String pageName) {
        // Without a white list no page is left out.
        return whiteList != null && whiteList.contains(pageName);
    }

    public long getTimeout() {
        return timeout;
    }

    /**
     * How long the response that started at startTime (uptime ms, as touch events give it) has
     * taken, when that is laggy; 0 when it is not.
     */
    public long getReportLaggyTimeByStartTime(long startTime) {
        long elapsed = SystemClock.uptimeMillis() - startTime;
        // Example: start 1000, now 1350 gives 350; now 1200 gives 0. Exactly the threshold counts
        // as laggy.
        return elapsed >= laggyThreshold ? elapsed : 0L;
    }
}
