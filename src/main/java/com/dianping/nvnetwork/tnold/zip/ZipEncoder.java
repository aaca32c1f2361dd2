/*
 * Contract for encoding a tunnel request into bytes under an enabled flag; the adapter stores the
 * result as the packet's source.
 */
package com.dianping.nvnetwork.tnold.zip;

import androidx.compose.foundation.text.K0;

import com.dianping.nvnetwork.TunnelRequest;
import com.dianping.nvnetwork.tnold.zip.gzip.ZipCompressException;

public interface ZipEncoder {
    byte[] encode(TunnelRequest tunnelRequest, boolean compressEnabled) throws ZipCompressException;

    K0 getStatistics();
}
