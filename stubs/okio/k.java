package okio;

/**
 * Stand-in for okio's ByteString under the short name the code writes (okio.k): an immutable
 * byte string; c caches its UTF-8 text. It hands on to the served okio.ByteString.
 */
public final class k {
    public final byte[] data;
    public String c;

    public k(byte[] data) {
        this.data = data;
    }

    public ByteString toByteString() {
        return ByteString.of(data);
    }

    @Override
    public String toString() {
        return toByteString().toString();
    }
}
