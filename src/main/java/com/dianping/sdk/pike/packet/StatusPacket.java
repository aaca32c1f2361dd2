/*
 * Abstract DataPacket subtype declaring nothing; getCommand is left to concrete subclasses.
 */
package com.dianping.sdk.pike.packet;

public abstract class StatusPacket extends DataPacket {
}
