package com.meituan.android.common.unionid.oneid.network;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.b;
import com.sankuai.meituan.retrofit2.http.k;
import com.sankuai.meituan.retrofit2.http.l;
import com.sankuai.meituan.retrofit2.http.r;
import com.sankuai.meituan.retrofit2.http.s;
import com.sankuai.meituan.retrofit2.http.z;

import java.util.Map;

/**
 * The one id server's register (POST) and update (PUT) calls: the request JSON as body, the
 * request, session and id type as headers; an update also carries its signature headers.
 */
public interface ReportApiRetrofitService {
    @r
    Call<ResponseBody> postData(@z String url, @b RequestBody body, @k("requestId") String requestId,
                                @k("sessionId") String sessionId, @k("idType") String idType,
                                @k("User-Agent") String userAgent);

    @s
    Call<ResponseBody> putData(@z String url, @b RequestBody body, @k("requestId") String requestId,
                               @k("sessionId") String sessionId, @k("idType") String idType,
                               @k("User-Agent") String userAgent, @l Map<String, String> headers);
}
