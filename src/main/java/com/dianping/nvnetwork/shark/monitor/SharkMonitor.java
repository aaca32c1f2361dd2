package com.dianping.nvnetwork.shark.monitor;

import android.content.Context;

import androidx.media3.exoplayer.audio.t;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Rates the network in the main process; one a process, started at most once. The net monitor
 * tells it each new level (1 no network, 2 bad to 5 excellent) with the stats it came from; it
 * becomes the net monitor's listener when it is made.
 */
public final class SharkMonitor {
    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile SharkMonitor instance;

    public final Context context;
    public final AtomicBoolean started = new AtomicBoolean(false);
    public volatile int level;
    public volatile SampleStats stats;
    /** The download-rate meter of the requests in flight. */
    public final t storage = new t();
    /**
     * Its network report, scheduled once the monitor starts; no minimum delay is configured, so
     * the delay a schedule call gives applies.
     */
    public final ReportScheduler reportScheduler = new ReportScheduler(0, 0, 0, this);

    private SharkMonitor(Context context) {
        this.context = context;
        // Only the process-wide instance becomes the net monitor's listener; the level constructor
        // skips this.
        NetMonitor.getInstance().listener = this;
    }

    /** A monitor of its own (Horn's), not the net monitor's listener, that rates the network at level until told otherwise. */
    public SharkMonitor(int level) {
        // A monitor built this way has no context.
        this.context = null;
        this.level = level;
    }

    public static SharkMonitor getInstance(Context context) {
        // The context matters only on the first call; later calls return the first instance,
        // whatever context they pass.
        if (instance == null) {
            synchronized (SharkMonitor.class) {
                if (instance == null) {
                    instance = new SharkMonitor(context);
                }
            }
        }
        return instance;
    }

    /** Samples are taken only once the monitor was started (when its setting enables it). */
    public boolean isEnabled() {
        // A monitor that was never started reports disabled, even when it has a level.
        return started.get();
    }

    public void notifyLevel(int level, SampleStats stats) {
        // stats is written before level, so a reader that reads level and then stats sees stats at
        // least as new as that level.
        this.stats = stats;
        this.level = level;
    }
}
