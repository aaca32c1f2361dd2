package com.dianping.nvtunnelkit.ext;

/**
 * Told each time a tunnel's heartbeat interval is reached.
 */
public interface HeartBeatListener {
    void onHeartBeatReached();
}
