package com.dianping.nvnetwork.tunnel2;

import com.sankuai.meituan.location.collector.utils.TaskRunnable;

import java.io.IOException;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The one selector thread of the tunnel connections (its loop is TaskRunnable kind 14). Other
 * threads queue a channel in pendingRegistrations and wake the loop, which registers it.
 */
public final class TunnelSelector {
    private static TunnelSelector instance;

    public final Selector selector;
    public final ConcurrentHashMap<SocketChannel, PendingRegistration> pendingRegistrations = new ConcurrentHashMap<>();
    /** above 0: a wakeup was asked for; -1: the loop is blocked in select. */
    public final AtomicInteger wakeupState = new AtomicInteger();
    /** Selects in a row with nothing connected or read. */
    public int idleCount;

    private TunnelSelector() throws IOException {
        selector = Selector.open();
        Thread thread = new Thread(new TaskRunnable(14, this), "nio_tunnel_selector");
        // Daemon, so the loop thread does not keep the process alive.
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Synchronized so that concurrent first calls open only one selector and start only one loop
     * thread.
     */
    public static synchronized TunnelSelector getInstance() throws IOException {
        if (instance == null) {
            instance = new TunnelSelector();
        }
        return instance;
    }

    public void register(SocketChannel channel, int ops, TunnelConnection handler) {
        // Keyed by channel, so registering the same channel again before the loop takes it
        // replaces the earlier ops and handler.
        pendingRegistrations.put(channel, new PendingRegistration(ops, handler));
        wakeup();
    }

    /** Whether a channel is registered or waits to be. */
    public static boolean hasActiveTunnels(TunnelSelector selector) {
        // A channel that is queued but not yet registered still counts as active.
        return !selector.selector.keys().isEmpty() || !selector.pendingRegistrations.isEmpty();
    }

    public void wakeup() {
        // Only the caller that finds -1, meaning the loop is blocked in select, wakes the
        // selector. Other callers only raise the count, which marks that a wakeup was asked for.
        if (wakeupState.getAndIncrement() == -1) {
            selector.wakeup();
        }
    }
}
