package meituan.okhttp3.internal.connection;

import java.net.Socket;

/**
 * This code's RealConnection under its short name: the connection a network interceptor's request
 * goes out on, e_3 its socket (the served okhttp3 connection's).
 */
public final class RealConnection {
    public final Socket e_3;

    public RealConnection(okhttp3.Connection connection) {
        // The socket is read once, when the connection is wrapped.
        this.e_3 = connection.socket();
    }
}
