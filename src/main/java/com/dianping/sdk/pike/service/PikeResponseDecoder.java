package com.dianping.sdk.pike.service;

import com.dianping.nvbinarytunnel.TunnelPacket;
import com.dianping.nvnetwork.RequestMetrics;
import com.dianping.nvnetwork.tnold.CompressKey;
import com.dianping.nvnetwork.tunnel.protocol.SecureProtocol;
import com.dianping.nvtunnelkit.codec.TunnelDecoder;

import java.nio.ByteBuffer;
import java.util.LinkedList;

/**
 * Decodes the frames the pike tunnel reads (type byte, length, payload) into the responses
 * PikeTunnel.onPacket takes: a binary pike frame's payload as data, any other's as its body (a
 * pike packet's JSON). Keeps nothing per connection.
 */
public final class PikeResponseDecoder implements TunnelDecoder {
    public final PikeTunnel tunnel;

    public PikeResponseDecoder(PikeTunnel tunnel) {
        this.tunnel = tunnel;
    }

    @Override
    public void decodeInto(TunnelPacket packet, int offset, Object data, LinkedList msgList) {
        byte[] frame = (byte[]) data;
        ByteBuffer buffer = ByteBuffer.wrap(frame, offset, frame.length - offset);
        // The type is read unsigned (0 to 255); the length after it is a 4-byte big-endian int,
        // ByteBuffer's default order.
        int type = buffer.get() & 0xff;
        // A negative length throws NegativeArraySizeException; a length past the frame's end makes
        // the next get throw BufferUnderflowException.
        byte[] payload = new byte[buffer.getInt()];
        buffer.get(payload);
        RequestMetrics response = new RequestMetrics();
        // Only binary pike frames fill data; every other type, unknown ones included, fills body.
        if (type == SecureProtocol.DataPacketType.PIKE_BINARY_UP.getType()) {
            response.data = payload;
        } else {
            response.body = payload;
        }
        msgList.add(response);
    }

    /**
     * Nothing is kept per key, so adding and removing listeners changes nothing.
     */
    @Override
    public void addListener(CompressKey key) {
    }

    @Override
    public void removeListener(CompressKey key) {
    }
}
