package com.dianping.sdk.pike;

/**
 * Told when a pike tunnel becomes ready and when it closes.
 */
public interface TunnelListener {
    void onTunnelReady();

    /**
     * No cause is passed, so a close and a failure look the same to the listener.
     */
    void onTunnelClosed();
}
