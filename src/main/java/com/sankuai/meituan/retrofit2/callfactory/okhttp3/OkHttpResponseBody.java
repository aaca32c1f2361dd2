/*
 * Presents an OkHttp ResponseBody as this library's ResponseBody, serving the stream it was given
 * and keeping the delegate's failures from reaching callers.
 */
package com.sankuai.meituan.retrofit2.callfactory.okhttp3;

import com.sankuai.meituan.retrofit2.ResponseBody;

import java.io.InputStream;

import meituan.okhttp3.MediaType;

public final class OkHttpResponseBody extends ResponseBody {
    public final meituan.okhttp3.ResponseBody delegate;
    public final InputStream stream;

    public OkHttpResponseBody(meituan.okhttp3.ResponseBody okResponseBody, InputStream inputStream) {
        delegate = okResponseBody;
        stream = inputStream;
    }

    @Override
    public final void close() {
        // Failures while closing are swallowed, so close never throws.
        try {
            delegate.close();
        } catch (Throwable th) {
        }
    }

    @Override
    public final long contentLength() {
        try {
            // Any failure reports -1, which is then what the logger prints as respContentLength.
            return delegate.contentLength();
        } catch (Throwable th) {
            return -1;
        }
    }

    @Override
    public final String contentType() {
        // Null when OkHttp has no media type; otherwise its field a.
        MediaType mediaType = delegate.contentType();
        return mediaType != null ? mediaType.a : null;
    }

    @Override
    public final InputStream source() {
        // The stream given at construction, which is empty when the body source could not be
        // obtained.
        return stream;
    }
}
