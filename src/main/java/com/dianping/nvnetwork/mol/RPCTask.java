package com.dianping.nvnetwork.mol;

import android.util.Log;

/**
 * The network stack's request traces: a traced request starts its session on the tunnel
 * (startSession) and ends finished (finReq) or cancelled (cancelReq), logged under its trace id
 * and command; ackReqTimeout logs a frame whose ack did not come.
 */
public final class RPCTask {
    /**
     * Static methods only; no instance is ever made.
     */
    private RPCTask() {
    }

    public static void startSession(Object rpcTask) {
        // Logs rpcTask's toString; a null rpcTask prints as "null".
        Log.d("RPCTask", "start " + rpcTask);
    }

    public static void finReq(String traceId, String command) {
        Log.d("RPCTask", "fin " + traceId + " " + command);
    }

    public static void cancelReq(String traceId, String command) {
        Log.d("RPCTask", "cancel " + traceId + " " + command);
    }

    /** A request sent on a tunnel got no ack in time. */
    public static void ackReqTimeout(String id) {
        // Debug log only; nothing else happens on a timeout here.
        Log.d("RPCTask", "ack timeout " + id);
    }
}
