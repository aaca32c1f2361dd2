package com.dianping.sdk.pike.service;

import com.dianping.nvbinarytunnel.BinaryConnection;
import com.dianping.nvlbservice.LbService;
import com.dianping.nvlbservice.SocketEndpoint;
import com.dianping.nvnetwork.NetworkConfig;
import com.dianping.nvtunnelkit.kit.TunnelConfig;
import com.dianping.nvtunnelkit.kit.TunnelKitListener;
import com.dianping.sdk.pike.PikeConfig;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P;

/**
 * Owns the client's PikeTunnel: it connects to the debug server (pike i) or else to the first
 * server the load balancer (LbService) names that answers, and tells the client whether it came
 * up (TunnelReadyTask 1) or not (TunnelEventTask 2), and when the server closes it (then the client
 * logs in again, RetryDelayOperation). pending is set while a
 * tunnel is wanted, until disconnect.
 */
public class PikeTunnelManager implements TunnelKitListener {
    public final PikeClient client;
    public final PikeTunnel tunnel;
    /**
     * Set by connect and cleared by disconnect; foreground and heartbeat calls reconnect only
     * while it is set.
     */
    public final AtomicBoolean pending = new AtomicBoolean();
    public final LbService lbService = new LbService();

    public PikeTunnelManager(PikeClient client) {
        this.client = client;
        // A configured tunnelClient wins; otherwise a default TunnelConfig is used.
        TunnelConfig config = PikeConfig.tunnelClient != null ? PikeConfig.tunnelClient : new TunnelConfig();
        this.tunnel = new PikeTunnel(client.context, NetworkConfig.getInstance(), config, this);
        tunnel.session2 = client;
    }

    @Override
    public List<SocketAddress> addresses() {
        List<SocketAddress> addresses = new ArrayList<>();
        String debugAddress = com.dianping.sdk.pike.PikeDebugServer.q;
        // The debug server replaces the load balancer only when enabled and its address has a
        // colon; the load balancer is then not asked.
        if (com.dianping.sdk.pike.PikeDebugServer.d && debugAddress != null && debugAddress.contains(":")) {
            // The port is what follows the last colon: "host:8080" gives host "host" and port
            // 8080. A non-numeric port throws NumberFormatException.
            int colon = debugAddress.lastIndexOf(':');
            addresses.add(new InetSocketAddress(debugAddress.substring(0, colon), Integer.parseInt(debugAddress.substring(colon + 1))));
        } else {
            // Refreshed on every address request, so each connect attempt sees current endpoints;
            // no endpoints gives an empty list.
            lbService.refresh();
            for (SocketEndpoint endpoint : lbService.endpoints) {
                addresses.add(endpoint.address);
            }
        }
        return addresses;
    }

    public void connect() {
        // Set even when no start follows, so a later foreground change or heartbeat can still
        // connect.
        pending.set(true);
        // Nothing starts while the tunnel is already open, or while it is not marked ready
        // (TunnelController.start sets that).
        if (tunnel.opened.get() || !tunnel.ready.get()) {
            return;
        }
        tunnel.start();
    }

    @Override
    public void onTunnelOpened(BinaryConnection connection) {
        // State is set before the task is posted, so when it runs the client sees the tunnel open
        // and the previous error cleared.
        client.tunnelOpen = true;
        client.lastError = null;
        new com.meituan.android.common.sniffer.RequestSniffer(tunnel).onTunnelReady();
        client.post(new TunnelReadyTask(client, 1));
    }

    @Override
    public void onTunnelFailed(Exception error) {
        client.tunnelOpen = false;
        // The error is kept for the client until the next successful open clears it.
        client.lastError = error;
        P.B(client.logTag, "Pike tunnel connect failed: " + error);
        client.post(new TunnelEventTask(client, 2));
    }

    /** The server closed the open tunnel: the client hears it and logs in again (RetryDelayOperation). */
    @Override
    public void onTunnelClosed(BinaryConnection connection, Exception error) {
        // Once the session is stopped, a close is neither reported nor followed by a new login.
        if (!tunnel.session.stopped.get()) {
            client.post(new TunnelEventTask(client, 2));
            new RetryDelayOperation(client).p(-65);
        }
    }

    public void disconnect() {
        // Cleared first, so a heartbeat or foreground change during the close does not reconnect.
        pending.set(false);
        // Read before closing: only a tunnel that was open reports the close with event 2.
        boolean wasOpen = tunnel.opened.get();
        tunnel.closeTunnel();
        if (wasOpen) {
            client.post(new TunnelEventTask(client, 2));
        }
    }

    /**
     * Coming back to the foreground reconnects a wanted tunnel that is down. The second flag's
     * meaning is not given (its one caller, BackgroundModeListener, passes false).
     */
    public void setForeground(boolean foreground, boolean flag) {
        // Going to the background does nothing here; the tunnel is not closed.
        if (foreground && pending.get()) {
            connect();
        }
    }

    /** A heartbeat with the tunnel down reconnects it; up, it only logs. */
    public void onHeartBeat(boolean fromTimer, boolean reconnect) {
        // Reconnects only when the tunnel is down, reconnect is asked and a tunnel is wanted;
        // every other case only logs.
        if (!tunnel.opened.get() && reconnect && pending.get()) {
            connect();
        } else {
            P.B(client.logTag, "Pike heartbeat, timer: " + fromTimer + ", opened: " + tunnel.opened.get());
        }
    }
}
