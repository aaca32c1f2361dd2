package com.dianping.nvtunnelkit.kit;

import com.dianping.nvbinarytunnel.TunnelPacket;

import java.util.List;

/**
 * Reads one kind of packet: what it makes of the packet's data (of the given length) goes into out.
 */
public interface PacketReader {
    void read(TunnelPacket packet, int length, Object data, List<Object> out) throws Exception;
}
