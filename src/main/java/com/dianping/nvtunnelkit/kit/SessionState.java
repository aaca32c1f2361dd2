package com.dianping.nvtunnelkit.kit;

import android.content.Context;

import com.dianping.nvbinarytunnel.TunnelPacket;
import com.dianping.nvtunnelkit.ext.Callback;
import com.dianping.nvtunnelkit.ext.ConnectionRacer;
import com.dianping.nvtunnelkit.ext.HeartbeatScheduler;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A tunnel session's state: the callback it runs, when one is set; for a binary tunnel
 * (BaseTunnel) also its settings (config and tunnelConfig are the same), its owner (support), who
 * hears its events, its connections (connectionManager, which also sends: sender), whether it was
 * stopped or closed, and the heartbeat and racer when the tunnel has them.
 */
public class SessionState {
    public Callback callback;

    public Context context;
    public TunnelConfig config;
    public TunnelConfig tunnelConfig;
    public TunnelSupport support;
    public String tag = "TunnelKit";
    public Object eventListener;
    public Object connectionListener;
    public Object packetListener;
    public SessionConnectionManager connectionManager;
    public SessionConnectionManager sender;
    public HeartbeatScheduler heartbeat;
    public final ConnectionRacer racer = new ConnectionRacer();
    public final AtomicBoolean stopped = new AtomicBoolean();
    public final AtomicBoolean closed = new AtomicBoolean();

    public SessionState() {
    }

    public SessionState(Context context, TunnelConfig tunnelConfig, TunnelSupport support) {
        this.context = context;
        // Both fields get the same object, so a change made through one is seen through the other.
        this.config = tunnelConfig;
        this.tunnelConfig = tunnelConfig;
        this.support = support;
        // Without a name the tag stays TunnelKit; the name push, for example, gives
        // TunnelKit/push.
        if (tunnelConfig.name != null) {
            this.tag = "TunnelKit/" + tunnelConfig.name;
        }
    }

    /** Sends a packet on the session's connection (the tunnel's sendPacket). */
    public void sendPacket(TunnelPacket packet) {
        // sender must be set before packets are sent; until then it is null.
        sender.sendPacket(packet);
    }
}
