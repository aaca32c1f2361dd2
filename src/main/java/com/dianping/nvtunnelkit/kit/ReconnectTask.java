package com.dianping.nvtunnelkit.kit;

/**
 * The tunnel kit's reconnect timer (TaskRunnable kind 19): while the kit is open and its connection
 * is down, reconnectRunnable is posted again, each time a little later (attempts count up to 14).
 */
public final class ReconnectTask {
    public final TunnelKit owner;
    public final String tag;
    public final Runnable reconnectRunnable;
    public int reconnectAttempts;

    public ReconnectTask(TunnelKit owner, String tag, Runnable reconnectRunnable) {
        this.owner = owner;
        this.tag = tag;
        this.reconnectRunnable = reconnectRunnable;
    }

    /** A reconnect is due while the kit's connection is not ready. */
    public boolean shouldReconnect() {
        // Only the kit's ready flag decides, not the number of attempts.
        return !owner.state.ready;
    }
}
