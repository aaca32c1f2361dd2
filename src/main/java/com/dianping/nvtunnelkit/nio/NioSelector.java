package com.dianping.nvtunnelkit.nio;

import java.io.IOException;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A selector of the tunnel kit's channels, its loop logging under tag. Other threads queue a
 * channel in pendingRegistrations; the loop registers it. wakeupState above 0 means a wakeup was
 * asked for, -1 that the loop is blocked in select.
 */
public class NioSelector {
    public final String tag;
    public final Selector selector;
    /**
     * Keyed by channel: a channel queued twice before the loop drains the map keeps only its
     * latest registration.
     */
    public final ConcurrentHashMap<SocketChannel, NioRegistration> pendingRegistrations = new ConcurrentHashMap<>();
    /**
     * Starts at 0, so no wakeup has been asked for and the loop is not blocked.
     */
    public final AtomicInteger wakeupState = new AtomicInteger();

    public NioSelector(String tag) throws IOException {
        this.tag = tag;
        // Selector.open can throw IOException, which fails the constructor.
        this.selector = Selector.open();
    }
}
