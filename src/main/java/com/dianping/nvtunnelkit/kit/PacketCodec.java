package com.dianping.nvtunnelkit.kit;

/**
 * Turns a received buffer into a packet (null when it holds none).
 */
public interface PacketCodec {
    Object decode(ByteBufferWrapper buffer);
}
