/*
 * Abstract DataPacket subtype with no members; PublishPacket builds on it.
 */
package com.dianping.sdk.pike.packet;

public abstract class TopicPacket extends DataPacket {
}
