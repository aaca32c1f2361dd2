/*
 * Declares the bundle-config HTTP calls as a Retrofit interface; every method takes its full
 * address through @Url, and both POST calls send a map as the request body.
 */
package com.meituan.met.mercury.load.retrofit;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.Streaming;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.Map;

public interface DDLoaderRetrofitService {

    @POST
    Call<Object> getBundle(@Url String url, @com.sankuai.meituan.retrofit2.http.Body Map<String, Object> body);

    /**
     * bundleNames is sent in the query string alongside the map body.
     */
    @POST
    Call<Object> checkList(@Url String url, @com.sankuai.meituan.retrofit2.http.Body Map<String, Object> body, @Query("bundleNames") String bundleNames);

    @GET
    @Streaming
    Call<ResponseBody> download(@Url String url);

}
