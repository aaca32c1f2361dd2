package com.dianping.nvnetwork.shark;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The send callbacks (TunnelSendCallback) of the tunnel requests in flight, by request id.
 */
public final class TunnelCallbackRegistry {
    /**
     * Values are typed Object, so callers cast them; the map takes no null keys or values.
     */
    public final ConcurrentHashMap<String, Object> callbacks = new ConcurrentHashMap<>();
}
