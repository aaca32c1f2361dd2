// Stand-in for the okio fork's RealBufferedSource (short name s): hands on to a served okio
// buffered source over source. Its IOExceptions pass undeclared, as the fork's Kotlin-style callers
// expect.
package meituan.okio;

import java.io.IOException;

public final class s {
    public final okio.BufferedSource delegate;

    public s(okio.Source source) {
        this.delegate = okio.Okio.buffer(source);
    }

    /** The next line, without its line end; EOFException when none is left within limit. */
    public String readUtf8LineStrict(long limit) {
        try {
            return delegate.readUtf8LineStrict(limit);
        } catch (IOException e) {
            throw r.<RuntimeException>sneaky(e);
        }
    }
}
