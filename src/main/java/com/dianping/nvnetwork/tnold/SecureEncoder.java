package com.dianping.nvnetwork.tnold;

import com.dianping.nvnetwork.tunnel.Encrypt.SecureProtocolData;

import java.nio.ByteBuffer;

/**
 * Writes one secure-protocol frame: its packet type (flag), the source's length (4 bytes) and the
 * source. A frame is sealed only with a key negotiated with the tunnel server; none is negotiated
 * here (SocketSecureManager), so frames go as they are.
 */
public final class SecureEncoder {
    public ByteBuffer encode(SecureProtocolData data) {
        byte[] source = data.source != null ? data.source : new byte[0];
        ByteBuffer buffer = ByteBuffer.allocate(5 + source.length);
        buffer.put((byte) data.flag).putInt(source.length).put(source);
        buffer.flip();
        return buffer;
    }
}
