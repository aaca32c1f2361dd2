/*
 * Callbacks for a connection's lifecycle, each given the TunnelPacket involved; onError also gets
 * the Throwable.
 */
package com.dianping.nvtunnelkit.conn;

import com.dianping.nvbinarytunnel.TunnelPacket;

public interface ConnectionListener {
    void onConnected(TunnelPacket packet);

    void onDisconnected(TunnelPacket packet);

    void onError(TunnelPacket packet, Throwable error);
}
