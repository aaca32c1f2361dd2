package meituan.com.squareup.okhttp;

/**
 * Stand-in for the okhttp fork's request builder (the fork is not served here): URL a, headers c.
 */
public final class v {
    public o a;
    public final l c = new l();
    String method = "GET";

    /** Sets the URL. */
    public v url(o url) {
        this.a = url;
        return this;
    }

    /** Sets the method. */
    public v method(String method) {
        this.method = method;
        return this;
    }

    /** Adds a header. */
    public v a(String name, String value) {
        c.a(name, value);
        return this;
    }

    /** The request. */
    public w b() {
        if (a == null) {
            throw new IllegalStateException("url == null");
        }
        return new w(this);
    }
}
