/*
 * Handles downstream message packets: each answer's data text is parsed into the packet class
 * given at construction and handed to the client's onMessageDown. The constructor passes only
 * packetClass to the base as the payload type, with the label "message down" and code -30;
 * responseClass and config are not used.
 */
package com.dianping.sdk.pike.handler;

import com.dianping.sdk.pike.packet.BasePacket;
import com.dianping.sdk.pike.packet.Packet;
import com.dianping.sdk.pike.packet.TopicMessagePacket;
import com.dianping.sdk.pike.service.PikeClient;
import com.dianping.sdk.pike.service.PikeRequest;
import com.dianping.sdk.pike.service.PikeTunnelConfig;
import com.dianping.sdk.pike.util.JsonUtil;
import com.google.gson.Gson;

import java.util.concurrent.ArrayBlockingQueue;

public final class MessageDownHandler extends BaseHandler {

    public MessageDownHandler(PikeClient client, Class<?> responseClass, Class<?> packetClass, PikeTunnelConfig config) {
        super(client, packetClass, "message down", -30);
        final ArrayBlockingQueue<PikeRequest> keepAliveQueue = new ArrayBlockingQueue<>(50);
    }

    @Override
    public final void handleResponse(PikeRequest request, Packet response) {
        Class<?> clazz = payloadType;
        Gson gson2 = JsonUtil.gson;
        String dataText2 = response.dataText;
        Object response2 = gson2.fromJson(dataText2, clazz);
        if (response2 instanceof BasePacket) {
            ((BasePacket) response2).rawJson = dataText2;
        }
        // A null parse, as from empty data text, is dropped silently; any other result must be a
        // TopicMessagePacket or the cast throws.
        if (response2 != null) {
            client.onMessageDown((TopicMessagePacket) response2);
        }
    }
}
