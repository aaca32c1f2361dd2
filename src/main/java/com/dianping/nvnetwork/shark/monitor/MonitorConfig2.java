package com.dianping.nvnetwork.shark.monitor;

/**
 * The network monitor's settings: whether it runs, and the host it reports to. Off until a config
 * turns it on.
 */
public final class MonitorConfig2 {
    private static final MonitorConfig2 instance = new MonitorConfig2();

    /**
     * Volatile, so a change on one thread is seen on the others without locking.
     */
    public volatile boolean enabled;
    public volatile String host;

    public static MonitorConfig2 getInstance() {
        return instance;
    }
}
