package com.dianping.nvnetwork;

/**
 * The tunnel connections' settings: how long a tunnel may stay quiet before a heartbeat (ms), how
 * many idle selects end the selector thread, how many ack timeouts in a row drop a tunnel, whether
 * the push channel of its own is on (off: the push service wakes the tunnel instead), and whether
 * tunnels run without the secure handshake. One shared instance.
 */
public final class NetworkConfig extends MMKVHelper {
    /**
     * Volatile, as double-checked locking in getInstance() needs it.
     */
    private static volatile NetworkConfig instance;

    /**
     * 30000 ms, or 30 s, of quiet before a heartbeat.
     */
    public volatile int heartbeatInterval = 30000;
    public volatile int maxIdleSelectCount = 12;
    public volatile int maxAckTimeoutCount = 3;
    public volatile boolean sharkPushEnabled;
    public volatile boolean plainMode;

    public static NetworkConfig getInstance() {
        if (instance == null) {
            synchronized (NetworkConfig.class) {
                if (instance == null) {
                    instance = new NetworkConfig();
                }
            }
        }
        return instance;
    }
}
