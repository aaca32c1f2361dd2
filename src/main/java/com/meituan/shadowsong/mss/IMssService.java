/*
 * Declares one Retrofit endpoint: an HTTP PUT to a full URL chosen by the caller, carrying the
 * given body and extra headers, with the response typed Void.
 */
package com.meituan.shadowsong.mss;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.PUT;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.Map;

public interface IMssService {
    @PUT
    Call<Void> putObject(@Url String url, @com.sankuai.meituan.retrofit2.http.Body RequestBody requestBody, @HeaderMap Map<String, String> headerMap);

}
