package com.meituan.passport.api;

import com.meituan.passport.pojo.CompassData;
import com.meituan.passport.pojo.Result;
import com.meituan.passport.pojo.User;
import com.meituan.passport.pojo.YodaResult;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Query;

import java.util.Map;

/**
 * The passport server's account endpoints, as AccountApiFactory creates them for UserCenterState:
 * each posts the request's form fields (@FieldMap; verifyLogin's password too) and names its
 * other values in the query; the fingerprint and uuid are the two values ConfigObservableUtils
 * combines.
 */
public interface AccountApi {

    /** Reopens the number's account and logs it in (ReopenLoginTask: its token, signature and request code). */
    @FormUrlEncoded
    @POST("account/reopen")
    Call<User> reopenLogin(@FieldMap Map<String, String> params, @Query("mobile") String mobile, @Query("countryCode") String countryCode,
                           @Query("token") String token, @Query("signature") String signature, @Query("requestCode") String requestCode,
                           @Query("fingerprint") String fingerprint, @Query("uuid") String uuid);

    /** Account and password login; the login services pass the two captcha values empty. */
    @FormUrlEncoded
    @POST("account/loginv7")
    Call<User> loginv7(@FieldMap Map<String, String> params, @Query("captchaCode") String captchaCode,
                       @Query("captchaToken") String captchaToken, @Query("fingerprint") String fingerprint,
                       @Query("uuid") String uuid);

    /** SMS-code login with the response code the code check answered. */
    @FormUrlEncoded
    @POST("account/mobileloginv3")
    Call<User> mobileLoginv3(@FieldMap Map<String, String> params, @Query("responseCode") String responseCode,
                             @Query("fingerprint") String fingerprint, @Query("uuid") String uuid,
                             @Query("status") String status, @Query("extra_param") String extraParam);

    /** Asks the server to send an SMS code; the answer names the request code to verify with. */
    @FormUrlEncoded
    @POST("account/peaserequestcode")
    Call<YodaResult> peaseRequestCode(@FieldMap Map<String, String> params, @Query("type") int type,
                                      @Query("action") int action, @Query("status") String status,
                                      @Query("confirm") int confirm, @Query("fingerprint") String fingerprint,
                                      @Query("uuid") String uuid);

    /** Account login finished with the code the server's second check sent (verifyCode). */
    @FormUrlEncoded
    @POST("account/verifylogin")
    Call<User> verifyLogin(@FieldMap Map<String, String> params, @Query("account") String account,
                           @Field("password") String password, @Query("countryCode") String countryCode,
                           @Query("verifyCode") String verifyCode);

    /** Login that binds the mobile number to the account. */
    @FormUrlEncoded
    @POST("account/bindmobilelogin")
    Call<User> bindmobilelogin(@FieldMap Map<String, String> params, @Query("type") int type,
                               @Query("confirm") int confirm, @Query("fingerprint") String fingerprint,
                               @Query("uuid") String uuid);

    /** Login with the ticket an identity check gave the user. */
    @FormUrlEncoded
    @POST("account/ticketlogin")
    Call<User> ticketLogin(@FieldMap Map<String, String> params, @Query("ticket") String ticket,
                           @Query("fingerprint") String fingerprint, @Query("uuid") String uuid);

    /** Trades the user's token and login ticket for new ones. */
    @FormUrlEncoded
    @POST("account/refreshtoken")
    Call<Result> refeshToken(@FieldMap Map<String, String> params, @Query("token") String token,
                             @Query("fingerprint") String fingerprint,
                             @Query("loginAuthTicket") String loginAuthTicket);

    /** The login types and help entries the login pages offer. */
    @GET("account/compasslogindata")
    Call<CompassData> getCompassLoginData();
}
