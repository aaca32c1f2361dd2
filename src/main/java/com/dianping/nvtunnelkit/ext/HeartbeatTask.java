package com.dianping.nvtunnelkit.ext;

/**
 * The tunnel kit's heartbeat; TAG is the name its errors are reported under.
 */
public final class HeartbeatTask {
    public static final String TAG = "HeartbeatTask";
}
