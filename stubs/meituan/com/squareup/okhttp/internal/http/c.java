// Stand-in for the okhttp fork's chunked request body sink (short name c): each write goes out as
// one "size-in-hex CRLF data CRLF" chunk; close writes the last, empty chunk.
package meituan.com.squareup.okhttp.internal.http;

import com.dianping.sharkpush.ChildViewHelper;

import java.io.IOException;

public final class c implements meituan.okio.w {
    private final ChildViewHelper codec;
    private boolean closed;

    public c(ChildViewHelper codec) {
        this.codec = codec;
    }

    private okio.BufferedSink out() {
        return ((meituan.okio.r) codec.auxData).delegate;
    }

    @Override
    public void write(okio.Buffer source, long byteCount) throws IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        if (byteCount == 0) {
            return;
        }
        out().writeUtf8(Long.toHexString(byteCount)).writeUtf8("\r\n");
        out().write(source, byteCount);
        out().writeUtf8("\r\n");
    }

    @Override
    public void flush() throws IOException {
        if (!closed) {
            out().flush();
        }
    }

    @Override
    public okio.Timeout timeout() {
        return out().timeout();
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        closed = true;
        out().writeUtf8("0\r\n\r\n");
        codec.state = 3;
    }
}
