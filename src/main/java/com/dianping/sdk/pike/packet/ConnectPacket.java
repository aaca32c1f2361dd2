/*
 * Abstract DataPacket subtype declaring nothing; concrete subclasses must still implement
 * getCommand.
 */
package com.dianping.sdk.pike.packet;

public abstract class ConnectPacket extends DataPacket {
}
