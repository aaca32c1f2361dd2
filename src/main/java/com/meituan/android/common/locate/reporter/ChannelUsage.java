package com.meituan.android.common.locate.reporter;

import android.content.Context;

import com.sankuai.meituan.location.collector.LocationCollectorManager;

/**
 * The location reporter of this process (its log lines call it LocationInfoReporter): it runs the collector (LocationCollectorManager) while
 * the user agrees to reporting (ReportSwitch).
 */
public final class ChannelUsage {
    private static volatile ChannelUsage instance;
    /**
     * One collector per reporter, created with the singleton.
     */
    public final LocationCollectorManager collector = new LocationCollectorManager();
    /** Set while the collector runs because the app is in front; guarded by this reporter. */
    public boolean foregroundCollecting;

    private ChannelUsage() {
    }

    /** The reporter, or null without a context. */
    public static ChannelUsage getInstance(Context context) {
        // A null context gives null even after the reporter exists.
        if (context == null) {
            return null;
        }
        if (instance == null) {
            synchronized (ChannelUsage.class) {
                if (instance == null) {
                    instance = new ChannelUsage();
                }
            }
        }
        return instance;
    }

    /** Starts collecting while the app is in front, when reporting is allowed. */
    public void startCollectForeground(Context context) {
        if (ReportSwitch.isReportEnabled(context)) {
            // The switch is checked outside the lock. Starting the collector and setting the flag
            // happen together under the reporter's lock.
            synchronized (this) {
                collector.start();
                foregroundCollecting = true;
            }
        }
    }
}
