package com.dianping.sdk.pike.packet;

/**
 * Heartbeat packets share DataPacket with no fields of their own.
 */
public abstract class HeartbeatPacket extends DataPacket {
}
