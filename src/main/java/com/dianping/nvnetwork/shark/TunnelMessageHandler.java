/*
 * Dispatches tunnel messages by their what code to the tunnel's connection manager: 30000 checks
 * and then ensures connections, 30002 only checks, 30003 only ensures, and 30001 posts debug data
 * about the pool; any other code is ignored.
 */
package com.dianping.nvnetwork.shark;

import android.os.Message;

import com.dianping.nvlbservice.SafeSubscriber;
import com.dianping.nvtunnelkit.kit.ConnectionManager;
import com.meituan.metrics.DebugCallback;

import java.util.ArrayList;
import java.util.Iterator;

public final class TunnelMessageHandler extends SafeSubscriber {
    public final SharkTunnel tunnel;

    public TunnelMessageHandler(SharkTunnel sharkTunnel) {
        super(2);
        this.tunnel = sharkTunnel;
    }

    @Override
    public final void onNext(Object obj) {
        Message message = (Message) obj;
        ConnectionManager connectionManager = this.tunnel.tunnelKit.connectionManager;
        if (message.what == 30000) {
            connectionManager.checkConnections();
            connectionManager.ensureConnections();
        } else if (message.what == 30001) {
            ArrayList<MonitoredConnection> connections = connectionManager.connections;
            // First posts a flag that is true when the pool holds any connection, then one state
            // snapshot per connection.
            DebugCallback.postDebugData(!connections.isEmpty());
            // Iterating under the list's monitor keeps code that also synchronizes on it from
            // changing the list mid-loop, which would otherwise risk a
            // ConcurrentModificationException.
            synchronized (connections) {
                Iterator<MonitoredConnection> it = connections.iterator();
                while (it.hasNext()) {
                    DebugCallback.postDebugData(it.next().hornHelper.getState());
                }
            }
        } else if (message.what == 30002) {
            connectionManager.checkConnections();
        } else if (message.what == 30003) {
            connectionManager.ensureConnections();
        }
    }
}
