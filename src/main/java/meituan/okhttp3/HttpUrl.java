package meituan.okhttp3;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * This code's url, handed on to a served okhttp3 HttpUrl: d is the host, i the whole url, and g the
 * query's names and values in turn (null when there is no query).
 */
public final class HttpUrl {
    public final okhttp3.HttpUrl delegate;
    public final String d;
    public final List<String> g;
    public final String i;

    public HttpUrl(okhttp3.HttpUrl delegate) {
        this.delegate = delegate;
        this.d = delegate.host();
        this.i = delegate.toString();
        if (delegate.query() == null) {
            this.g = null;
        } else {
            this.g = new ArrayList<>();
            for (int k = 0; k < delegate.querySize(); k++) {
                g.add(delegate.queryParameterName(k));
                g.add(delegate.queryParameterValue(k));
            }
        }
    }

    /** The first value of the named query parameter, or null. */
    public String l(String name) {
        return delegate.queryParameter(name);
    }

    /** This url as a java.net.URI. */
    public URI o() {
        return delegate.uri();
    }

    @Override
    public String toString() {
        return i;
    }
}
