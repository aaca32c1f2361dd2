/*
 * Two-step bind-and-login. doRequest() starts a YodaRequest verification built from the
 * BindPhoneRequest. The verified result is then handed to a second service obtained from
 * ServiceFactory, which reuses the same request with the responseCode and supportVerifyLogin
 * params added. That service reports success through a LoginSuccessCallback configured here.
 * Failures in the verification step go to this task's errorCallback.
 */
package com.meituan.passport.service;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.data.a;
import com.meituan.passport.clickaction.ClickActionHolder;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.pojo.request.BindPhoneRequest;
import com.meituan.passport.pojo.request.CodeRequestParams;
import com.meituan.passport.pojo.response.SmsResult;
import com.meituan.passport.pojo.response.SmsVerifyResult;
import com.meituan.passport.successcallback.LoginSuccessCallback;
import com.meituan.passport.yoda.YodaCallback;
import com.meituan.passport.yoda.YodaRequest;
import com.xiaomi.mipush.sdk.t;
import com.xiaomi.push.p2;

import java.lang.ref.WeakReference;

public final class BindMobileLoginTask extends BaseLoginService implements YodaCallback {
    public String source;
    public String channel;

    @Override
    public final void onYodaResult(final SmsResult smsResult) {
        final FragmentActivity activity = getAttachedActivity();
        if (activity != null && smsResult instanceof SmsVerifyResult) {
            ((BindPhoneRequest)this.request).t();
            ((BindPhoneRequest)this.request).putParam("responseCode", ClickActionHolder.fromValue(((SmsVerifyResult)smsResult).responseCode));
            ((BindPhoneRequest)this.request).putParam("supportVerifyLogin", ClickActionHolder.fromValue("1"));
            // The new service gets this task's live activity directly, not a fragment.
            final BaseLoginService service = com.sankuai.meituan.skyeye.library.core.ServiceFactory.createService(LoginServiceType.TYPE_BIND_MOBILE_LOGIN);
            service.activityRef = new WeakReference<>(activity);
            service.setRequest((BindPhoneRequest)this.request);
            // Only a BindMobileTask receives the source and channel values; any other service type
            // runs without them.
            if (service instanceof BindMobileTask) {
                final BindMobileTask bindMobileTask = (BindMobileTask)service;
                bindMobileTask.nationCode = this.source;
                bindMobileTask.verifyCode = this.channel;
            }
            // Errors from the second step go to a p2 built from this task, the activity and the
            // result, not to this task's errorCallback.
            service.errorCallback = new p2(this, activity, smsResult);
            service.bindPhoneHandler = this.bindPhoneHandler;
            final LoginSuccessCallback loginSuccessCallback = new LoginSuccessCallback(activity);
            // Action 3 maps to scene 3 and any other action to 0; for example, action 1 gives
            // scene 0.
            loginSuccessCallback.scene = (smsResult.action == 3) ? 3 : 0;
            loginSuccessCallback.userKey = this.channel;
            loginSuccessCallback.cacheKey = this.source;
            // Channel "weixin" gives request code 600; any other channel, including null, gives
            // 700.
            loginSuccessCallback.requestCode = TextUtils.equals((CharSequence)this.channel, (CharSequence)"weixin") ? 600 : 700;
            service.successCallback = loginSuccessCallback;
            service.execute();
        }
    }

    @Override
    public final boolean onYodaError(final ApiException ex) {
        // Returns true when no errorCallback is set; otherwise the handler decides, with false as
        // the second argument (DynamicLoginTask passes true).
        return this.errorCallback == null || this.errorCallback.handleApiError(ex, false);
    }

    @Override
    public final void doRequest() {
        // Copies action, token, mobile and needConfirm into new CodeRequestParams; the access
        // token is sent separately as the argument to send().
        final BindPhoneRequest bindPhoneRequest = (BindPhoneRequest)this.request;
        final CodeRequestParams codeRequestParams = new CodeRequestParams();
        codeRequestParams.action = bindPhoneRequest.action;
        codeRequestParams.token = bindPhoneRequest.token;
        codeRequestParams.mobile = bindPhoneRequest.mobile;
        codeRequestParams.needConfirm = bindPhoneRequest.needConfirm;
        final YodaRequest yodaRequest = new YodaRequest(this.getAttachedActivity(), codeRequestParams);
        if (yodaRequest != null) {
            yodaRequest.callback = this;
        }
        yodaRequest.send((String)((BindPhoneRequest)this.request).accessToken.resolvedValue());
    }
}
