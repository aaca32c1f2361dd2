/*
 * Request body that gzip-compresses another body while writing it, keeping the wrapped body's
 * content type.
 */
package com.sankuai.meituan.retrofit2;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public final class GzipRequestBody implements RequestBody {
    public final RequestBody delegate;

    public GzipRequestBody(RequestBody body) {
        this.delegate = body;
    }

    public String contentType() {
        return delegate.contentType();
    }

    /**
     * The compressed size is not known until the body has been written, so the length is reported
     * as -1.
     */
    public long contentLength() {
    	return -1L;
    }

    public void writeTo(OutputStream outputstream) throws IOException {
    	OutputStream outputstream1 = null;
		try {
			outputstream1 = new GZIPOutputStream(outputstream);
			delegate.writeTo(outputstream1);
		} finally {
			// Closing the gzip stream writes the gzip trailer and also closes the caller's output
			// stream.
			if(outputstream1 != null)
				outputstream1.close();
		}
    }
}
