package com.meituan.metrics.laggy.anr;

import android.content.Context;

import com.meituan.metrics.util.thread.MetricsThreads;

/**
 * The ANR monitor the lag task carries when ANR detection is on: start installs the native signal
 * ANR handler once, on the metrics thread.
 */
public final class AnrMonitor {
    public static final AnrMonitor INSTANCE = new AnrMonitor();

    /** Set from the horn config: whether an ANR with an empty error state is still reported. */
    public static volatile boolean reportEmptyErrorStateEnabled;

    public volatile Context context;
    private boolean started;

    private AnrMonitor() {
    }

    public synchronized void start(Context context) {
        if (started) {
            return;
        }
        started = true;
        this.context = context;
        MetricsThreads.getInstance().execute(new AnrSetupTask(0));
    }
}
