package com.dianping.monitor.impl;

import java.util.concurrent.ConcurrentLinkedQueue;

/** Reuses the 4 KB read buffers of the monitor's uploads. */
public final class BufferPool {
    private final ConcurrentLinkedQueue<byte[]> buffers = new ConcurrentLinkedQueue<>();

    public byte[] obtain() {
        // The queue is unbounded and thread-safe. A recycled buffer comes back with its old bytes.
        byte[] buffer = buffers.poll();
        return buffer != null ? buffer : new byte[4096];
    }

    public void recycle(byte[] buffer) {
        buffers.offer(buffer);
    }
}
