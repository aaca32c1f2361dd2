/*
 * Stamped with System.nanoTime when created, giving a monotonic start point for elapsed-time
 * checks.
 */
package com.dianping.nvtunnelkit.kit;

import java.nio.ByteBuffer;

public final class TimestampedBuffer {
    public final long createdNanos = System.nanoTime();
    public ByteBuffer buffer;
}
