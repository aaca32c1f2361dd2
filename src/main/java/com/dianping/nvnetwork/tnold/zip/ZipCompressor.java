/*
 * Contract for compressing a tunnel request into payload bytes, taking a flag for whether
 * compression is enabled, with statistics the caller reads after compressing.
 */
package com.dianping.nvnetwork.tnold.zip;

import androidx.compose.foundation.text.K0;

import com.dianping.nvnetwork.TunnelRequest;
import com.dianping.nvnetwork.tnold.zip.gzip.ZipCompressException;
import com.dianping.nvnetwork.tnold.zip.hpack.HpackException;

import org.json.JSONException;

public interface ZipCompressor {
    byte[] compress(TunnelRequest tunnelRequest, boolean compressEnabled) throws ZipCompressException, HpackException, JSONException;

    K0 getStatistics();
}
