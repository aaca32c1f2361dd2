package meituan.okio;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * This code's in-memory byte buffer; it hands the bytes on to a served okio Buffer.
 */
public final class Buffer implements BufferedSource, BufferedSink {
    public final okio.Buffer delegate = new okio.Buffer();

    public Buffer writeByte(int b) {
        delegate.writeByte(b);
        return this;
    }

    public Buffer write(byte[] data, int offset, int byteCount) {
        delegate.write(data, offset, byteCount);
        return this;
    }

    /** Removes and returns every byte in this buffer. */
    public byte[] readByteArray() {
        return delegate.readByteArray();
    }

    @Override
    public InputStream inputStream() {
        // Reading from this stream consumes the buffer's bytes.
        return delegate.inputStream();
    }

    @Override
    public OutputStream outputStream() {
        // Writes go through d with this buffer; RealBufferedSink passes 1 where this passes 0.
        return new d(0, this);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
