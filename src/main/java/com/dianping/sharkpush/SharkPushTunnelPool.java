/*
 * Builds one SharkPushConnection per address in the device cache when constructed and keeps them
 * in pendingConnections. c acts only on its first call: if the inherited counter a_3 is zero it
 * keeps the callback in d and hands a task to the client's single executor, and it sets e either
 * way so later calls return at once. e forwards each finished connection to the parent under the
 * same lock, clears the queue once f equals g, and logs the address.
 */
package com.dianping.sharkpush;

import java.net.SocketAddress;
import java.util.LinkedList;
import java.util.concurrent.LinkedBlockingQueue;

public final class SharkPushTunnelPool extends SharkPushTunnel {

    public final SharkPushTunnelManager pushClient;

    public final LinkedBlockingQueue pendingConnections = new LinkedBlockingQueue<>();

    public SharkPushTunnelPool(SharkPushTunnelManager push, com.android.scancenter.scan.util.RecentDeviceCache deviceCache) {
        super(push, deviceCache);
        this.pushClient = push;
        for (SocketAddress addr : (LinkedList<SocketAddress>) deviceCache.devices) {
            pendingConnections.add(new SharkPushConnection(this.client, addr));
        }
    }

    @Override
    public final synchronized void c(com.dianping.nvnetwork.tunnel2.RacingConnectCallback callback) {
        if (e) return;
        if (a_3.get() == 0) {
            d = callback;
            System.currentTimeMillis();
            pushClient.singleExecutor.execute(new com.sankuai.meituan.location.collector.utils.TaskRunnable(26, this));
        }
        e = true;
    }

    @Override
    public final void e(com.dianping.nvnetwork.tunnel2.TunnelConnection connection,
                               int stillConnecting) {
        com.dianping.nvnetwork.tunnel2.TunnelConnection pushConnection = (SharkPushConnection) connection;
        synchronized (this) {
            super.e(pushConnection, stillConnecting);
            if (f == g) {
                // all connections finished
                this.pendingConnections.clear();
            }
            SharkPushUtils.logMessage("Sharkpush Tunnel", "connect success : " + pushConnection.address);
        }
    }
}
