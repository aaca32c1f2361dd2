/*
 * Declares a Retrofit-style POST call that fetches a CustomServiceUrl for an app key, sending an
 * access token header and form-encoded fields.
 */
package com.meituan.passport.api;

import com.meituan.passport.pojo.CustomServiceUrl;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.Header;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Path;

import java.util.Map;

public interface CustomServiceApi {

    /**
     * The appKey fills the path segment, and each params entry becomes one form field.
     */
    @POST("api/url/{appKey}")
    @FormUrlEncoded
    Call<CustomServiceUrl> getCustomServiceUrl(@Path("appKey") String appKey,
                                               @Header("accessToken") String accessToken,
                                               @FieldMap Map<String, Object> params);
}
