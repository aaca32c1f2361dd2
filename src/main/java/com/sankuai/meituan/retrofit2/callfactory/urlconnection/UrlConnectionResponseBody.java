/*
 * Holds the parts of an HttpURLConnection response fixed at construction and returns them
 * unchanged.
 */
package com.sankuai.meituan.retrofit2.callfactory.urlconnection;

import com.sankuai.meituan.retrofit2.ResponseBody;

import java.io.InputStream;
import java.net.HttpURLConnection;

public final class UrlConnectionResponseBody extends ResponseBody {
    public final HttpURLConnection connection;
    public final int contentLength;
    public final String contentType;
    public final InputStream stream;

    public UrlConnectionResponseBody(String contentType, int contentLength, InputStream inputStream, HttpURLConnection httpURLConnection) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.stream = inputStream;
        this.connection = httpURLConnection;
    }

    @Override
    public final void close() {
        // Closing disconnects the whole connection rather than only closing the stream.
        this.connection.disconnect();
    }

    @Override
    public final long contentLength() {
        // The int is widened to long with its sign kept, e.g. -1 stays -1.
        return (long) this.contentLength;
    }

    @Override
    public final String contentType() {
        return this.contentType;
    }

    @Override
    public final InputStream source() {
        return this.stream;
    }
}
