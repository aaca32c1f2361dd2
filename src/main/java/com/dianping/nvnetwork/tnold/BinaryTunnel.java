package com.dianping.nvnetwork.tnold;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The pike tunnel's base: one socket to the tunnel server. ready means the tunnel may connect,
 * opened that the socket is up. A failed connect or a timeout (onError) closes it. Frames go both
 * ways as command, length, bytes; a reader thread hands each frame that comes in to onFrame.
 */
public class BinaryTunnel {
    public static final int CONNECT_TIMEOUT_MILLIS = 10000;

    public final AtomicBoolean ready = new AtomicBoolean();
    public final AtomicBoolean opened = new AtomicBoolean();
    public volatile Exception lastError;
    private volatile Socket socket;

    /** Connects to the address; returns false (with lastError set) when it can't be reached. */
    public boolean open(SocketAddress address) {
        Socket s = new Socket();
        try {
            s.connect(address, CONNECT_TIMEOUT_MILLIS);
            socket = s;
            lastError = null;
            opened.set(true);
            Thread reader = new Thread(() -> read(s), "pike-tunnel-reader");
            reader.setDaemon(true);
            reader.start();
            return true;
        } catch (IOException e) {
            onError(e);
            try {
                s.close();
            } catch (IOException ignored) {
            }
            return false;
        }
    }

    /** Writes one frame: command, length, then the bytes. */
    public void write(int command, byte[] data) throws IOException {
        Socket s = socket;
        if (s == null || !opened.get()) {
            throw new IOException("tunnel not open");
        }
        byte[] body = data != null ? data : new byte[0];
        OutputStream out = s.getOutputStream();
        out.write(new byte[] {(byte) command, (byte) (body.length >>> 24), (byte) (body.length >>> 16),
                (byte) (body.length >>> 8), (byte) body.length});
        out.write(body);
        out.flush();
    }

    private void read(Socket s) {
        try {
            java.io.DataInputStream in = new java.io.DataInputStream(s.getInputStream());
            while (socket == s) {
                int command = in.readUnsignedByte();
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                onFrame(command, body);
            }
        } catch (IOException e) {
            if (socket == s) {
                onError(e);
            }
        }
    }

    /** A frame the server sent; the plain tunnel drops it. */
    public void onFrame(int command, byte[] data) {
    }

    public void onError(Exception e) {
        lastError = e;
        close();
    }

    public void close() {
        opened.set(false);
        Socket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }
}
