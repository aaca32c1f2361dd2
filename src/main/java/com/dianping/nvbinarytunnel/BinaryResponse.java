package com.dianping.nvbinarytunnel;

import java.nio.ByteBuffer;

/**
 * One unit going out on a binary tunnel: the bytes it carries (buffer; payload where a codec keeps
 * them under that name). A queued request is held as one until the sender encodes it.
 */
public class BinaryResponse extends TunnelPacket {
    public ByteBuffer buffer;
    /**
     * This field hides TunnelPacket.payload; code typed as TunnelPacket still reads the Payload
     * one.
     */
    public ByteBuffer payload;

    public BinaryResponse(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
