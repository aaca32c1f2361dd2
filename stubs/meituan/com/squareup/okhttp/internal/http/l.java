// Stand-in for the okhttp fork's HttpStream (short name l; the fork is not served here): one
// exchange's codec. b writes the request headers, c gives the request body's sink, finishRequest
// flushes it, e reads the response headers, a opens the response body, d sets the engine.
package meituan.com.squareup.okhttp.internal.http;

public interface l {
    o a(meituan.com.squareup.okhttp.A response);

    void b(meituan.com.squareup.okhttp.w request);

    meituan.okio.w c(meituan.com.squareup.okhttp.w request, long contentLength);

    void d(k engine);

    com.meituan.android.common.metricx.helpers.h e();

    void finishRequest();
}
