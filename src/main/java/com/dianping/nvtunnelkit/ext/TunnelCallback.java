package com.dianping.nvtunnelkit.ext;

/**
 * Told when the tunnel a connection goes through has changed, so the connection can be made
 * again over the new one.
 */
public interface TunnelCallback {
    void onTunnelChanged();
}
