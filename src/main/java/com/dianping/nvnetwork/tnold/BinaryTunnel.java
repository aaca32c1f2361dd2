package com.dianping.nvnetwork.tnold;

import android.content.Context;

import com.dianping.nvbinarytunnel.BinaryConnection;
import com.dianping.nvbinarytunnel.TunnelPacket;
import com.dianping.nvnetwork.NetworkConfig;
import com.dianping.nvtunnelkit.codec.TunnelCodec;
import com.dianping.nvtunnelkit.conn.ConnectionInfo;
import com.dianping.nvtunnelkit.conn.ConnectionState;
import com.dianping.nvtunnelkit.kit.SessionConnectionManager;
import com.dianping.nvtunnelkit.kit.TunnelConfig;
import com.dianping.nvtunnelkit.kit.TunnelKitListener;

import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A binary tunnel (the pike tunnel's base): a BaseTunnel built from the network and tunnel
 * configs, whose session connects through a SessionConnectionManager to the addresses its owner
 * (kitListener) gives. A subclass makes its connections, codec (createEncoder, which frames with
 * secureEncoder) and decoder; it hears each request as it goes out (onMessage) and each message
 * that comes in (onPacket). listeners are BaseTunnel's connection holders, closed its session's,
 * opened its tunnelOpened.
 */
public abstract class BinaryTunnel extends BaseTunnel {
    public final TunnelKitListener kitListener;
    public final ArrayList listeners;
    public final AtomicBoolean closed;
    /** Whether the tunnel may connect (its owner says). */
    public final AtomicBoolean ready = new AtomicBoolean();
    /** Whether a connection is up: BaseTunnel's tunnelOpened. */
    public final AtomicBoolean opened;
    public final SecureEncoder secureEncoder = new SecureEncoder();
    private volatile TunnelCodec encoder;

    public BinaryTunnel(Context context, NetworkConfig netConfig, TunnelConfig tunnelConfig, TunnelKitListener listener) {
        super(context, netConfig, tunnelConfig, listener);
        this.kitListener = listener;
        this.listeners = connectionHolders;
        this.closed = session.closed;
        this.opened = tunnelOpened;
        SessionConnectionManager manager = new SessionConnectionManager(this);
        session.connectionManager = manager;
        session.sender = manager;
    }

    public final TunnelCodec encoder() {
        if (encoder == null) {
            encoder = createEncoder();
        }
        return encoder;
    }

    public abstract BinaryConnection connect(ConnectionInfo connectionInfo, SocketAddress socketAddress);

    @Override
    public final TunnelPacket connect(ConnectionState state, SocketAddress address) {
        return connect(new ConnectionInfo(address, session.config.connectTimeout), address);
    }

    /** A request going out on the connection. */
    public abstract void onMessage(BinaryConnection connection, Object request);

    @Override
    public final void onMessage(TunnelPacket packet, Object message) {
        onMessage((BinaryConnection) packet, message);
    }

    /** A message decoded from what the connection read. */
    public abstract void onPacket(Object message, BinaryConnection connection, int length);

    @Override
    public final void onPacket(Object message, TunnelPacket packet, int length) {
        onPacket(message, (BinaryConnection) packet, length);
    }

    /** Closes the tunnel (its session stops and its connections close). */
    public void close() {
        closeTunnel();
    }

    /** BaseTunnel's onOpen is what adds a connection (its handler and secure cell), onClose what removes it. */
    public void connectionOpened(BinaryConnection connection) {
        onOpen(connection);
        encoder().addListener(connection);
        tunnelOpened.set(true);
        updateSecureState();
        kitListener.onTunnelOpened(connection);
    }

    public void connectionClosed(BinaryConnection connection, Exception error) {
        onClose(connection);
        encoder().removeListener(connection);
        tunnelOpened.set(!session.connectionManager.connections.isEmpty());
        updateSecureState();
        kitListener.onTunnelClosed(connection, error);
    }

    /** No address could be reached: the tunnel's error (onAudioConfig), then the owner hears it. */
    public void connectionFailed(Exception error) {
        androidx.media3.exoplayer.audio.p failure = new androidx.media3.exoplayer.audio.p();
        failure.initCause(error);
        onAudioConfig(failure);
        kitListener.onTunnelFailed(error);
    }
}
