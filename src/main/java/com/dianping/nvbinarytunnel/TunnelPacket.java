package com.dianping.nvbinarytunnel;

/**
 * One connection's unit of the binary tunnel that connectors, listeners and codecs hand around.
 */
public class TunnelPacket {
}
