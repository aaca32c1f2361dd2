package com.sankuai.meituan.retrofit2;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Makes request bodies from bytes.
 */
public final class RequestBodyFactory {
    /**
     * The array is kept, not copied, so later changes to it are sent. writeTo may run more than
     * once.
     */
    public static RequestBody create(final String contentType, final byte[] content) {
        return new RequestBody() {
            @Override
            public String contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return content.length;
            }

            @Override
            public void writeTo(OutputStream outputStream) throws IOException {
                outputStream.write(content);
            }
        };
    }
}
