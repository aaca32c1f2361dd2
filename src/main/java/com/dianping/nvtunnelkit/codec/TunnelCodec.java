/*
 * Contract for a tunnel codec: listeners are added and removed per CompressKey, and decode turns a
 * TunnelPacket plus its payload into a result object, possibly failing with gzip, HPACK or JSON
 * errors.
 */
package com.dianping.nvtunnelkit.codec;

import com.dianping.nvbinarytunnel.TunnelPacket;
import com.dianping.nvnetwork.tnold.CompressKey;
import com.dianping.nvnetwork.tnold.zip.gzip.ZipCompressException;
import com.dianping.nvnetwork.tnold.zip.hpack.HpackException;

import org.json.JSONException;

/**
 * tunnel编解码
 */
public interface TunnelCodec {

    void addListener(CompressKey key);

    void removeListener(CompressKey key);

    Object decode(TunnelPacket packet, Object data)
            throws ZipCompressException, HpackException, JSONException;

}
