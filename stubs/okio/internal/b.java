package okio.internal;

/**
 * Stand-in for okio's internal ByteString helpers under the short name the code writes
 * (okio.internal.b).
 */
public final class b {
    /** The value of a hex digit. */
    public static int a(char c) {
        // Unlike okio, also takes non-ASCII digits, such as fullwidth ones.
        int value = Character.digit(c, 16);
        if (value < 0) {
            throw new IllegalArgumentException("Unexpected hex digit: " + c);
        }
        return value;
    }
}
