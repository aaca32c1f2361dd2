package com.meituan.passport.api;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.w;

/**
 * The passport server's verification endpoints, as VerifyApiFactory creates them for the resume
 * handlers (PageDataFunc).
 */
public interface VerifyApi {

    /** The data of the verification page pageToken names, for the magic code and token it was opened with. */
    @POST("account/verify/pagedata")
    Call<Object> getPageData(@w("pageToken") String pageToken, @w("magicCode") String magicCode,
                             @w("token") String token);
}
