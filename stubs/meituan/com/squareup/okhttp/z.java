package meituan.com.squareup.okhttp;

import java.io.IOException;

import meituan.okio.f;

/**
 * Stand-in for the okhttp fork's request body (the fork is not served here): its media type,
 * length (-1 when unknown) and the bytes it writes.
 */
public abstract class z {
    /** The fork's media type; a is the type as written. */
    public static final class MediaType {
        public final String a;

        public MediaType(String a) {
            this.a = a;
        }
    }

    public abstract MediaType contentType();

    public long contentLength() {
        return -1;
    }

    public abstract void writeTo(f sink) throws IOException;

    /** A body of the given bytes. */
    public static z create(final MediaType contentType, final byte[] content) {
        return new z() {
            @Override
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return content.length;
            }

            @Override
            public void writeTo(f sink) {
                sink.write(content);
            }
        };
    }
}
