/*
 * Declares a GET call that loads a Mop entry by its key, with extra query parameters.
 */
package com.meituan.passport.api;

import com.meituan.passport.pojo.Mop;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Headers;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.Map;

public interface MopApi {

    /**
     * The header asks the client for a request timeout of 5000 on this call only.
     */
    @GET("mop/entry/{entryKey}")
    @Headers("retrofit-mt-request-timeout:5000")
    Call<Mop> getMop(@Path("entryKey") String entryKey, @QueryMap Map<String, Object> params);

}
