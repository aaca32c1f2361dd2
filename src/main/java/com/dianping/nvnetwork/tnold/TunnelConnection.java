package com.dianping.nvnetwork.tnold;

import com.dianping.nvbinarytunnel.BinaryConnection;
import com.dianping.nvtunnelkit.conn.ConnectionInfo;

import java.net.SocketAddress;

/**
 * A connection of the old tunnel engine, made from its ConnectionInfo: label names it in the
 * requests sent on it; maxQueueSize is how many requests may wait on it.
 */
public class TunnelConnection extends BinaryConnection {
    public final ConnectionInfo info;
    public final String label;
    public int maxQueueSize;

    public TunnelConnection(ConnectionInfo info, SocketAddress address) {
        super(address, info.connectTimeout);
        this.info = info;
        // label is "null" when the address is null. maxQueueSize stays 0 until it is set.
        this.label = String.valueOf(address);
    }
}
