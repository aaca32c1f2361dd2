/*
 * One outgoing pike request, with retry, timeout and priority defaults taken from PikeConfig. At
 * construction it draws a unique id from the shared SequenceIds counter. PikeTunnel.onMessage sets
 * label from the connection that carried the request.
 */
package com.dianping.sdk.pike.service;

import com.dianping.sdk.pike.PikeCallback;
import com.dianping.sdk.pike.PikeConfig;
import com.dianping.sdk.pike.packet.RequestPacket;
import com.dianping.sdk.pike.util.SequenceIds;

import java.util.concurrent.atomic.AtomicInteger;

public final class PikeRequest {

    public final boolean autoRetry = true;
    public long timeout = PikeConfig.pingTimeout;
    public int state;

    public int candidateLevel = PikeConfig.priorityLevel;

    public boolean sent = false;
    public String label = "";
    public RequestPacket packet;
    public volatile PikeCallback pikeClient;

    public int retryCount;
    /** Resends allowed after a failure (TopicSyncTask's one-off sends allow none). */
    public int maxRetries = PikeConfig.maxRetryCount;
    public long startTime;

    public final String sequenceId;
    public final int numericId;


    public PikeRequest() {
        AtomicInteger sequence = SequenceIds.sequence;
        // ids are kept to 28 bits; a zero id is skipped once
        int next = sequence.getAndIncrement() & 0xfffffff;
        // Example: a counter at 268435456 masks to 0, so the next value, 1, is used. Masking also
        // keeps ids non-negative after the counter wraps.
        if (next == 0) {
            next = sequence.getAndIncrement() & 0xfffffff;
        }
        this.sequenceId = Integer.toString(next);
        // This is sequenceId parsed back, so it always equals next.
        this.numericId = Integer.valueOf(sequenceId);
    }
}
