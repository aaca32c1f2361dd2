/*
 * Abstract layer between BasePacket and the non-request packet types in this package; it adds no
 * members.
 */
package com.dianping.sdk.pike.packet;

public abstract class DataPacket extends BasePacket {
}
