package com.meituan.shadowsong.mss;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.http.l;
import com.sankuai.meituan.retrofit2.http.s;
import com.sankuai.meituan.retrofit2.http.z;

import java.util.Map;

/**
 * Uploads a request body to an absolute URL; the URL parameter overrides the base URL and the
 * header map adds per-call headers.
 */
public interface IMssService {
    @s
    Call<Void> putObject(@z String url, @com.sankuai.meituan.retrofit2.http.b RequestBody requestBody, @l Map<String, String> headerMap);

}
