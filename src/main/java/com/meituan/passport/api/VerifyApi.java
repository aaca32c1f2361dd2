package com.meituan.passport.api;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Query;

/**
 * The passport server's verification endpoints, as VerifyApiFactory creates them for the resume
 * handlers (PageDataFunc).
 */
public interface VerifyApi {

    /** The data of the verification page pageToken names, for the magic code and token it was opened with. */
    @POST("account/verify/pagedata")
    Call<Object> getPageData(@Query("pageToken") String pageToken, @Query("magicCode") String magicCode,
                             @Query("token") String token);
}
