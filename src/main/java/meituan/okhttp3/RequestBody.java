package meituan.okhttp3;

import java.io.IOException;

import meituan.okio.BufferedSink;

/**
 * This code's request body: its type, length (-1 when unknown) and the bytes it writes.
 */
public abstract class RequestBody {
    public abstract MediaType contentType();

    public long contentLength() throws IOException {
        return -1;
    }

    public abstract void writeTo(BufferedSink sink) throws IOException;
}
