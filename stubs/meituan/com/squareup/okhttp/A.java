package meituan.com.squareup.okhttp;

import androidx.compose.ui.text.font.q;

/**
 * Stand-in for the okhttp fork's response (the fork is not served here): status code c, message
 * d, headers f and body g.
 */
public final class A {
    public final int c;
    public final String d;
    public final q f;
    public final B g;

    public A(int code, String message, q headers, B body) {
        this.c = code;
        this.d = message;
        this.f = headers;
        this.g = body;
    }

    /** The last value of the header named name, or null. */
    public String b(String name) {
        return f.e(name);
    }
}
