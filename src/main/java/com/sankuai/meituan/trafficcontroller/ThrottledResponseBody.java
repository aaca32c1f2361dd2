package com.sankuai.meituan.trafficcontroller;

import com.sankuai.meituan.retrofit2.ResponseBody;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * The body of the reply given in place of a request that the traffic controller throttled: empty
 * plain text.
 */
public final class ThrottledResponseBody extends ResponseBody {
    @Override
    public String contentType() {
        return "text/plain";
    }

    @Override
    public long contentLength() {
        // Zero, matching the empty stream source() returns.
        return 0;
    }

    @Override
    public InputStream source() {
        // A new stream each call, so every reader finds it empty from the start.
        return new ByteArrayInputStream(new byte[0]);
    }
}
