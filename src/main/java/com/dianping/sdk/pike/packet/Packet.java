/*
 * Envelope for one pike message: a command number, a request id, and a body held as text or bytes.
 * The first constructor wraps an outgoing BasePacket, serialized through JsonUtil.toJson either
 * into encodedBytes (when needEncodeSync is set) or into dataText. The second constructor wraps
 * bytes received from the tunnel, together with their sequence id and secure data.
 */
package com.dianping.sdk.pike.packet;

import com.dianping.sdk.pike.util.JsonUtil;
import com.google.gson.annotations.Expose;

public final class Packet {
    @Expose
    public final int command;
    @Expose
    public final String dataText;
    public byte[] encodedBytes;
    public byte[] payload;
    public byte[] secureData;
    @Expose
    public final String requestId;

    public Packet(String requestId, BasePacket packet, boolean needEncodeSync) {
        this.requestId = requestId;
        // A null packet gives command 0 and no body.
        this.command = packet != null ? packet.getCommand() : 0;
        if (needEncodeSync) {
            this.secureData = null;
            // String.getBytes is used here, so the platform default charset applies.
            this.encodedBytes = packet != null ? JsonUtil.toJson(packet).getBytes() : null;
            this.dataText = "";
        } else {
            // In this branch encodedBytes, payload and secureData stay null.
            this.dataText = packet != null ? JsonUtil.toJson(packet) : "";
        }
    }

    public Packet(byte[] data, int seqId, byte[] secureData, int command) {
        // A seqId of 0 or below gives an empty requestId; 42 gives "42".
        this.requestId = seqId > 0 ? String.valueOf(seqId) : "";
        this.command = command;
        this.secureData = secureData;
        this.encodedBytes = data;
        // data must be non-null, and it is decoded with the platform default charset.
        this.dataText = new String(data);
    }

    @Override
    public final String toString() {
        return "Packet{version=1, command=" + this.command + ", data='" + this.dataText + '\'' + ", requestId='" + this.requestId + '\'' + '}';
    }
}
