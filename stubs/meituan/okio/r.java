// Stand-in for the okio fork's BufferedSink (short name r): hands on to a served okio buffered sink.
// Its IOExceptions pass undeclared, as the fork's Kotlin-style callers expect.
package meituan.okio;

import java.io.IOException;

public final class r {
    public final okio.BufferedSink delegate;

    public r(okio.Sink sink) {
        this.delegate = okio.Okio.buffer(sink);
    }

    public r writeUtf8(String text) {
        try {
            delegate.writeUtf8(text);
        } catch (IOException e) {
            throw r.<RuntimeException>sneaky(e);
        }
        return this;
    }

    public void flush() {
        try {
            delegate.flush();
        } catch (IOException e) {
            throw r.<RuntimeException>sneaky(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> T sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
