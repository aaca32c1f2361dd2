package com.dianping.nvnetwork.tunnel2;

import com.dianping.nvnetwork.tunnel.Encrypt.SecureProtocolData;
import com.sankuai.meituan.location.collector.utils.DelayedTask;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One non-blocking socket to a tunnel server. connect() starts it on the shared selector; a
 * connect that fails or times out closes it and tells the pool, which then tries the next address.
 */
public abstract class TunnelConnection {
    public final SocketAddress address;
    public volatile SocketChannel channel;
    public TunnelPool pool;
    public TunnelSessionListener listener;
    public final AtomicBoolean closed = new AtomicBoolean();
    public final AtomicBoolean connected = new AtomicBoolean();
    /** When data last went either way; a heartbeat is due once the connection was quiet that long. */
    public volatile long lastActiveTime = System.currentTimeMillis();
    /** Acks missed in a row. */
    public final AtomicInteger ackTimeoutCount = new AtomicInteger();
    private DelayedTask timeoutTask;

    public TunnelConnection(SocketAddress address) {
        this.address = address;
    }

    /** Readies a closed connection to be connected again. */
    public void prepare() {
        // lastActiveTime keeps its old value until data moves again.
        closed.set(false);
        connected.set(false);
    }

    public void connect() {
        // Uses a 10-second timeout and the pool already set. With no pool, failures reach no one.
        connect(10000, pool);
    }

    public void connect(int timeoutMs, TunnelPool pool) {
        this.pool = pool;
        try {
            SocketChannel socketChannel = SocketChannel.open();
            // Stored before connecting, so close() can close a channel whose connect then throws.
            channel = socketChannel;
            socketChannel.configureBlocking(false);
            // A non-blocking connect may finish at once, and then no timeout or OP_CONNECT
            // registration is needed.
            if (socketChannel.connect(address)) {
                onConnected();
                return;
            }
            // Assigned before registering, so an onConnected on the selector thread finds it to
            // cancel. A timeout that fires after success does nothing, because failWithReason
            // checks connected.
            timeoutTask = new DelayedTask(() -> failWithReason("timeout"));
            scheduleTask(timeoutTask, timeoutMs);
            TunnelSelector.getInstance().register(socketChannel, SelectionKey.OP_CONNECT, this);
        } catch (Exception e) {
            onConnectFailed(e);
        }
    }

    public void onConnected() {
        if (timeoutTask != null) {
            cancelTask(timeoutTask);
        }
        connected.set(true);
        try {
            start();
        } catch (IOException e) {
            onConnectFailed(e);
            return;
        }
        if (pool != null) {
            pool.onConnectSuccess(this);
        }
    }

    /** Reads from the connected socket; starting again (a racing connector's winner) is harmless. */
    public void start() throws IOException {
        TunnelSelector.getInstance().register(channel, SelectionKey.OP_READ, this);
    }

    public void onConnectFailed(Exception e) {
        failWithReason(String.valueOf(e));
    }

    /** Ends a connect attempt that did not succeed; the pool counts it as failed. */
    public void failWithReason(String reason) {
        if (connected.get()) {
            return;
        }
        // close() cancels the timeout, so one failed attempt is not reported again when the
        // timeout fires.
        close();
        if (pool != null) {
            pool.onConnectFailed(this, reason);
        }
    }

    /** Hands what arrived to the listener; the server closing its end closes the connection. */
    public void onReadable() {
        try {
            // A fresh 8192-byte buffer per read. More data than that waiting arrives over several
            // reads.
            ByteBuffer buffer = ByteBuffer.allocate(8192);
            int read = channel.read(buffer);
            // -1 means the server closed its end. close() runs only onClosed and does not tell the
            // pool or the listener.
            if (read < 0) {
                close();
                return;
            }
            // Counts as activity even when 0 bytes were read.
            lastActiveTime = System.currentTimeMillis();
            if (read > 0) {
                byte[] data = new byte[read];
                buffer.flip();
                buffer.get(data);
                onData(data);
            }
            TunnelSelector.getInstance().register(channel, SelectionKey.OP_READ, this);
        } catch (IOException e) {
            close();
        }
    }

    /** What arrived goes to the listener; a connection that reads its own frames takes it here. */
    public void onData(byte[] data) {
        if (listener != null) {
            listener.onSessionData(this, data);
        }
    }

    public void writeData(SecureProtocolData data) throws IOException {
        SocketChannel socketChannel = channel;
        if (socketChannel == null || !connected.get()) {
            throw new IOException("tunnel not connected");
        }
        // Only source goes on the wire: flag and securePayload are not framed here, and a null
        // source sends nothing.
        ByteBuffer buffer = ByteBuffer.wrap(data.source != null ? data.source : new byte[0]);
        // A non-blocking write may take only part of the buffer, so this loops until everything is
        // out.
        while (buffer.hasRemaining()) {
            socketChannel.write(buffer);
        }
        lastActiveTime = System.currentTimeMillis();
    }

    /** Whether nothing went either way for intervalMs; a connection that is not up fails. */
    public boolean needHeartbeat(int intervalMs) throws IOException {
        if (!connected.get()) {
            throw new IOException("tunnel not connected");
        }
        // Example: with an interval of 30000 ms, last activity 25 s ago gives false and 30 s ago
        // gives true.
        return System.currentTimeMillis() - lastActiveTime >= intervalMs;
    }

    /** Starts the quiet time anew, so a heartbeat that fails to go out is not retried at once. */
    public void prepareHeartbeat() {
        lastActiveTime = System.currentTimeMillis();
    }

    /** A heartbeat is a frame of one zero byte. */
    public void sendHeartbeat() throws IOException {
        SecureProtocolData heartbeat = new SecureProtocolData();
        heartbeat.source = new byte[1];
        writeData(heartbeat);
    }

    /** The server's address, or null when it is not an IP socket address. */
    public InetAddress getSecureSocketAddress() {
        // Also null for an unresolved InetSocketAddress, whose getAddress returns null.
        return address instanceof InetSocketAddress ? ((InetSocketAddress) address).getAddress() : null;
    }

    /** The connection's state for the debug panel: its server and whether it is connected. */
    public String getInitData() {
        return address + (connected.get() ? " connected" : " not connected");
    }

    public void close() {
        // compareAndSet makes close run once, so the channel close and onClosed happen once
        // however many paths call it.
        if (!closed.compareAndSet(false, true)) {
            return;
        }
        // Cleared before the channel closes, so writeData and needHeartbeat fail from here on.
        connected.set(false);
        if (timeoutTask != null) {
            cancelTask(timeoutTask);
        }
        try {
            if (channel != null) {
                channel.close();
            }
        } catch (IOException ignored) {
        }
        onClosed();
    }

    public void onClosed() {
    }

    public void scheduleTask(DelayedTask task, long delay) {
        TunnelManager.handler.postDelayed(task, delay);
    }

    public void cancelTask(DelayedTask task) {
        TunnelManager.handler.removeCallbacks(task);
    }
}
