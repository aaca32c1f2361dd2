// Stand-in for the okhttp fork's RealResponseBody (short name o): the response headers and the
// source its body is read from.
package meituan.com.squareup.okhttp.internal.http;

public final class o {
    public final androidx.compose.ui.text.font.q headers;
    public final meituan.okio.s source;

    public o(androidx.compose.ui.text.font.q headers, meituan.okio.s source) {
        this.headers = headers;
        this.source = source;
    }

    /** The body's length from Content-Length, or -1. */
    public long contentLength() {
        return n.a(headers);
    }
}
