/*
 * Abstract subtype of DataPacket that declares no members, so concrete subclasses still supply
 * getCommand.
 */
package com.dianping.sdk.pike.packet;

public abstract class AckPacket extends DataPacket {
}
