/*
 * Abstract ResponsePacket subtype with no members; NotifyAckPacket extends it.
 */
package com.dianping.sdk.pike.packet;

public abstract class NotifyPacket extends ResponsePacket {
}
