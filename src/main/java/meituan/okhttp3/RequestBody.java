package meituan.okhttp3;

import java.io.IOException;

import meituan.okio.BufferedSink;

/**
 * This code's request body: its type, length (-1 when unknown) and the bytes it writes.
 */
public abstract class RequestBody {
    public abstract MediaType contentType();

    /**
     * -1 means the length is unknown; a body of a fixed size returns it.
     */
    public long contentLength() throws IOException {
        return -1;
    }

    public abstract void writeTo(BufferedSink sink) throws IOException;

    /** A body of these bytes, of the given type. */
    public static RequestBody create(final MediaType type, final byte[] bytes) {
        // The array is held as given, not copied, so changing it afterwards changes what is sent.
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return type;
            }

            @Override
            public long contentLength() {
                return bytes.length;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Writes the whole array through the sink's stream in one call.
                sink.outputStream().write(bytes);
            }
        };
    }
}
