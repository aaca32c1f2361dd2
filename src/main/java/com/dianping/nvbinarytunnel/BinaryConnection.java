package com.dianping.nvbinarytunnel;

import com.dianping.nvnetwork.tnold.CompressKey;
import com.dianping.nvtunnelkit.conn.ConnectionState;
import com.dianping.nvtunnelkit.kit.ConnectionHandler;
import com.dianping.nvtunnelkit.kit.SessionConnectionManager;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.ByteBuffer;

/**
 * One socket of a binary tunnel. Frames go both ways as a type byte, the payload's length (4 bytes)
 * and the payload; a reader thread hands each frame that comes in, whole, to the handler the tunnel
 * attached (ConnectionHandler), and tells the session's connection manager when the socket ends.
 */
public class BinaryConnection extends CompressKey {
    public final int connectTimeout;
    public volatile ConnectionHandler handler;
    private volatile Socket socket;

    public BinaryConnection(SocketAddress address, int connectTimeout) {
        super(new ConnectionState(), address);
        this.connectTimeout = connectTimeout;
    }

    /**
     * Until open() succeeds, socket stays null and write() throws "connection closed".
     */
    public void open() throws IOException {
        Socket s = new Socket();
        try {
            s.connect(address, connectTimeout);
        } catch (IOException e) {
            // Close the unconnected socket so a failed connect leaves nothing open behind it.
            s.close();
            throw e;
        }
        // The socket is published only once connected, so write() never sees a half-open socket.
        socket = s;
        connect();
    }

    public void write(ByteBuffer buffer) throws IOException {
        Socket s = socket;
        if (s == null) {
            throw new IOException("connection closed");
        }
        byte[] bytes = new byte[buffer.remaining()];
        // Reading through a duplicate leaves the caller's buffer position and limit unchanged.
        buffer.duplicate().get(bytes);
        // One writer at a time, so frames from concurrent callers never interleave on the stream.
        synchronized (this) {
            OutputStream out = s.getOutputStream();
            out.write(bytes);
            out.flush();
        }
    }

    /**
     * Call after open(); the reader uses the socket held at this moment.
     */
    public void startReading(SessionConnectionManager manager) {
        Socket s = socket;
        Thread reader = new Thread(() -> {
            Exception error = null;
            try {
                DataInputStream in = new DataInputStream(s.getInputStream());
                while (true) {
                    int type = in.readUnsignedByte();
                    int length = in.readInt();
                    // The cap keeps 5 + length within an int: at most Integer.MAX_VALUE - 5 + 5 =
                    // Integer.MAX_VALUE.
                    if (length < 0 || length > Integer.MAX_VALUE - 5) {
                        throw new IOException("bad frame length " + length);
                    }
                    byte[] frame;
                    try {
                        frame = new byte[5 + length];
                    } catch (OutOfMemoryError e) {
                        throw new IOException("frame too large: " + length);
                    }
                    // The handler gets the frame whole, with its 5-byte header as it was read.
                    ByteBuffer.wrap(frame).put((byte) type).putInt(length);
                    in.readFully(frame, 5, length);
                    ConnectionHandler h = handler;
                    if (h != null) {
                        h.onFrame(this, frame);
                    }
                }
            } catch (IOException e) {
                // End of stream and read failures both land here and end the loop.
                error = e;
            }
            // Closed before the manager is told, so onClosed sees a connection already shut.
            close();
            manager.onClosed(this, error);
        }, "binary-tunnel-reader");
        // Daemon, so a reader blocked on the socket does not keep the process alive.
        reader.setDaemon(true);
        reader.start();
    }

    public void close() {
        connected = false;
        state.code = 0;
        Socket s = socket;
        // Cleared before closing, so a write that starts now fails rather than using a closed
        // socket.
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public String toString() {
        return "BinaryConnection{" + address + "}";
    }
}
