package com.dianping.nvtunnelkit.kit;

import com.dianping.nvbinarytunnel.TunnelPacket;
import com.dianping.nvtunnelkit.conn.ConnectionState;

import java.net.SocketAddress;

/**
 * Connectors return a TunnelPacket for the given connection state and remote address.
 */
public interface TunnelConnector {

    /**
     * @param state connection state
     * @param addr  remote socket address
     */
    TunnelPacket connect(ConnectionState state, SocketAddress addr);
}
