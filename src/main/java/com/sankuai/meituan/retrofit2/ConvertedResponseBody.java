/*
 * Stands in for a response whose content has already been converted: it keeps the original content
 * type and length for reporting, but any attempt to read the raw bytes through source() fails.
 */
package com.sankuai.meituan.retrofit2;

import java.io.InputStream;

public final class ConvertedResponseBody extends ResponseBody {
    public final String contentType;

    public final long contentLength;

    public ConvertedResponseBody(String contentType, long contentLength) {
        this.contentType = contentType;
        this.contentLength = contentLength;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public String contentType() {
        return contentType;
    }

    @Override
    public InputStream source() {
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
