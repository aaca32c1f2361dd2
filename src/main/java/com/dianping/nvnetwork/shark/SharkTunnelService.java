package com.dianping.nvnetwork.shark;

import com.dianping.nvlbservice.LBListener;
import com.dianping.nvnetwork.tunnel2.TunnelConnection;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The shark tunnel once started: its connection to a tunnel server. When the load balancer has
 * checked again, the connection is closed so that the next one goes to the servers it names now.
 */
public final class SharkTunnelService implements LBListener {
    public static final String TAG = "SharkTunnelService";

    public final AtomicBoolean started = new AtomicBoolean();
    public volatile TunnelConnection tunnel;

    @Override
    public void onLBUpdated() {
        // Read the volatile field once, so the null check and the close act on the same
        // connection.
        TunnelConnection connection = tunnel;
        // Before the service has started, nothing is closed.
        if (started.get() && connection != null) {
            connection.close();
        }
    }
}
