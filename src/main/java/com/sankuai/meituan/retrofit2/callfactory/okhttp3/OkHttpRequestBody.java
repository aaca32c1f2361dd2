/*
 * Adapts a Request's body to OkHttp's RequestBody, asking the Request for its body on every call,
 * so the body must be non-null, which toOkHttpRequest checks before building one.
 */
package com.sankuai.meituan.retrofit2.callfactory.okhttp3;

import com.sankuai.meituan.retrofit2.Request;

import java.io.IOException;

import meituan.okhttp3.MediaType;
import meituan.okhttp3.RequestBody;
import meituan.okio.BufferedSink;

public final class OkHttpRequestBody extends RequestBody {
    public final MediaType mediaType;
    public final Request request;

    public OkHttpRequestBody(MediaType mediaType, Request request) {
        this.mediaType = mediaType;
        this.request = request;
    }

    @Override
    public final long contentLength() {
        return request.body().contentLength();
    }

    @Override
    public final MediaType contentType() {
        return this.mediaType;
    }

    @Override
    public final void writeTo(BufferedSink bufferedSink) throws IOException {
        // The wrapped body writes to an OutputStream, so the sink's stream view is passed in.
        request.body().writeTo(bufferedSink.outputStream());
    }
}
