// Stand-in for the short-named class com.bumptech.glide.load.engine.cache.c (Glide is not served):
// only what callers use, here a call factory's finished response (url, code, reason, headers, body),
// and the scan center's check chain (checks from index on; c the context, d the scan listener, e the
// scan setting; h runs the next check), and the image disk cache of a directory (f the shared one).
package com.bumptech.glide.load.engine.cache;

import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.File;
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

    /** The image disk cache's one instance (f) and its directory. */
    public static c f;
    public File directory;

    public c(File directory) {
        this((String) null, 0, null, null, null);
        this.directory = directory;
    }

    public List checks;
    public int index;
    public Object c;
    public Object d;
    public Object e;

    public c(List checks, int index, Object context, Object listener, Object setting) {
        this((String) null, 0, null, null, null);
        this.checks = checks;
        this.index = index;
        this.c = context;
        this.d = listener;
        this.e = setting;
    }

    /** Runs the next check on the rest of the chain; past the last check the chain passes. */
    public boolean h() {
        if (checks == null || index >= checks.size()) {
            return true;
        }
        return ((com.android.scancenter.scan.chain.ScanCheck) checks.get(index)).check(new c(checks, index + 1, c, d, e));
    }
}
