/*
 * TunnelConnection subtype that PikeTunnel.connect creates; it adds nothing beyond the inherited
 * constructor, and connect then sets its maxQueueSize.
 */
package com.dianping.sdk.pike.service;

import com.dianping.nvnetwork.tnold.TunnelConnection;
import com.dianping.nvtunnelkit.conn.ConnectionInfo;

import java.net.SocketAddress;

public final class PikeTunnelConnection extends TunnelConnection {

    public PikeTunnelConnection(ConnectionInfo connectionInfo, SocketAddress socketAddress) {
        super(connectionInfo, socketAddress);
    }

}
