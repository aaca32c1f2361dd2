/*
 * Abstract DataPacket subtype with no members; NotifyPacket and ExtendedResponsePacket extend it.
 */
package com.dianping.sdk.pike.packet;

public abstract class ResponsePacket extends DataPacket {
}
