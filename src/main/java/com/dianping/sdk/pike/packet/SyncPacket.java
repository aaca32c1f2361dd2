package com.dianping.sdk.pike.packet;

import com.google.gson.annotations.Expose;

import java.util.List;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P;

/**
 * Begins (syncAction 0) or ends (1) the sync of a topic name's topics, so the server pushes what
 * they receive.
 */
public final class SyncPacket extends RequestPacket {
    @Expose
    public int syncAction;
    @Expose
    public String topicName;
    /**
     * Must not be null when sent with a callback, because enqueue iterates it.
     */
    @Expose
    public List<String> topics;

    @Override
    public final int getCommand() {
        // PikeClient registers the sync handler under command 24.
        return 24;
    }

    @Override
    public final String getBizTag() {
        return "pike_topic_sync";
    }

    @Override
    public final void onError(int i) {
        // Only logs; the requester's callback is not told here.
        P.B("SendBean", "topic sync failed, requestId: " + this.requestId + ", topics: " + this.topics + ", errCode: " + i + ".");
    }
}
