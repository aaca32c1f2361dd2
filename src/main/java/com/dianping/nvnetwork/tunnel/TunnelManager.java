package com.dianping.nvnetwork.tunnel;

/**
 * The tunnel's start-up entry: init runs once a process, at network start-up.
 */
public final class TunnelManager {
    public static volatile boolean initialized;

    /**
     * Calling it again only sets the flag again.
     */
    public static synchronized void init() {
        initialized = true;
    }
}
