// Stand-in for the okhttp fork's fixed-length request body sink (short name e): takes exactly
// length bytes; closing it short of that is a ProtocolException.
package meituan.com.squareup.okhttp.internal.http;

import com.dianping.sharkpush.ChildViewHelper;

import java.io.IOException;
import java.net.ProtocolException;

public final class e implements meituan.okio.w {
    private final ChildViewHelper codec;
    private long remaining;
    private boolean closed;

    public e(ChildViewHelper codec, long length) {
        this.codec = codec;
        this.remaining = length;
    }

    private okio.BufferedSink out() {
        return ((meituan.okio.r) codec.auxData).delegate;
    }

    @Override
    public void write(okio.Buffer source, long byteCount) throws IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        // Unlike OkHttp, this does not first check byteCount against source's size or below zero.
        if (byteCount > remaining) {
            throw new ProtocolException("expected " + remaining + " bytes but received " + byteCount);
        }
        out().write(source, byteCount);
        remaining -= byteCount;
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
        if (remaining > 0) {
            throw new ProtocolException("unexpected end of stream");
        }
        codec.state = 3;
    }
}
