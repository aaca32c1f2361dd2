/*
 * Abstract DataPacket subtype with no members; getCommand is left to concrete subclasses.
 */
package com.dianping.sdk.pike.packet;

public abstract class CloseAckPacket extends DataPacket {
}
