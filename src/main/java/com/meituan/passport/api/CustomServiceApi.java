package com.meituan.passport.api;

import com.meituan.passport.pojo.CustomServiceUrl;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.http.e;
import com.sankuai.meituan.retrofit2.http.f;
import com.sankuai.meituan.retrofit2.http.k;
import com.sankuai.meituan.retrofit2.http.r;
import com.sankuai.meituan.retrofit2.http.v;

import java.util.Map;

public interface CustomServiceApi {

    /**
     * The appKey is substituted into the path, while accessToken travels as a header rather than
     * in the body.
     */
    @r("api/url/{appKey}")
    @f
    Call<CustomServiceUrl> getCustomServiceUrl(@v("appKey") String appKey,
                                               @k("accessToken") String accessToken,
                                               @e Map<String, Object> params);
}
