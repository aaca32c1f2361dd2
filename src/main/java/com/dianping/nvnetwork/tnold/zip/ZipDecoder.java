/*
 * Contract for decoding bytes into a string, failing with a gzip decode exception, with a
 * statistics getter.
 */
package com.dianping.nvnetwork.tnold.zip;

import androidx.compose.foundation.text.K0;

import com.dianping.nvnetwork.tnold.zip.gzip.GzipDecodeException;

public interface ZipDecoder {
    String decode(byte[] data) throws GzipDecodeException;

    K0 getStatistics();
}
