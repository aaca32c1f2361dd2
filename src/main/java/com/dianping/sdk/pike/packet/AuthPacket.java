/*
 * Abstract DataPacket subtype with no members of its own; concrete subclasses supply getCommand.
 */
package com.dianping.sdk.pike.packet;

public abstract class AuthPacket extends DataPacket {
}
