/*
 * Abstract NotifyPacket subtype, and so also a ResponsePacket and DataPacket; it adds no members.
 */
package com.dianping.sdk.pike.packet;

public abstract class NotifyAckPacket extends NotifyPacket {
}
