/*
 * Contract for a decoder that reads a TunnelPacket from a given offset and is handed a LinkedList
 * of messages, with the same per-CompressKey listener registration as the codec.
 */
package com.dianping.nvtunnelkit.codec;

import com.dianping.nvbinarytunnel.TunnelPacket;
import com.dianping.nvnetwork.tnold.CompressKey;
import com.dianping.nvtunnelkit.exception.TunnelSendException;

import java.util.LinkedList;

import org.json.JSONException;

public interface TunnelDecoder {
    void decodeInto(TunnelPacket packet, int offset, Object data, LinkedList msgList) throws TunnelSendException, JSONException;

    void addListener(CompressKey key);

    void removeListener(CompressKey key);
}
