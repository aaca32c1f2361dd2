package com.dianping.nvtunnelkit.kit;

import java.net.SocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps one connection of the tunnel kit to each address it is given: checkConnections drops those
 * to addresses no longer given, ensureConnections makes the missing ones through the kit's
 * connection factory, the kit hearing of each one's state.
 */
public final class ConnectionManager {
    public final TunnelKit kit;
    public final List<SocketAddress> addresses = new CopyOnWriteArrayList<>();
    public final Map<SocketAddress, TunnelKit.Connection> connections = new ConcurrentHashMap<>();

    public ConnectionManager(TunnelKit kit) {
        this.kit = kit;
    }

    public void checkConnections() {
        connections.keySet().retainAll(addresses);
    }

    public void ensureConnections() {
        for (SocketAddress address : addresses) {
            if (!connections.containsKey(address)) {
                TunnelKit.Connection connection = kit.connectionFactory.createConnection(address);
                if (connection != null) {
                    connection.listeners.add(kit);
                    connections.put(address, connection);
                }
            }
        }
    }
}
