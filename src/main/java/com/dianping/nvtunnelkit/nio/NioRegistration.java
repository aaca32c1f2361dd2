package com.dianping.nvtunnelkit.nio;

/** A channel's registration queued for the selector thread: the ops it waits for and its handler. */
public final class NioRegistration {
    /**
     * SelectionKey OP_* bits ORed together, applied when the selector thread registers the
     * channel.
     */
    public final int interestOps;
    public final NioChannelHandler handler;

    public NioRegistration(int interestOps, NioChannelHandler handler) {
        this.interestOps = interestOps;
        this.handler = handler;
    }
}
