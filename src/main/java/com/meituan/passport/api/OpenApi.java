package com.meituan.passport.api;

import com.meituan.passport.pojo.response.OtherLoginTypeResult;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Query;

import java.util.Map;

/**
 * The passport server's open endpoints, as OpenApiFactory creates them for the SMS-code page
 * (DynamicAccountClickListener).
 */
public interface OpenApi {

    /** Which other ways to log in the number has (types), or why none (message). */
    @FormUrlEncoded
    @POST("account/checkotherlogintypes")
    Call<OtherLoginTypeResult> checkOtherLoginTypes(@FieldMap Map<String, String> params, @Query("mobile") String mobile,
                                                    @Query("countryCode") String countryCode,
                                                    @Query("fingerprint") String fingerprint, @Query("uuid") String uuid);
}
