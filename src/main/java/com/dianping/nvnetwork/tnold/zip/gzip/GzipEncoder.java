package com.dianping.nvnetwork.tnold.zip.gzip;

import androidx.compose.foundation.text.K0;

import com.dianping.nvnetwork.TunnelRequest;
import com.dianping.nvnetwork.tnold.zip.ZipEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

/**
 * The shark tunnel's GZIP body encoder: with compression on, a request's body gzipped at its
 * compressionLevel and strategy; off, the body as it is. Its statistics are the last body's size
 * before and after.
 */
public final class GzipEncoder implements ZipEncoder {
    /**
     * -1 and 0 are Deflater's default level and default strategy.
     */
    public int compressionLevel = -1;
    public int strategy;
    private final K0 statistics = new K0(0, 0, 1);

    @Override
    public byte[] encode(TunnelRequest request, boolean compressEnabled) throws ZipCompressException {
        byte[] body = request.body != null ? request.body : new byte[0];
        byte[] out = body;
        if (compressEnabled) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(bytes) {
                {
                    // def is the stream's Deflater. It is set in the constructor, before any body
                    // byte is deflated.
                    def.setLevel(compressionLevel);
                    def.setStrategy(strategy);
                }
            }) {
                gzip.write(body);
            } catch (IOException e) {
                throw new ZipCompressException();
            }
            // This is read only after the try has closed the stream, which writes the gzip
            // trailer. An empty body still yields a header and a trailer.
            out = bytes.toByteArray();
        }
        statistics.b = body.length;
        statistics.c = out.length;
        return out;
    }

    @Override
    public K0 getStatistics() {
        return statistics;
    }
}
