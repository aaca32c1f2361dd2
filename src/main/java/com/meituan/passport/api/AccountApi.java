package com.meituan.passport.api;

import com.meituan.passport.pojo.CompassData;
import com.meituan.passport.pojo.Result;
import com.meituan.passport.pojo.User;
import com.meituan.passport.pojo.YodaResult;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.http.e;
import com.sankuai.meituan.retrofit2.http.f;
import com.sankuai.meituan.retrofit2.http.g;
import com.sankuai.meituan.retrofit2.http.r;
import com.sankuai.meituan.retrofit2.http.w;

import java.util.Map;

/**
 * The passport server's account endpoints, as AccountApiFactory creates them for UserCenterState:
 * each posts the request's form fields (@e) and names its other values in the query; the
 * fingerprint and uuid are the two values ConfigObservableUtils combines.
 */
public interface AccountApi {

    /** Reopens the number's account and logs it in (ReopenLoginTask: its token, signature and request code). */
    @f
    @r("account/reopen")
    Call<User> reopenLogin(@e Map<String, String> params, @w("mobile") String mobile, @w("countryCode") String countryCode,
                           @w("token") String token, @w("signature") String signature, @w("requestCode") String requestCode,
                           @w("fingerprint") String fingerprint, @w("uuid") String uuid);

    /** Account and password login; the login services pass the two captcha values empty. */
    @f
    @r("account/loginv7")
    Call<User> loginv7(@e Map<String, String> params, @w("captchaCode") String captchaCode,
                       @w("captchaToken") String captchaToken, @w("fingerprint") String fingerprint,
                       @w("uuid") String uuid);

    /** SMS-code login with the response code the code check answered. */
    @f
    @r("account/mobileloginv3")
    Call<User> mobileLoginv3(@e Map<String, String> params, @w("responseCode") String responseCode,
                             @w("fingerprint") String fingerprint, @w("uuid") String uuid,
                             @w("status") String status, @w("extra_param") String extraParam);

    /** Asks the server to send an SMS code; the answer names the request code to verify with. */
    @f
    @r("account/peaserequestcode")
    Call<YodaResult> peaseRequestCode(@e Map<String, String> params, @w("type") int type,
                                      @w("action") int action, @w("status") String status,
                                      @w("confirm") int confirm, @w("fingerprint") String fingerprint,
                                      @w("uuid") String uuid);

    /** Account login finished with the code the server's second check sent (verifyCode). */
    @f
    @r("account/verifylogin")
    Call<User> verifyLogin(@e Map<String, String> params, @w("account") String account,
                           @w("password") String password, @w("countryCode") String countryCode,
                           @w("verifyCode") String verifyCode);

    /** Login that binds the mobile number to the account. */
    @f
    @r("account/bindmobilelogin")
    Call<User> bindmobilelogin(@e Map<String, String> params, @w("type") int type,
                               @w("confirm") int confirm, @w("fingerprint") String fingerprint,
                               @w("uuid") String uuid);

    /** Login with the ticket an identity check gave the user. */
    @f
    @r("account/ticketlogin")
    Call<User> ticketLogin(@e Map<String, String> params, @w("ticket") String ticket,
                           @w("fingerprint") String fingerprint, @w("uuid") String uuid);

    /** Trades the user's token and login ticket for new ones. */
    @f
    @r("account/refreshtoken")
    Call<Result> refeshToken(@e Map<String, String> params, @w("token") String token,
                             @w("fingerprint") String fingerprint,
                             @w("loginAuthTicket") String loginAuthTicket);

    /** The login types and help entries the login pages offer. */
    @g("account/compasslogindata")
    Call<CompassData> getCompassLoginData();
}
