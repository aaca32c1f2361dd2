/*
 * Abstract RequestPacket subtype with no members; SubscribeRequestPacket builds on it.
 */
package com.dianping.sdk.pike.packet;

public abstract class CallbackRequestPacket extends RequestPacket {
}
