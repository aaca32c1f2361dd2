// Stand-in for the short-named class com.bumptech.glide.load.engine.cache.c (Glide is not served):
// only what callers use, here a call factory's finished response (url, code, reason, headers, body).
package com.bumptech.glide.load.engine.cache;

import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.util.List;

public class c implements RawResponse {
    public final String url;
    public final int code;
    public final String reason;
    public final List headers;
    public final ResponseBody body;

    public c(String url, int code, String reason, List headers, ResponseBody body) {
        this.url = url;
        this.code = code;
        this.reason = reason;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public ResponseBody body() {
        return body;
    }

    @Override
    public List headers() {
        return headers;
    }

    @Override
    public int code() {
        return code;
    }

    @Override
    public String reason() {
        return reason;
    }

    @Override
    public String url() {
        return url;
    }
}
