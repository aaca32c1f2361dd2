package com.dianping.nvbinarytunnel;

/**
 * A packet read from the binary tunnel; its header names its type, and handle passes it to the
 * handler registered for that type.
 */
public class TunnelPacket {
    public static final java.util.Map<Integer, java.util.function.Consumer<TunnelPacket>> handlers = new java.util.concurrent.ConcurrentHashMap<>();

    public static final class Header {
        public int type;
    }

    public final Header header = new Header();

    public void handle(int type) {
        java.util.function.Consumer<TunnelPacket> handler = handlers.get(type);
        if (handler != null) handler.accept(this);
    }
}
