package com.dianping.nvtunnelkit.kit;

import com.dianping.nvbinarytunnel.BinaryConnection;
import com.dianping.nvbinarytunnel.BinaryResponse;
import com.dianping.nvbinarytunnel.TunnelPacket;
import com.dianping.nvnetwork.TunnelRequest;
import com.dianping.nvnetwork.tnold.BinaryTunnel;
import com.dianping.nvtunnelkit.conn.ConnectionInfo;
import com.dianping.nvtunnelkit.exception.SendFailedException;
import com.dianping.nvtunnelkit.exception.SendNoConnectionException;

import java.io.IOException;
import java.net.SocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A binary tunnel session's connection and sender (SessionState.connectionManager and .sender):
 * start connects to the first of the owner's addresses that answers, stop closes what is open, and
 * send takes a queued unit from the handler registry and writes its request, encoded by the
 * tunnel's codec, on the open connection. The tunnel hears each connection open, close and fail.
 */
public final class SessionConnectionManager {
    public final BinaryTunnel tunnel;
    public final List<BinaryConnection> connections = new CopyOnWriteArrayList<>();
    public volatile Exception lastError;

    public SessionConnectionManager(BinaryTunnel tunnel) {
        this.tunnel = tunnel;
    }

    /**
     * Synchronized, so two starts cannot both find the list empty and open two connections.
     */
    public synchronized void start() {
        SessionState session = tunnel.session;
        // A stopped session, or one already connected, is left as it is. Each start opens at most
        // one connection.
        if (session.stopped.get() || !connections.isEmpty()) {
            return;
        }
        for (SocketAddress address : session.support.addresses()) {
            BinaryConnection connection = tunnel.connect(new ConnectionInfo(address, session.config.connectTimeout), address);
            try {
                connection.open();
            } catch (IOException e) {
                lastError = e;
                // A failed address is remembered and the next one tried, so the tunnel hears the
                // last failure if none opens.
                continue;
            }
            lastError = null;
            connections.add(connection);
            // The tunnel hears of the open before reading starts, so it knows the connection
            // before any frame arrives.
            tunnel.connectionOpened(connection);
            connection.startReading(this);
            return;
        }
        // When the address list is empty, lastError may still hold a failure from an earlier
        // start. The no-address error is sent only when it is null.
        tunnel.connectionFailed(lastError != null ? lastError : new IOException("no tunnel address"));
    }

    public synchronized void stop() {
        for (BinaryConnection connection : connections) {
            connection.close();
            // The loop sees the copy-on-write list as it was when the loop began, even though each
            // connection leaves it here.
            onClosed(connection, null);
        }
    }

    /** The connection's socket ended (its reader stopped). */
    public void onClosed(BinaryConnection connection, Exception error) {
        // remove decides, so the tunnel hears of each close only once, whether stop or the reader
        // reports it first.
        if (connections.remove(connection)) {
            tunnel.connectionClosed(connection, error);
        }
    }

    public void send(BinaryResponse unit, Object unused) {
        TunnelHandlerDelegate delegate = tunnel.listener;
        // The unit is taken out of both maps before sending, so it is sent at most once. A unit
        // not in the registry is ignored.
        TunnelRequest request = (TunnelRequest) delegate.registry.packetToRequest.remove(unit);
        if (request == null) {
            return;
        }
        delegate.registry.requestToPacket.remove(request);
        // Only the first connection carries requests.
        BinaryConnection connection = connections.isEmpty() ? null : connections.get(0);
        if (connection == null) {
            tunnel.onBuffer(request, new SendNoConnectionException());
            return;
        }
        // The tunnel hears of the request before encoding and writing, even if the write then
        // fails.
        tunnel.onMessage(connection, request);
        try {
            // A failure in encoding or in the write is reported as SendFailedException with the
            // error's text.
            BinaryResponse encoded = (BinaryResponse) tunnel.encoder().decode(connection, request);
            connection.write(encoded.buffer);
        } catch (Exception e) {
            tunnel.onBuffer(request, new SendFailedException(String.valueOf(e)));
        }
    }

    /** Writes a unit as it is on the open connection. */
    public void sendPacket(TunnelPacket packet) {
        BinaryConnection connection = connections.isEmpty() ? null : connections.get(0);
        if (connection != null && packet instanceof BinaryResponse) {
            try {
                connection.write(((BinaryResponse) packet).buffer);
            } catch (IOException e) {
                // A write failure closes the connection, and the packet is not reported back.
                // Packets sent with no connection, or that are not a BinaryResponse, are not
                // written.
                connection.close();
            }
        }
    }
}
