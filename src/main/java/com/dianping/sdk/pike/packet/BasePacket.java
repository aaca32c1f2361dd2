/*
 * Root of the packet hierarchy: subclasses report a command number through getCommand, and
 * Packet's constructor copies it into its command field.
 */
package com.dianping.sdk.pike.packet;

public abstract class BasePacket {
    public String rawJson;

    public abstract int getCommand();
}
