// Stand-in for the okhttp fork's chunked body source (short name d): reads "size-in-hex CRLF data
// CRLF" chunks up to the zero-size one and the trailer lines after it.
package meituan.com.squareup.okhttp.internal.http;

import com.dianping.sharkpush.ChildViewHelper;

import java.io.IOException;
import java.net.ProtocolException;

public final class d extends b {
    /**
     * engine is kept but never read; OkHttp hands the trailers to it.
     */
    private final k engine;
    private long chunkRemaining = -1;
    private boolean hasMoreChunks = true;

    public d(ChildViewHelper codec, k engine) {
        super(codec);
        this.engine = engine;
    }

    @Override
    public long read(okio.Buffer sink, long byteCount) throws IOException {
        // A negative byteCount is not refused here, while OkHttp throws IllegalArgumentException.
        if (closed) {
            throw new IllegalStateException("closed");
        }
        if (!hasMoreChunks) {
            return -1;
        }
        if (chunkRemaining == 0 || chunkRemaining == -1) {
            readChunkSize();
            if (!hasMoreChunks) {
                return -1;
            }
        }
        long read = in().read(sink, Math.min(byteCount, chunkRemaining));
        if (read == -1) {
            endOfInput(false);
            throw new ProtocolException("unexpected end of stream");
        }
        chunkRemaining -= read;
        return read;
    }

    private void readChunkSize() throws IOException {
        if (chunkRemaining != -1) {
            in().readUtf8LineStrict();
        }
        String line = in().readUtf8LineStrict().trim();
        int extension = line.indexOf(';');
        try {
            chunkRemaining = Long.parseLong(extension == -1 ? line : line.substring(0, extension), 16);
        } catch (NumberFormatException e) {
            throw new ProtocolException("Expected a hex chunk size but was " + line);
        }
        if (chunkRemaining < 0) {
            throw new ProtocolException("Expected a hex chunk size but was " + line);
        }
        if (chunkRemaining == 0) {
            hasMoreChunks = false;
            while (!in().readUtf8LineStrict().isEmpty()) {
                // Trailer lines are read and dropped.
            }
            endOfInput(true);
        }
    }
}
