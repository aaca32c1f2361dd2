package com.dianping.nvtunnelkit.kit;

import com.dianping.nvnetwork.shark.MonitoredConnection;

import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps one connection of the tunnel kit to each address it is given: checkConnections closes and
 * drops those to addresses no longer given, ensureConnections makes the missing ones through the
 * kit's connection factory, the kit hearing of each one's state. connections is guarded by its own
 * lock.
 */
public final class ConnectionManager {
    public final TunnelKit kit;
    /**
     * Copy-on-write, so the addresses may change while a check goes through them.
     */
    public final List<SocketAddress> addresses = new CopyOnWriteArrayList<>();
    public final ArrayList<MonitoredConnection> connections = new ArrayList<>();

    public ConnectionManager(TunnelKit kit) {
        this.kit = kit;
    }

    public void checkConnections() {
        synchronized (connections) {
            Iterator<MonitoredConnection> it = connections.iterator();
            while (it.hasNext()) {
                MonitoredConnection connection = it.next();
                if (!addresses.contains(connection.address)) {
                    // Removed through the iterator, because removing from the list directly inside
                    // this loop would throw ConcurrentModificationException.
                    it.remove();
                    connection.closeConnection();
                }
            }
        }
    }

    public void ensureConnections() {
        synchronized (connections) {
            for (SocketAddress address : addresses) {
                boolean held = false;
                for (MonitoredConnection connection : connections) {
                    // The scan goes on after a match; held only records whether any connection has
                    // this address.
                    held |= connection.address.equals(address);
                }
                if (!held) {
                    MonitoredConnection connection = kit.connectionFactory.createConnection(address);
                    // When the factory returns null, no entry is made, so the next
                    // ensureConnections tries this address again.
                    if (connection != null) {
                        // The kit listens to the connection before it is listed.
                        connection.listeners.add(kit);
                        connections.add(connection);
                    }
                }
            }
        }
    }
}
