package com.dianping.nvnetwork.tunnel2;

import java.io.Serializable;

/**
 * Told how a racing connect ends: the winning connection, a failure with its cause, or completion
 * once the race is over.
 */
public interface RacingConnectCallback {

    void onConnected(TunnelConnection connection);

    void onConnectFailed(Serializable cause);

    /**
     * Comes last, after onConnected or onConnectFailed, once every attempt has ended.
     */
    void complete();
}
