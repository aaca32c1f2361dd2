package com.dianping.nvnetwork.tunnel2;

import com.dianping.nvnetwork.tunnel.Encrypt.SecureProtocolData;

/**
 * Runs when a frame sent on a tunnel got no ack in time (TaskRunnable kind 16): the frame, the
 * tunnel it went on and the manager whose pool holds that tunnel.
 */
public final class AckTimeoutTask {
    public final TunnelConnection tunnel;
    public final SecureProtocolData session;
    public final TunnelManager manager;

    /**
     * The task holds the frame itself, so the frame stays reachable while the task is posted. All
     * three are fixed at creation.
     */
    public AckTimeoutTask(TunnelConnection tunnel, SecureProtocolData session, TunnelManager manager) {
        this.tunnel = tunnel;
        this.session = session;
        this.manager = manager;
    }
}
