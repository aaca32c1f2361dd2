package com.meituan.passport.api;

import com.meituan.passport.pojo.LogoutResult;
import com.meituan.passport.pojo.ResetTokenData;
import com.meituan.passport.pojo.User;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.w;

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
    Call<User> chinatelecomLogin(@w("appId") String appId, @w("uuid") String uuid,
                                 @w("fingerprint") String fingerprint, @w("mobile") String phoneNumber,
                                 @w("captchaCode") String captchaCode, @w("captchaToken") String captchaToken,
                                 @w("extra") String extra, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/chinamobilelogin")
    Call<User> chinamobileLogin(@w("appId") String appId, @w("uuid") String uuid,
                                @w("fingerprint") String fingerprint, @w("mobile") String phoneNumber,
                                @w("captchaCode") String captchaCode, @w("captchaToken") String captchaToken,
                                @w("extra") String extra, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/chinaunicomloginv2")
    Call<User> chinaunicomLoginV2(@w("appId") String appId, @w("accessToken") String accessToken,
                                  @w("accessSecret") String accessSecret, @w("uuid") String uuid,
                                  @w("fingerprint") String fingerprint, @w("mobile") String phoneNumber,
                                  @w("captchaCode") String captchaCode, @w("captchaToken") String captchaToken,
                                  @w("extra") String extra, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/logout/check")
    Call<LogoutResult> logoutCheckV1(@w("retryPrefix") String retryPrefix, @w("componentName") String componentName,
                                     @w("logoutScene") String logoutScene, @w("extraInfo") String extraInfo);

    @FormUrlEncoded
    @POST("user/logout/report")
    Call<ResetTokenData> reportLogoutInfo(@w("fingerprint") String fingerprint, @w("uuid") String uuid,
                                          @FieldMap Map<String, String> params);
}
