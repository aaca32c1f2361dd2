package com.dianping.nvnetwork.cache.disklrucache;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** One cache entry as read from disk: a stream for each of its values. */
public final class DiskLruSnapshot {
    public final String key;
    public final InputStream[] streams;

    public DiskLruSnapshot(String key, InputStream[] streams) {
        this.key = key;
        this.streams = streams;
    }

    /** Reads the whole value at index as UTF-8 text, and closes its stream. */
    public String getString(int index) throws IOException {
        // Each stream can be read only once; after this call the stream at index is closed.
        InputStream in = streams[index];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        // Reads until the end of the stream, 4096 bytes at a time.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        in.close();
        // Bytes that aren't valid UTF-8 become replacement characters, not an error.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
