/*
 * Abstract TopicPacket subtype, and so also a DataPacket; it declares no members.
 */
package com.dianping.sdk.pike.packet;

public abstract class PublishPacket extends TopicPacket {
}
