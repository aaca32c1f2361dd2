package okio;

/**
 * Stand-in for okio's -Util helpers under the short name the code writes (okio.b).
 */
public final class b {
    /** Throws unless offset and byteCount lie within size. */
    public static void e(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
