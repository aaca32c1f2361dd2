package meituan.com.squareup.okhttp;

/**
 * Stand-in for the okhttp fork's request builder (the fork is not served here): URL a, headers c.
 */
public final class v {
    public o a;
    public final l c = new l();
    String method = "GET";
    z body;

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

    /** Sets the method and body. */
    public v d(String method, z body) {
        this.method = method;
        this.body = body;
        return this;
    }

    /** Sets the URL. */
    public v g(java.net.URL url) {
        // An unparsable URL gives null, where okhttp throws IllegalArgumentException.
        this.a = o.parse(url.toString());
        return this;
    }

    /** Drops the headers named name. */
    public v e(String name) {
        c.f(name);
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
