package meituan.okhttp3;

import java.io.IOException;
import com.dianping.sdk.pike.service.HeadersBuilder;

import meituan.okio.RealBufferedSink;

/**
 * This code's request, handed on to a served okhttp3 Request.
 */
public final class Request {
    public final okhttp3.Request delegate;
    /** The method, as GET or POST. */
    public final String b;
    public final Headers c;

    public Request(okhttp3.Request delegate) {
        this.delegate = delegate;
        this.b = delegate.method();
        this.c = new Headers(delegate.headers());
    }

    public String url() {
        return delegate.url().toString();
    }

    public String header(String name) {
        return delegate.header(name);
    }

    /** Builds a request: d sets the url, c holds the headers as names and values in turn, a builds. */
    public static final class Builder {
        public String url;
        public HeadersBuilder c = new HeadersBuilder(10);
        public String method = "GET";
        public RequestBody body;

        public Builder d(String url) {
            this.url = url;
            return this;
        }

        public Builder method(String method, RequestBody body) {
            this.method = method;
            this.body = body;
            return this;
        }

        public Request a() {
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url);
            for (int i = 0; i + 1 < c.namesAndValues.size(); i += 2) {
                builder.addHeader(c.namesAndValues.get(i), c.namesAndValues.get(i + 1));
            }
            builder.method(method, body == null ? null : new BodyAdapter(body));
            return new Request(builder.build());
        }
    }

    /** Writes this code's request body to the served okhttp3 connection. */
    static final class BodyAdapter extends okhttp3.RequestBody {
        final RequestBody body;

        BodyAdapter(RequestBody body) {
            this.body = body;
        }

        @Override
        public okhttp3.MediaType contentType() {
            MediaType type = body.contentType();
            return type == null ? null : type.delegate;
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(okio.BufferedSink sink) throws IOException {
            RealBufferedSink out = new RealBufferedSink(sink);
            body.writeTo(out);
            out.flush();
        }
    }
}
