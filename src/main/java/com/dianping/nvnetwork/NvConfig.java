package com.dianping.nvnetwork;

/**
 * The network stack's config state; the shark monitor reads it to have this class loaded before it
 * samples.
 */
public final class NvConfig {
    /**
     * Volatile, so a state set on one thread is seen where the monitor samples.
     */
    public static volatile int state;

    private NvConfig() {
    }
}
