package com.dianping.nvnetwork.tunnel2;

/** Told when a pooled tunnel has missed the configured number of acks in a row. */
public interface AckTimeoutListener {
    /**
     * manager is the one whose pool holds tunnel, as in AckTimeoutTask.
     */
    void onAckTimeout(TunnelConnection tunnel, TunnelManager manager);
}
