package com.sankuai.meituan.location.collector.utils;

import androidx.compose.foundation.text.K0;

import com.dianping.nvnetwork.TunnelRequest;
import com.dianping.nvnetwork.tnold.zip.ZipCompressor;
import com.dianping.nvnetwork.tnold.zip.ZipUtil;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

/**
 * The shark tunnel's request-head compressors by compress type: 0 leaves the head (ZipUtil's JSON)
 * as it is, 2 deflates it fast, 3 with the default level; a compressor told compression is off
 * leaves it as it is too. Its statistics are the last head's size before and after.
 */
public final class CompressorFactory {
    private CompressorFactory() {
    }

    public static ZipCompressor createCompressor(final int type) {
        return new ZipCompressor() {
            // One statistics object per compressor, overwritten on every compress, so it holds
            // only the last head's sizes.
            final K0 statistics = new K0(0, 0, type);

            @Override
            public byte[] compress(TunnelRequest request, boolean compressEnabled) {
                byte[] head = ZipUtil.requestHead(request);
                // Type 2 picks BEST_SPEED; any other non-zero type, 3 included, gets
                // DEFAULT_COMPRESSION.
                byte[] out = type == 0 || !compressEnabled ? head : deflate(head, type == 2 ? Deflater.BEST_SPEED : Deflater.DEFAULT_COMPRESSION);
                statistics.b = head.length;
                statistics.c = out.length;
                return out;
            }

            @Override
            public K0 getStatistics() {
                return statistics;
            }
        };
    }

    /**
     * Deflates the whole array in 4096-byte chunks; an empty input still yields a short deflate
     * stream, not an empty array.
     */
    static byte[] deflate(byte[] data, int level) {
        Deflater deflater = new Deflater(level);
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        return out.toByteArray();
    }
}
