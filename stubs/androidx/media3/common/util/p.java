// Stand-in for Media3's ParsableByteArray (short name p): data a_3 read from position b_3 up to a
// limit, as big-endian ints.
package androidx.media3.common.util;

public final class p {
    public byte[] a_3 = new byte[0];
    public int b_3;
    private int limit;

    /** Resets to data, readable up to limit, from position 0. */
    public void x(int limit, byte[] data) {
        this.a_3 = data;
        this.limit = limit;
        this.b_3 = 0;
    }

    /** Sets the read position. */
    public void z(int position) {
        // No range check here. Media3 throws for a position outside 0 to the limit.
        b_3 = position;
    }

    /** Bytes left to read. */
    public int a() {
        return limit - b_3;
    }

    /** Reads a big-endian int. */
    public int f() {
        int value = (a_3[b_3] & 0xff) << 24 | (a_3[b_3 + 1] & 0xff) << 16 | (a_3[b_3 + 2] & 0xff) << 8
                | (a_3[b_3 + 3] & 0xff);
        b_3 += 4;
        return value;
    }

    /** Skips count bytes. */
    public void A(int count) {
        b_3 += count;
    }
}
