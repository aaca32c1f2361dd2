package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.callfactory.nvnetwork.NVNetworkCall;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * What RetrofitCall needs to read a raw response: whether its code is a success, and a copy of an
 * error body that outlives the raw one.
 */
public final class ResponseHelper {
    public static boolean isSuccessful(int code) {
        // The same 200 to 299 range as Response.isSuccessful.
        return code >= 200 && code < 300;
    }

    /** Reads the whole body into memory, so it can be read after the raw body is closed. */
    public static ResponseBody copyBody(ResponseBody body) {
        try {
            // contentType is read before bytes() closes the original body; after that only the
            // copy can be read.
            return new NVNetworkCall.BytesBody(body.contentType(), body.bytes());
        } catch (IOException e) {
            // Rethrown unchecked, so callers need not declare IOException.
            throw new UncheckedIOException(e);
        }
    }
}
