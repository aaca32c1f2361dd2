// Stand-in for the okhttp fork's body source that runs until the connection closes (short name g).
package meituan.com.squareup.okhttp.internal.http;

import com.dianping.sharkpush.ChildViewHelper;

import java.io.IOException;

public final class g extends b {
    private boolean inputExhausted;

    public g(ChildViewHelper codec) {
        super(codec);
    }

    @Override
    public long read(okio.Buffer sink, long byteCount) throws IOException {
        // A negative byteCount is not checked here, though okhttp throws IllegalArgumentException
        // for it.
        if (closed) {
            throw new IllegalStateException("closed");
        }
        if (inputExhausted) {
            return -1;
        }
        long read = in().read(sink, byteCount);
        if (read == -1) {
            inputExhausted = true;
            endOfInput(false);
        }
        return read;
    }
}
