package meituan.com.squareup.okhttp;

import java.io.InputStream;

/**
 * Stand-in for the okhttp fork's response body (the fork is not served here).
 */
public final class B {
    private final InputStream stream;

    public B(InputStream stream) {
        this.stream = stream;
    }

    /** The body's bytes as a stream. */
    public InputStream b() {
        return stream;
    }
}
