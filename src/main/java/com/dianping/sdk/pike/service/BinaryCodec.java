/*
 * Encoder that PikeTunnel installs through createEncoder. F packs each outgoing TunnelRequest into
 * a SecureProtocolData, encodes it with the owning tunnel's secureEncoder, and returns the
 * ByteBuffer wrapped in a BinaryResponse. The methods l and m do nothing.
 */
package com.dianping.sdk.pike.service;

import androidx.compose.animation.core.H0;

import com.dianping.nvbinarytunnel.BinaryConnection;
import com.dianping.nvbinarytunnel.BinaryResponse;
import com.dianping.nvnetwork.TunnelRequest;
import com.dianping.nvnetwork.tnold.BinaryTunnel;
import com.dianping.nvnetwork.tnold.TunnelConnection;
import com.dianping.nvnetwork.tunnel.Encrypt.SecureProtocolData;
import com.dianping.nvnetwork.tunnel.protocol.SecureProtocol;

import java.nio.ByteBuffer;

public final class BinaryCodec extends H0 {

    public BinaryCodec (int type, Object tunnel) {
        super(type, tunnel);
    }

    @Override
    public final void l(TunnelConnection connection) {}

    @Override
    public final void m(TunnelConnection connection) {}

    @Override
    public final Object F(BinaryConnection connection, Object request) {
        SecureProtocolData resuestData = new SecureProtocolData();
        // request must be a TunnelRequest; otherwise the cast throws ClassCastException.
        final TunnelRequest tunnelRequest = (TunnelRequest) request;
        // tunnelRequest.binary picks the packet type: true gives PIKE_BINARY_UP and false gives
        // PIKE_UP.
        resuestData.flag =
                (tunnelRequest.binary
                        ? SecureProtocol.DataPacketType.PIKE_BINARY_UP
                        : SecureProtocol.DataPacketType.PIKE_UP).getType();
        resuestData.isSecure = true;
        resuestData.zip = -1;
        resuestData.source = tunnelRequest.data;
        // Encoding uses the owning tunnel's secure encoder, so target must be a BinaryTunnel.
        final ByteBuffer byteBuffer = ((BinaryTunnel) target).secureEncoder.encode(resuestData);
        final BinaryResponse binaryResponse = new BinaryResponse(byteBuffer);
        binaryResponse.buffer = byteBuffer;
        return binaryResponse;
    }

}
