package com.dianping.sdk.pike.service;

import com.dianping.nvlbservice.LbService;
import com.dianping.nvlbservice.SocketEndpoint;
import com.dianping.nvnetwork.tnold.BinaryTunnel;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicBoolean;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P;

/**
 * Opens the client's tunnel to the debug server (pike i) or else to the first server the load
 * balancer (LbService) names that answers, and tells the client whether it came up
 * (TunnelReadyTask 1) or not (TunnelEventTask 2), and when the server closes it. pending is set while a tunnel is wanted, until
 * disconnect.
 */
public class PikeTunnelManager {
    public final PikeClient client;
    public final BinaryTunnel tunnel = new BinaryTunnel() {
        @Override
        public void onFrame(int command, byte[] data) {
            client.onResponse(new com.dianping.sdk.pike.packet.Packet(data, 0, null, command));
        }

        /** The server closed the open tunnel: the client hears it and logs in again (RetryDelayOperation). */
        @Override
        public void onError(Exception e) {
            boolean wasOpen = opened.get();
            super.onError(e);
            if (wasOpen) {
                client.post(new TunnelEventTask(client, 2));
                new RetryDelayOperation(client).p(-65);
            }
        }
    };
    public final AtomicBoolean pending = new AtomicBoolean();
    public final LbService lbService = new LbService();

    public PikeTunnelManager(PikeClient client) {
        this.client = client;
    }

    public void connect() {
        pending.set(true);
        if (tunnel.opened.get() || !tunnel.ready.get()) {
            return;
        }
        boolean opened = false;
        String debugAddress = com.dianping.sdk.pike.i.q;
        if (com.dianping.sdk.pike.i.d && debugAddress != null && debugAddress.contains(":")) {
            int colon = debugAddress.lastIndexOf(':');
            opened = tunnel.open(new InetSocketAddress(debugAddress.substring(0, colon),
                    Integer.parseInt(debugAddress.substring(colon + 1))));
        } else {
            lbService.refresh();
            for (SocketEndpoint endpoint : lbService.endpoints) {
                if (tunnel.open(endpoint.address)) {
                    opened = true;
                    break;
                }
            }
        }
        client.tunnelOpen = opened;
        if (opened) {
            client.lastError = null;
            client.post(new TunnelReadyTask(client, 1));
        } else {
            client.lastError = tunnel.lastError;
            P.B(client.logTag, "Pike tunnel connect failed: " + tunnel.lastError);
            client.post(new TunnelEventTask(client, 2));
        }
    }

    public void disconnect() {
        pending.set(false);
        boolean wasOpen = tunnel.opened.get();
        tunnel.close();
        if (wasOpen) {
            client.post(new TunnelEventTask(client, 2));
        }
    }

    /**
     * Coming back to the foreground reconnects a wanted tunnel that is down. The second flag's
     * meaning is not given (its one caller, BackgroundModeListener, passes false).
     */
    public void setForeground(boolean foreground, boolean flag) {
        if (foreground && pending.get()) {
            connect();
        }
    }

    /** A heartbeat with the tunnel down reconnects it; up, it only logs. */
    public void onHeartBeat(boolean fromTimer, boolean reconnect) {
        if (!tunnel.opened.get() && reconnect && pending.get()) {
            connect();
        } else {
            P.B(client.logTag, "Pike heartbeat, timer: " + fromTimer + ", opened: " + tunnel.opened.get());
        }
    }
}
