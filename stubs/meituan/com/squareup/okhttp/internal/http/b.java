// Stand-in for the okhttp fork's HTTP/1.1 body source base (short name b; the fork is not served
// here): reads the response body from the codec's source; endOfInput leaves the codec idle (6) or,
// when the body was cut short, drops its connection.
package meituan.com.squareup.okhttp.internal.http;

import com.dianping.sharkpush.ChildViewHelper;

import java.io.IOException;

public abstract class b implements okio.Source {
    protected final ChildViewHelper codec;
    protected boolean closed;

    protected b(ChildViewHelper codec) {
        this.codec = codec;
    }

    protected okio.BufferedSource in() {
        return ((meituan.okio.s) codec.dataHolder).delegate;
    }

    protected final void endOfInput(boolean reuseConnection) {
        if (codec.state != 5) {
            throw new IllegalStateException("state: " + codec.state);
        }
        codec.state = 6;
        if (!reuseConnection && codec.owner != null) {
            ((androidx.compose.foundation.pager.C) codec.owner).d(false, true, false);
        }
    }

    @Override
    public okio.Timeout timeout() {
        return in().timeout();
    }

    @Override
    public void close() throws IOException {
        if (!closed) {
            closed = true;
            if (codec.state == 5) {
                endOfInput(false);
            }
        }
    }
}
