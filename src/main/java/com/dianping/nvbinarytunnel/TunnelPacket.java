package com.dianping.nvbinarytunnel;

/**
 * A packet read from the binary tunnel; its header names its type, and handle passes it to the
 * handler registered for that type.
 */
public class TunnelPacket {
    /**
     * Shared by every packet; a concurrent map, so handlers may be registered while packets are
     * handled.
     */
    public static final java.util.Map<Integer, java.util.function.Consumer<TunnelPacket>> handlers = new java.util.concurrent.ConcurrentHashMap<>();

    public static final class Header {
        public int type;
    }

    public final Header header = new Header();

    /** What a queued packet carries; its timeout (ms) bounds how long it stays active once sent. */
    public static final class Payload {
        public long timeout;
    }

    public Payload payload = new Payload();
    private long deadline;

    /** Marks the packet sent now: it times out after timeout ms (none when timeout is 0 or less). */
    public void start(long timeout) {
        // Timeout 3000 at time T gives a deadline of T + 3000; 0 stands for no deadline.
        deadline = timeout > 0 ? System.currentTimeMillis() + timeout : 0;
    }

    public boolean isTimedOut() {
        return deadline > 0 && System.currentTimeMillis() >= deadline;
    }

    /** Drops what the packet holds once it is done with. */
    public void release() {
        // A fresh Payload has timeout 0, so a reused packet starts with no timeout.
        payload = new Payload();
        deadline = 0;
    }

    public void handle(int type) {
        java.util.function.Consumer<TunnelPacket> handler = handlers.get(type);
        // A type with no registered handler is dropped without notice.
        if (handler != null) handler.accept(this);
    }
}
