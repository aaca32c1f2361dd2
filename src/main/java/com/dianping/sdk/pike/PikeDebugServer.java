package com.dianping.sdk.pike;

/**
 * The pike SDK's debug server: q is its address
 * (host:port), d says one is set. While d is set the pike tunnel connects there instead of the
 * load balancer's servers.
 */
public final class PikeDebugServer {
    /**
     * Two separate volatiles: a reader can see one of them updated before the other.
     */
    public static volatile String q;
    public static volatile boolean d;

    private PikeDebugServer() {
    }
}
