package com.meituan.passport.api;

import com.meituan.passport.pojo.LogoutResult;
import com.meituan.passport.pojo.ResetTokenData;
import com.meituan.passport.pojo.User;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Query;

import java.util.Map;

/**
 * The passport server's user endpoints, as UserApiFactory names them: the carriers' one-key
 * logins, each with the carrier's app id and token, the uuid and fingerprint, the phone number,
 * three values the login services pass empty, and the request's form fields; the logout check
 * (may this component log out in this scene now) and the report of a logout (its reset token).
 */
public interface UserApi {

    @FormUrlEncoded
    @POST("user/chinatelecomlogin")
    Call<User> chinatelecomLogin(@Query("appId") String appId, @Query("uuid") String uuid,
                                 @Query("fingerprint") String fingerprint, @Query("mobile") String phoneNumber,
                                 @Query("captchaCode") String captchaCode, @Query("captchaToken") String captchaToken,
                                 @Query("extra") String extra, @FieldMap Map<String, String> params);

    /**
     * China Mobile's one-key login, with the same parameter layout as the telecom one.
     */
    @FormUrlEncoded
    @POST("user/chinamobilelogin")
    Call<User> chinamobileLogin(@Query("appId") String appId, @Query("uuid") String uuid,
                                @Query("fingerprint") String fingerprint, @Query("mobile") String phoneNumber,
                                @Query("captchaCode") String captchaCode, @Query("captchaToken") String captchaToken,
                                @Query("extra") String extra, @FieldMap Map<String, String> params);

    /**
     * Unlike the other two carriers, this one takes an access token and an access secret.
     */
    @FormUrlEncoded
    @POST("user/chinaunicomloginv2")
    Call<User> chinaunicomLoginV2(@Query("appId") String appId, @Query("accessToken") String accessToken,
                                  @Query("accessSecret") String accessSecret, @Query("uuid") String uuid,
                                  @Query("fingerprint") String fingerprint, @Query("mobile") String phoneNumber,
                                  @Query("captchaCode") String captchaCode, @Query("captchaToken") String captchaToken,
                                  @Query("extra") String extra, @FieldMap Map<String, String> params);

    /**
     * Every value goes in the query and none in the form body; the verdict comes back as a
     * LogoutResult.
     */
    @FormUrlEncoded
    @POST("user/logout/check")
    Call<LogoutResult> logoutCheckV1(@Query("retryPrefix") String retryPrefix, @Query("componentName") String componentName,
                                     @Query("logoutScene") String logoutScene, @Query("extraInfo") String extraInfo);

    /**
     * Only params goes in the form body; the answer carries the reset token.
     */
    @FormUrlEncoded
    @POST("user/logout/report")
    Call<ResetTokenData> reportLogoutInfo(@Query("fingerprint") String fingerprint, @Query("uuid") String uuid,
                                          @FieldMap Map<String, String> params);
}
