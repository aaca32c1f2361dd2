package com.sankuai.meituan.retrofit2;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * A response body read once from its source stream.
 */
public abstract class ResponseBody implements Closeable {
    public abstract String contentType();

    public abstract long contentLength();

    public abstract InputStream source();

    @Override
    public void close() {
        // Close failures are dropped, so close() never throws. bytes() calls it again after
        // try-with-resources has already closed the stream.
        try {
            source().close();
        } catch (IOException | RuntimeException ignored) {
        }
    }

    public final byte[] bytes() throws IOException {
        try (InputStream in = source()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Read in 8 KiB chunks, but the whole body ends up in memory.
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            close();
        }
    }

    public final String string() throws IOException {
        // Always decoded as UTF-8, whatever charset contentType names.
        return new String(bytes(), StandardCharsets.UTF_8);
    }
}
