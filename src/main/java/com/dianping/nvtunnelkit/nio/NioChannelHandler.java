package com.dianping.nvtunnelkit.nio;

/** What the tunnel kit's selector loop reports a registered channel's events to. */
public abstract class NioChannelHandler {
    public abstract void onConnected(boolean connected);

    public abstract void onReadable();

    public abstract void onError(Exception error);
}
