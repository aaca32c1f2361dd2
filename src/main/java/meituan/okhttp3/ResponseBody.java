package meituan.okhttp3;

import java.io.Closeable;

import meituan.okio.BufferedSource;

/**
 * This code's response body, handed on to a served okhttp3 ResponseBody.
 */
public final class ResponseBody implements Closeable {
    public final okhttp3.ResponseBody delegate;

    public ResponseBody(okhttp3.ResponseBody delegate) {
        this.delegate = delegate;
    }

    public MediaType contentType() {
        okhttp3.MediaType type = delegate.contentType();
        return type == null ? null : new MediaType(type);
    }

    public long contentLength() {
        // -1 when the served body's length is unknown.
        return delegate.contentLength();
    }

    public BufferedSource source() {
        // Each inputStream() call asks the served body for its byte stream, and that body can be
        // read only once.
        return delegate::byteStream;
    }

    @Override
    public void close() {
        // Closing releases the served response and its connection.
        delegate.close();
    }
}
