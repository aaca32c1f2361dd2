package com.sankuai.meituan.location.collector.utils;

import androidx.compose.foundation.text.K0;

import com.dianping.nvnetwork.tnold.zip.ZipDecoder;
import com.dianping.nvnetwork.tnold.zip.ZipUtil;
import com.dianping.nvnetwork.tnold.zip.gzip.GzipDecodeException;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * The shark tunnel's answer decoders by compress type, the other side of CompressorFactory: 0 reads
 * the bytes as they are, 2 and 3 inflate them first; and each type's statistics.
 */
public final class DecoderFactory {
    private DecoderFactory() {
    }

    public static ZipDecoder createDecoder(final int type) {
        return new ZipDecoder() {
            // A fresh statistics object per decoder; each decode overwrites it with the last
            // answer's sizes.
            final K0 statistics = createStatistics(type);

            @Override
            public String decode(byte[] data) throws GzipDecodeException {
                // Every non-zero type inflates, so any type besides 0 must carry deflate data.
                byte[] out = type == 0 ? data : inflate(data);
                statistics.b = data.length;
                statistics.c = out.length;
                return new String(out, ZipUtil.utf8Charset);
            }

            @Override
            public K0 getStatistics() {
                return statistics;
            }
        };
    }

    public static K0 createStatistics(int type) {
        return new K0(0, 0, type);
    }

    static byte[] inflate(byte[] data) throws GzipDecodeException {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                // No output while the inflater wants more input or a dictionary means the data
                // ended early or needs a preset dictionary; without this check the loop would
                // never end.
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new GzipDecodeException();
                }
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            // Corrupt data surfaces as the tunnel's decode exception, the same as truncated data.
            throw new GzipDecodeException();
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }
}
