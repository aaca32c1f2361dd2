package com.dianping.nvtunnelkit.kit;

import com.dianping.nvbinarytunnel.BinaryConnection;
import com.dianping.nvnetwork.tnold.CompressKey;
import com.dianping.nvtunnelkit.codec.TunnelDecoder;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;

import java.util.LinkedList;

/**
 * Attached to an open connection: each frame it reads is decoded with the tunnel's decoder and
 * every message in it handed to the tunnel (packetListener.onPacket).
 */
public final class ConnectionHandler {
    public final AbstractTunnelHandler connectionListener;
    public final AbstractTunnelHandler packetListener;
    public final TunnelDecoder decoder;

    public ConnectionHandler(AbstractTunnelHandler connectionListener, AbstractTunnelHandler packetListener) {
        this.connectionListener = connectionListener;
        this.packetListener = packetListener;
        // One decoder per handler, made by the packet listener and shared by every connection
        // attached to it.
        this.decoder = packetListener.createDecoder();
    }

    public void attach(CompressKey connection) {
        decoder.addListener(connection);
        // Only a BinaryConnection learns its handler; the decoder listens to other connections
        // only.
        if (connection instanceof BinaryConnection) {
            ((BinaryConnection) connection).handler = this;
        }
    }

    public void detach(CompressKey connection) {
        decoder.removeListener(connection);
        // The handler is cleared only if this one still owns it, so detaching an old handler
        // leaves a newer one in place.
        if (connection instanceof BinaryConnection && ((BinaryConnection) connection).handler == this) {
            ((BinaryConnection) connection).handler = null;
        }
    }

    public void onFrame(BinaryConnection connection, byte[] frame) {
        LinkedList messages = new LinkedList();
        try {
            decoder.decodeInto(connection, 0, frame, messages);
        } catch (Exception e) {
            SkyeyeConfig.logError("TunnelKit", "decode failed on " + connection, e);
            return;
        }
        for (Object message : messages) {
            // Each message is reported with the size of the whole frame, not its own size.
            packetListener.onPacket(message, connection, frame.length);
        }
    }
}
