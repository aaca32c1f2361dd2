/*
 * Abstract DataPacket subtype with no members; concrete subclasses supply getCommand.
 */
package com.dianping.sdk.pike.packet;

public abstract class SubscribePacket extends DataPacket {
}
