/*
 * Abstract ResponsePacket subtype, which makes it a DataPacket too; it declares no members.
 */
package com.dianping.sdk.pike.packet;

public abstract class ExtendedResponsePacket extends ResponsePacket {
}
