package meituan.okio;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Buffers writes and moves full segments on to a served okio sink.
 */
public final class RealBufferedSink implements BufferedSink {
    public final Buffer buffer = new Buffer();
    public final okio.Sink sink;
    public boolean closed;

    public RealBufferedSink(okio.Sink sink) {
        this.sink = sink;
    }

    /** Emits the buffer's complete segments to the sink. */
    public void b() throws IOException {
        // Only full segments go out, so a partly filled tail stays to be topped up. With 8192-byte
        // segments, 10000 buffered bytes send 8192 and keep 1808.
        long byteCount = buffer.delegate.completeSegmentByteCount();
        if (byteCount > 0) {
            sink.write(buffer.delegate, byteCount);
        }
    }

    public void flush() throws IOException {
        // Everything buffered goes, full segment or not, and then the sink itself is flushed.
        if (buffer.delegate.size() > 0) {
            sink.write(buffer.delegate, buffer.delegate.size());
        }
        sink.flush();
    }

    public void close() throws IOException {
        if (closed) {
            return;
        }
        // The sink is marked closed and closed even when the flush throws, so a second close does
        // nothing.
        try {
            flush();
        } finally {
            closed = true;
            sink.close();
        }
    }

    @Override
    public OutputStream outputStream() {
        return new d(1, this);
    }
}
