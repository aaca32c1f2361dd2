package com.dianping.nvnetwork.shark;

/**
 * The shark tunnel's manager as the encryption listener names it (its log tag); the manager itself
 * is SharkClient.
 */
public final class SharkTunnelManager {
    /**
     * The log tag is the only member.
     */
    public static final String TAG = "SharkTunnelManager";
}
