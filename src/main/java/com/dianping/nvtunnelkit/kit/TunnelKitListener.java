package com.dianping.nvtunnelkit.kit;

import com.dianping.nvbinarytunnel.BinaryConnection;

/**
 * The owner of a binary tunnel: gives its addresses and hears when a connection comes up, when an
 * open one closes, and when none of the addresses could be reached.
 */
public interface TunnelKitListener extends TunnelSupport {
    /**
     * The connection that came up.
     */
    void onTunnelOpened(BinaryConnection connection);

    /**
     * An open connection closed, with error as its cause.
     */
    void onTunnelClosed(BinaryConnection connection, Exception error);

    void onTunnelFailed(Exception error);
}
