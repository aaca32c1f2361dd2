package com.dianping.nvnetwork.shark;

import com.dianping.nvnetwork.TunnelRequest;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The shark tunnel that requests go out on, and the callback waiting for each request sent on it
 * until its response arrives.
 */
public final class SharkTunnelManager {
    public static final String TAG = "SharkTunnelManager";

    public final SharkTunnel tunnel;
    public final ConcurrentHashMap<TunnelRequest, Object> pendingCallbacks = new ConcurrentHashMap<>();

    public SharkTunnelManager(SharkTunnel tunnel) {
        this.tunnel = tunnel;
    }
}
