package com.sankuai.meituan.retrofit2;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A request body: its content type, its length (-1 when unknown), and the bytes it writes.
 */
public interface RequestBody {
    String contentType();

    /**
     * The exact number of bytes writeTo writes, or -1 when that is not known beforehand.
     */
    long contentLength();

    void writeTo(OutputStream outputStream) throws IOException;
}
