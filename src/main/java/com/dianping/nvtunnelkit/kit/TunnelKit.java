package com.dianping.nvtunnelkit.kit;

import com.dianping.nvbinarytunnel.TunnelPacket;
import com.dianping.nvtunnelkit.conn.ConnectionListener;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;

import java.net.SocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Makes one connection per tunnel address (connectionFactory); each connection tells
 * connectionListener, then the kit, of its state.
 */
public class TunnelKit implements ConnectionListener {
    /** A connection to one address and who hears of its state. */
    public static class Connection {
        public final SocketAddress address;
        public final List<ConnectionListener> listeners = new CopyOnWriteArrayList<>();
        /** The tunnel session the connection carries, once it has one. */
        public TunnelPacket session;

        public Connection(SocketAddress address) {
            this.address = address;
        }
    }

    public interface ConnectionFactory {
        Connection createConnection(SocketAddress address);
    }

    public final ConnectionFactory connectionFactory;
    public final ConnectionListener connectionListener;
    public final ConnectionManager connectionManager = new ConnectionManager(this);

    public TunnelKit(ConnectionFactory connectionFactory, ConnectionListener connectionListener) {
        this.connectionFactory = connectionFactory;
        this.connectionListener = connectionListener;
    }

    @Override
    public void onConnected(TunnelPacket packet) {
        SkyeyeConfig.log("TunnelKit", "connected: " + packet);
    }

    @Override
    public void onDisconnected(TunnelPacket packet) {
        SkyeyeConfig.log("TunnelKit", "disconnected: " + packet);
    }

    @Override
    public void onError(TunnelPacket packet, Throwable error) {
        SkyeyeConfig.log("TunnelKit", "error: " + packet + " " + error);
    }
}
