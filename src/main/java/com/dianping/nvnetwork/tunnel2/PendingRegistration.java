package com.dianping.nvnetwork.tunnel2;

/** A connection's channel waiting to be registered on the selector thread, with the ops it waits for. */
public final class PendingRegistration {
    /**
     * SelectionKey interest ops, such as the OP_CONNECT or OP_READ that TunnelConnection registers
     * with.
     */
    public final int interestOps;
    public final TunnelConnection handler;

    public PendingRegistration(int interestOps, TunnelConnection handler) {
        this.interestOps = interestOps;
        this.handler = handler;
    }
}
