package com.dianping.nvtunnelkit.kit;

import com.dianping.nvbinarytunnel.TunnelPacket;
import com.dianping.nvnetwork.shark.MonitoredConnection;
import com.dianping.nvtunnelkit.conn.ConnectionListener;
import com.dianping.nvtunnelkit.conn.ConnectionState;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;

import java.net.SocketAddress;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Makes one connection per tunnel address (connectionFactory); each connection tells
 * connectionListener, then the kit, of its state.
 */
public class TunnelKit implements ConnectionListener {
    public interface ConnectionFactory {
        MonitoredConnection createConnection(SocketAddress address);
    }

    public final ConnectionFactory connectionFactory;
    public final ConnectionListener connectionListener;
    /**
     * Field initializers run before the constructor body, so the manager receives the kit while
     * connectionFactory and connectionListener are still null.
     */
    public final ConnectionManager connectionManager = new ConnectionManager(this);
    /** Whether the kit was closed, and the state of its connection. */
    public final AtomicBoolean closed = new AtomicBoolean();
    /**
     * A fresh state per kit; the callbacks below do not update it.
     */
    public final ConnectionState state = new ConnectionState();

    public TunnelKit(ConnectionFactory connectionFactory, ConnectionListener connectionListener) {
        this.connectionFactory = connectionFactory;
        this.connectionListener = connectionListener;
    }

    /**
     * Only logs; nothing is forwarded to connectionListener, and neither closed nor state is
     * changed.
     */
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
