/*
 * Declares Retrofit endpoints whose request URL comes entirely from the @Url argument. The get,
 * options and post methods take arbitrary header maps, while doGet and doPost set only the Cookie
 * and Content-Type headers.
 */
package com.dianping.titans.shark;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Header;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.OPTIONS;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.Map;

import org.json.JSONObject;

public interface SharkApi {

    @GET
    Call<ResponseBody> get(@Url String url, @HeaderMap Map<String, String> headers);

    @GET
    Call<ResponseBody> doGet(@Url String url,
                             @Header("Cookie") String cookie);

    @OPTIONS
    Call<ResponseBody> options(@Url String url, @HeaderMap Map<String, String> headers);

    @POST
    Call<ResponseBody> post(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * Java picks between the two doPost overloads at compile time by the body's static type:
     * SharkTask passes a JSONObject for JSON content types and the raw String otherwise.
     */
    @POST
    Call<ResponseBody> doPost(@Url String url, @Header("Content-Type") String contentType,
                              @Header("Cookie") String cookie,
                              @Body String rawData);

    @POST
    Call<ResponseBody> doPost(@Url String url, @Header("Content-Type") String contentType,
                              @Header("Cookie") String cookie,
                              @Body JSONObject jsonData);
}
