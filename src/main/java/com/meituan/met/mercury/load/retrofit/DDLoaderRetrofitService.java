package com.meituan.met.mercury.load.retrofit;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.g;
import com.sankuai.meituan.retrofit2.http.r;
import com.sankuai.meituan.retrofit2.http.w;
import com.sankuai.meituan.retrofit2.http.y;
import com.sankuai.meituan.retrofit2.http.z;

import java.util.Map;

public interface DDLoaderRetrofitService {

    @r
    Call<Object> getBundle(@z String url, @com.sankuai.meituan.retrofit2.http.b Map<String, Object> body);

    /**
     * The bundle names travel as a query parameter, apart from the request body.
     */
    @r
    Call<Object> checkList(@z String url, @com.sankuai.meituan.retrofit2.http.b Map<String, Object> body, @w("bundleNames") String bundleNames);

    /**
     * Streams the response body, so the caller must read and close it.
     */
    @g
    @y
    Call<ResponseBody> download(@z String url);

}
