package com.dianping.nvnetwork.tnold;

import com.dianping.nvnetwork.tunnel.Encrypt.SecureProtocolData;

import java.nio.ByteBuffer;

/**
 * Writes one secure-protocol frame: its packet type (flag), the payload's length (4 bytes) and the
 * payload: the source, after, where a compressor made one (the shark tunnel's request head,
 * securePayload), its zip type, length (4 bytes) and bytes. A frame is sealed only with a key
 * negotiated with the tunnel server; none is negotiated here (SocketSecureManager), so frames go as
 * they are.
 */
public final class SecureEncoder {
    public ByteBuffer encode(SecureProtocolData data) {
        byte[] source = data.source != null ? data.source : new byte[0];
        byte[] head = data.securePayload;
        // Example: a 3-byte head and a 10-byte source give length 5 + 3 + 10 = 18 and a 23-byte
        // buffer. Lengths are big-endian.
        int length = head == null ? source.length : 5 + head.length + source.length;
        ByteBuffer buffer = ByteBuffer.allocate(5 + length);
        // flag and zip are cut to their low 8 bits.
        buffer.put((byte) data.flag).putInt(length);
        if (head != null) {
            buffer.put((byte) data.zip).putInt(head.length).put(head);
        }
        buffer.put(source);
        // flip makes the caller read from the flag byte. isSecure, id and macFlag are not written.
        buffer.flip();
        return buffer;
    }
}
