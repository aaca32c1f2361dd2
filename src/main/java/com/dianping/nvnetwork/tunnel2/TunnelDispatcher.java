package com.dianping.nvnetwork.tunnel2;

import java.io.Serializable;

/**
 * Hands what a tunnel session receives to the task waiting for it: an answer message goes to the
 * session's pending task with its request id; anything else is counted as dropped.
 */
public final class TunnelDispatcher {
    public int dropped;

    /**
     * null data is an instance of nothing, so it is counted as dropped too.
     */
    public static void dispatch(TunnelDispatcher dispatcher, TunnelSession session, Serializable data) {
        if (data instanceof androidx.media3.common.util.n) {
            session.dispatch((androidx.media3.common.util.n) data);
        } else {
            dispatcher.dropped++;
        }
    }
}
