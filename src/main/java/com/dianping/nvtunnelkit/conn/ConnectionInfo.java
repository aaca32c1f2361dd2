package com.dianping.nvtunnelkit.conn;

import java.net.SocketAddress;

/** What a tunnel connection is made from: the address it goes to and how long connecting may take (ms). */
public final class ConnectionInfo {
    public final SocketAddress address;
    public final int connectTimeout;

    public ConnectionInfo(SocketAddress address, int connectTimeout) {
        this.address = address;
        this.connectTimeout = connectTimeout;
    }
}
