package com.dianping.sdk.pike.packet;

import com.google.gson.annotations.Expose;

/**
 * A message the server pushes on a topic that a client synced (SyncPacket): the topic name, the
 * topic and the message.
 */
public final class TopicMessagePacket extends PublishPacket {
    @Expose
    public String topicName;
    /**
     * The key into PikeClient.topicCallbacks; a topic with no callback drops the message.
     */
    @Expose
    public String topic;
    @Expose
    public String message;

    @Override
    public final int getCommand() {
        // PikeClient registers MessageDownHandler under command 25.
        return 25;
    }
}
