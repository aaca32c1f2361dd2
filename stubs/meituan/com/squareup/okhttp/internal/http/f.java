// Stand-in for the okhttp fork's fixed-length body source (short name f): reads exactly length
// bytes.
package meituan.com.squareup.okhttp.internal.http;

import com.dianping.sharkpush.ChildViewHelper;

import java.io.IOException;
import java.net.ProtocolException;

public final class f extends b {
    private long remaining;

    public f(ChildViewHelper codec, long length) {
        super(codec);
        this.remaining = length;
        if (remaining == 0) {
            endOfInput(true);
        }
    }

    @Override
    public long read(okio.Buffer sink, long byteCount) throws IOException {
        // A negative byteCount is not checked here, though okhttp throws IllegalArgumentException
        // for it.
        if (closed) {
            throw new IllegalStateException("closed");
        }
        if (remaining == 0) {
            return -1;
        }
        long read = in().read(sink, Math.min(remaining, byteCount));
        if (read == -1) {
            endOfInput(false);
            throw new ProtocolException("unexpected end of stream");
        }
        remaining -= read;
        if (remaining == 0) {
            endOfInput(true);
        }
        return read;
    }
}
