package meituan.com.squareup.okhttp;

import androidx.compose.ui.text.font.q;

/**
 * Stand-in for the okhttp fork's request (the fork is not served here): URL a, method b,
 * headers c, body d.
 */
public final class w {
    public final o a;
    public final String b;
    public final q c;
    public final z d;
    final l headers;

    w(v builder) {
        this.a = builder.a;
        this.b = builder.method;
        this.headers = builder.c;
        this.c = builder.c.build();
        this.d = builder.body;
    }

    /** The URL as a URI. */
    public java.net.URI b() {
        return a.n();
    }

    /** A builder holding this request's parts. */
    public v a() {
        v builder = new v();
        builder.a = a;
        builder.method = b;
        builder.body = d;
        // Reads the builder's live list, unlike okhttp's built headers.
        builder.c.namesAndValues.addAll(headers.namesAndValues);
        return builder;
    }
}
