// Stand-in for the okhttp fork's HttpEngine (short name k): the stream allocation b_3 it runs on and
// the time e its request was sent (-1 before); b tells whether a response has a body.
package meituan.com.squareup.okhttp.internal.http;

import androidx.compose.foundation.pager.C;

public final class k {
    public final C b_3;
    public long e = -1L;

    public k(C streamAllocation) {
        this.b_3 = streamAllocation;
    }

    /**
     * False for a HEAD-like answer with no body: 1xx, 204 and 304, unless a length or chunked
     * encoding says otherwise.
     */
    public static boolean b(meituan.com.squareup.okhttp.A response) {
        // Unlike okhttp, HEAD responses are not checked here.
        int code = response.c;
        if ((code < 100 || code >= 200) && code != 204 && code != 304) {
            return true;
        }
        return n.a(response.f) != -1L || "chunked".equalsIgnoreCase(response.b("Transfer-Encoding"));
    }
}
