/*
 * Abstract CallbackRequestPacket subtype, and so a RequestPacket; it adds no members.
 */
package com.dianping.sdk.pike.packet;

public abstract class SubscribeRequestPacket extends CallbackRequestPacket {
}
