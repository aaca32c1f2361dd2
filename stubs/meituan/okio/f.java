package meituan.okio;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the okio fork's buffer under the short name its callers write (meituan.okio.f;
 * the fork is not served here). It hands the bytes on to a served okio Buffer.
 */
public final class f {
    public final okio.Buffer delegate = new okio.Buffer();

    /** Reads all of input into this buffer. */
    public f n(InputStream input) throws IOException {
        delegate.writeAll(okio.Okio.source(input));
        return this;
    }

    public f write(byte[] data) {
        delegate.write(data);
        return this;
    }

    /** Removes and returns every byte in this buffer. */
    public byte[] readByteArray() {
        return delegate.readByteArray();
    }
}
