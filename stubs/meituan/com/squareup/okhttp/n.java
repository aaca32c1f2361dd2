package meituan.com.squareup.okhttp;

import java.util.List;

/**
 * Stand-in for the okhttp fork's URL builder (the fork is not served here); h is the encoded
 * query, names and values in turn (a null value for a name alone), or null for no query.
 */
public final class n {
    String scheme;
    String host;
    int port = -1;
    String encodedPath = "/";
    public List<String> h;
    String encodedFragment;

    /** Sets the host. */
    public n e(String host) {
        this.host = host;
        return this;
    }

    /** The URL. */
    public o b() {
        // Unlike okhttp, a missing scheme or host does not throw.
        if (port == -1) {
            port = o.c(scheme);
        }
        return new o(this);
    }
}
