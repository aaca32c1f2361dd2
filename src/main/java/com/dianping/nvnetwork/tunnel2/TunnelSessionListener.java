package com.dianping.nvnetwork.tunnel2;

import java.io.Serializable;

/** Told what a tunnel connection receives, and asked to restart a session with a retry count. */
public interface TunnelSessionListener {
    void onSessionRestart(TunnelConnection connection, int retryCount);

    void onSessionData(TunnelConnection connection, Serializable data);
}
