/*
 * Read-only view of a raw response exposing its body, headers, status code, reason phrase and URL.
 */
package com.sankuai.meituan.retrofit2.raw;

import com.sankuai.meituan.retrofit2.ResponseBody;

import java.util.List;

public interface RawResponse {
    ResponseBody body();

    /**
     * Headers are returned as an untyped List, so callers must cast the elements themselves.
     */
    List headers();

    int code();

    String reason();

    String url();
}
