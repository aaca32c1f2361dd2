/*
 * Pairs a wrapped byte buffer with its tunnel packet; the buffer is fixed, but the packet can
 * change.
 */
package com.dianping.nvtunnelkit.kit;

import com.dianping.nvbinarytunnel.TunnelPacket;

public final class BufferedPacket {
    public final ByteBufferWrapper buffer;
    public TunnelPacket packet;

    public BufferedPacket(ByteBufferWrapper buffer, TunnelPacket packet) {
        this.buffer = buffer;
        this.packet = packet;
    }
}
