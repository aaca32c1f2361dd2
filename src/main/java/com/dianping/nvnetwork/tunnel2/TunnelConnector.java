package com.dianping.nvnetwork.tunnel2;

import com.android.scancenter.scan.util.RecentDeviceCache;

import java.net.SocketAddress;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Races connects to the servers of an address list: the first connection that comes up is handed
 * to the callback, later ones are closed, and complete() follows once every attempt has ended.
 * Subclasses give the connect timeout (a) and make the connection for an address (b).
 */
public abstract class TunnelConnector extends TunnelPool {
    public final RecentDeviceCache cache;
    /** Attempts that are still connecting. */
    public final AtomicInteger a_3 = new AtomicInteger();
    public RacingConnectCallback d;
    /** Set once the race has begun; a second start does nothing. */
    public boolean e;
    /** Attempts ended so far, and attempts in all (one an address). */
    public int f;
    public int g;
    private TunnelConnection winner;

    public TunnelConnector(RecentDeviceCache cache, int maxConnections) {
        // The pool starts with no sessions. c adds one connection per address.
        super(Collections.<TunnelSession>emptyList(), maxConnections);
        this.cache = cache;
        // Fixed here. f reaching g is what ends the race, so the address list must not change
        // after construction.
        this.g = cache.devices == null ? 0 : cache.devices.size();
    }

    /** The connect timeout, in milliseconds. */
    public abstract int a();

    public abstract TunnelConnection b(SocketAddress address);

    public void connect(RacingConnectCallback callback) {
        c(callback);
    }

    /** Starts a connect to every address at once. */
    public synchronized void c(RacingConnectCallback callback) {
        // A second call is ignored, and its callback never hears anything.
        if (e) {
            return;
        }
        e = true;
        d = callback;
        // With no address, fail and complete at once, with no connect started.
        if (g == 0) {
            callback.onConnectFailed("no tunnel server");
            callback.complete();
            return;
        }
        for (Object address : cache.devices) {
            TunnelConnection connection = b((SocketAddress) address);
            a_3.incrementAndGet();
            connectingCount.incrementAndGet();
            connections.add(connection);
            // Each attempt is counted and added before it starts, so an immediate callback finds
            // it. Such a callback re-enters this lock on the same thread.
            connection.connect(a(), this);
        }
    }

    /** A connection came up; stillConnecting attempts remain. */
    public synchronized void e(TunnelConnection connection, int stillConnecting) {
        f++;
        // The first success wins and later ones are closed. close does not report back, so each
        // attempt counts once in f.
        if (winner == null) {
            winner = connection;
            if (d != null) {
                d.onConnected(connection);
            }
        } else {
            connection.close();
        }
        // Example: 3 addresses with 1 success and 2 failures bring f to 3, and complete runs once.
        if (f == g && d != null) {
            d.complete();
        }
    }

    @Override
    public synchronized void onConnectSuccess(TunnelConnection connection) {
        super.onConnectSuccess(connection);
        // Floors at 0, so an extra callback cannot drive the count negative.
        e(connection, a_3.updateAndGet(n -> Math.max(0, n - 1)));
    }

    @Override
    public synchronized void onConnectFailed(TunnelConnection connection, String reason) {
        super.onConnectFailed(connection, reason);
        a_3.updateAndGet(n -> Math.max(0, n - 1));
        f++;
        if (f == g && d != null) {
            // Failure is reported only when there is no winner, with the reason of the last
            // attempt to end.
            if (winner == null) {
                d.onConnectFailed(reason);
            }
            d.complete();
        }
    }
}
