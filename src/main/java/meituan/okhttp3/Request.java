package meituan.okhttp3;

import java.io.IOException;
import com.dianping.sdk.pike.service.HeadersBuilder;

import meituan.okio.BufferedSink;
import meituan.okio.RealBufferedSink;

/**
 * This code's request, handed on to a served okhttp3 Request.
 */
public final class Request {
    public final okhttp3.Request delegate;
    /** The method, as GET or POST. */
    public final String b;
    public final Headers c;
    public final HttpUrl a_3;
    /** The body, or null when there is none. */
    public final RequestBody d;

    public Request(okhttp3.Request delegate) {
        this.delegate = delegate;
        this.b = delegate.method();
        this.c = new Headers(delegate.headers());
        this.a_3 = new HttpUrl(delegate.url());
        okhttp3.RequestBody served = delegate.body();
        // A body this code built comes back as the same object, taken out of its BodyAdapter; any
        // other served body is wrapped, and no body stays null.
        this.d = served == null ? null : served instanceof BodyAdapter ? ((BodyAdapter) served).body : new ServedBody(served);
    }

    /** A builder that starts from this request's url, method, headers and body. */
    public Builder a() {
        Builder builder = new Builder();
        builder.a_3 = a_3;
        // Goes through method() so the body travels with the method.
        builder.method(b, d);
        // Copies the headers pair by pair, name then value, so repeated names keep their order.
        for (int i = 0; i < c.size(); i++) {
            builder.c.namesAndValues.add(c.d(i));
            builder.c.namesAndValues.add(c.g(i));
        }
        return builder;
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
        /** The url as parsed; when set it wins over url. */
        public HttpUrl a_3;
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

        /** Sets the method and body, as method does. */
        public Builder b(String method, RequestBody body) {
            return method(method, body);
        }

        /** Removes every header with this name. */
        public Builder c(String name) {
            // Walks from the last pair down, two at a time, so a removal never shifts a pair still
            // to be checked. Names match ignoring case. The value at i + 1 goes first, so i still
            // points at the name.
            for (int i = c.namesAndValues.size() - 2; i >= 0; i -= 2) {
                if (name.equalsIgnoreCase(c.namesAndValues.get(i))) {
                    c.namesAndValues.remove(i + 1);
                    c.namesAndValues.remove(i);
                }
            }
            return this;
        }

        public Request a() {
            // The parsed url is used when set, else the string url.
            okhttp3.Request.Builder builder = a_3 != null ? new okhttp3.Request.Builder().url(a_3.delegate) : new okhttp3.Request.Builder().url(url);
            // Headers go on in pairs; a last name with no value is left out.
            for (int i = 0; i + 1 < c.namesAndValues.size(); i += 2) {
                builder.addHeader(c.namesAndValues.get(i), c.namesAndValues.get(i + 1));
            }
            // Wrapping in a BodyAdapter lets Request's constructor unwrap the same body again. The
            // served builder checks the method against the body, refusing a body on GET and no
            // body on POST.
            builder.method(method, body == null ? null : new BodyAdapter(body));
            return new Request(builder.build());
        }
    }

    /** A served okhttp3 body seen as this code's body. */
    static final class ServedBody extends RequestBody {
        final okhttp3.RequestBody served;

        ServedBody(okhttp3.RequestBody served) {
            this.served = served;
        }

        @Override
        public MediaType contentType() {
            okhttp3.MediaType type = served.contentType();
            return type == null ? null : new MediaType(type);
        }

        @Override
        public long contentLength() throws IOException {
            return served.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The served body writes into a served okio buffer over this sink's stream; the flush
            // pushes those bytes out before returning, since the buffer isn't kept.
            okio.BufferedSink out = okio.Okio.buffer(okio.Okio.sink(sink.outputStream()));
            served.writeTo(out);
            out.flush();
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
            // The flush hands every buffered byte to the served sink, so nothing stays in this
            // wrapper once the body is written.
            RealBufferedSink out = new RealBufferedSink(sink);
            body.writeTo(out);
            out.flush();
        }
    }
}
