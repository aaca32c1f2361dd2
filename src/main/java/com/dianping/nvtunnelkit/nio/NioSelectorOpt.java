package com.dianping.nvtunnelkit.nio;

import java.io.IOException;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * What the tunnel kit's selector loop (TaskRunnable kind 20) works on: its selector, the channels
 * waiting to be registered with it, whether a wakeup is due, and how many passes it has made
 * since the last connect or read, out of the limit after which an idle loop ends.
 */
public final class NioSelectorOpt {
    public final String tag;
    public final int limit;
    /**
     * A plain int, so only the loop thread should read or write it.
     */
    public int loopCount;
    public final Selector selector;
    /**
     * Keyed by channel: queuing a channel again before the loop drains the map replaces its
     * earlier registration.
     */
    public final ConcurrentHashMap<SocketChannel, NioRegistration> pendingRegistrations = new ConcurrentHashMap<>();
    public final AtomicInteger wakeupState = new AtomicInteger();

    public NioSelectorOpt(String tag, int limit) throws IOException {
        this.tag = tag;
        this.limit = limit;
        this.selector = Selector.open();
    }

    /** Whether channels still wait to be registered or stay registered with the selector. */
    public static boolean hasPendingWork(NioSelectorOpt opt) {
        // False only when nothing is queued and no key remains. keys() still holds cancelled keys
        // until the next select removes them, so a loop can see work for one more pass.
        return !opt.pendingRegistrations.isEmpty() || !opt.selector.keys().isEmpty();
    }
}
