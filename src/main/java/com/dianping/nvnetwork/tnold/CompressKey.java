package com.dianping.nvnetwork.tnold;

import com.dianping.nvbinarytunnel.TunnelPacket;
import com.dianping.nvtunnelkit.conn.ConnectionListener;
import com.dianping.nvtunnelkit.conn.ConnectionState;
import com.dianping.nvtunnelkit.exception.TunnelTimeoutException;

import java.net.SocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A tunnel connection to one address, and the key its compression state is kept under; state.code
 * is 2 while its channel connects and 3 once connect has started the session on it. listeners hear
 * of its connect, disconnect and errors (the tunnel kit's connections).
 */
public class CompressKey extends TunnelPacket {
    public final State state = new State();
    public volatile boolean connected;
    public final ConnectionState connectionState;
    public final SocketAddress address;
    /**
     * Copy-on-write, so a listener may add or remove listeners during a callback; the loop goes
     * through the list as it stood when the loop began.
     */
    public final List<ConnectionListener> listeners = new CopyOnWriteArrayList<>();

    public static final class State {
        public volatile int code;
    }

    /**
     * createTime is set only while it is still 0, so a reused state keeps its first time and
     * connectTime counts from then.
     */
    public CompressKey(ConnectionState connectionState, SocketAddress address) {
        this.connectionState = connectionState;
        this.address = address;
        if (connectionState.createTime == 0) {
            connectionState.createTime = System.currentTimeMillis();
        }
    }

    /** Its socket has connected. */
    public void connect() {
        state.code = 3;
        connected = true;
    }

    /** How good the connection is to send on: lower is better; one not connected scores worst. */
    public double getScore() {
        // Example: a key that connected in 120 ms scores 120.0. A key that is not connected sorts
        // after every connected one.
        return connected ? connectionState.connectTime : Double.MAX_VALUE;
    }

    public void onConnected() {
        connect();
        // connectTime is in milliseconds from createTime to now: created at 1000 and connected at
        // 1150 gives 150.
        connectionState.connectTime = System.currentTimeMillis() - connectionState.createTime;
        for (ConnectionListener listener : listeners) {
            listener.onConnected(this);
        }
    }

    public void onDisconnected() {
        connected = false;
        state.code = 0;
        for (ConnectionListener listener : listeners) {
            listener.onDisconnected(this);
        }
    }

    /**
     * Listeners hear the error first. onDisconnected follows only if the key was connected, so a
     * connect that never came up gets only the error.
     */
    public void onTimeout() {
        for (ConnectionListener listener : listeners) {
            listener.onError(this, new TunnelTimeoutException("connect timeout: " + address));
        }
        closeConnection();
    }

    public void closeConnection() {
        // closed is set even when the key is not connected, which is how a key that never
        // connected ends.
        connectionState.closed = true;
        if (connected) {
            onDisconnected();
        }
    }

    @Override
    public String toString() {
        return "Connection{" + address + ", connected=" + connected + "}";
    }
}
