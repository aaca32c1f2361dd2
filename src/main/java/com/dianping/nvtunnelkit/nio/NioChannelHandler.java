package com.dianping.nvtunnelkit.nio;

import com.dianping.nvnetwork.tnold.CompressKey;

/** What the tunnel kit's selector loop reports a registered channel's events to. */
public abstract class NioChannelHandler {
    /** The tunnel kit connection whose channel this handles. */
    public CompressKey connection;

    /**
     * False means the connect did not complete.
     */
    public abstract void onConnected(boolean connected);

    public abstract void onReadable();

    public abstract void onError(Exception error);
}
