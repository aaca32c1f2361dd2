package com.dianping.nvnetwork.tunnel2;

import com.sankuai.meituan.location.collector.utils.TaskRunnable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Connects queued tunnel sessions, at most maxConnections at a time (the drain is TaskRunnable
 * kind 13), and counts how many connected and how many are still trying.
 */
public class TunnelPool {
    public final int maxConnections;
    public final LinkedBlockingQueue<TunnelSession> pending = new LinkedBlockingQueue<>();
    public final List<TunnelConnection> connections = new ArrayList<>();
    public final AtomicInteger connectingCount = new AtomicInteger();
    public volatile int activeCount;
    /** Whether the pool is in use; its manager switches it off when closing it. */
    public volatile boolean enabled = true;

    public TunnelPool(Collection<TunnelSession> sessions, int maxConnections) {
        this.pending.addAll(sessions);
        this.maxConnections = maxConnections;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Each call starts another drain thread, so start is meant to be called once per pool.
     */
    public void start() {
        new Thread(new TaskRunnable(13, this), "nio_tunnel_pool").start();
    }

    /**
     * Synchronized because activeCount++ on a volatile is not atomic; two connections that succeed
     * at once would otherwise lose a count.
     */
    public synchronized void onConnectSuccess(TunnelConnection connection) {
        connectingCount.decrementAndGet();
        activeCount++;
    }

    /**
     * A failed connection leaves the list, and activeCount stays as it was.
     */
    public synchronized void onConnectFailed(TunnelConnection connection, String reason) {
        connectingCount.decrementAndGet();
        connections.remove(connection);
    }
}
