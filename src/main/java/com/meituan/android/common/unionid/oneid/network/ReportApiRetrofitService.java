package com.meituan.android.common.unionid.oneid.network;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.Header;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.PUT;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.Map;

/**
 * The one id server's register (POST) and update (PUT) calls: the request JSON as body, the
 * request, session and id type as headers; an update also carries its signature headers.
 */
public interface ReportApiRetrofitService {
    /**
     * An absolute url replaces the base URL; a relative one is resolved against it.
     */
    @POST
    Call<ResponseBody> postData(@Url String url, @Body RequestBody body, @Header("requestId") String requestId,
                                @Header("sessionId") String sessionId, @Header("idType") String idType,
                                @Header("User-Agent") String userAgent);

    /**
     * The headers map adds the signature headers on top of the named ones.
     */
    @PUT
    Call<ResponseBody> putData(@Url String url, @Body RequestBody body, @Header("requestId") String requestId,
                               @Header("sessionId") String sessionId, @Header("idType") String idType,
                               @Header("User-Agent") String userAgent, @HeaderMap Map<String, String> headers);
}
