/*
 * Performs the SMS-code login once a verification result exists. DynamicLoginTask fills in
 * smsResult, scene, request and callbacks, then calls execute(). doRequest() builds a resume chain
 * of ResumeTask, ResumeHandler2, IdentifyHandler, YodaResumeHandler and
 * RecommendErrorResumeHandler, pairs it with the shared exception handler, and runs mobileLoginv3
 * through MobileLoginCallFunc type 1. A result with action 3 is treated as signup, which sets the
 * monitor flag and chooses the loading text.
 */
package com.meituan.passport.service;

import androidx.compose.animation.core.H0;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.f;
import com.meituan.passport.PassportConfig;
import com.meituan.passport.PassportManager;
import com.meituan.passport.converter.SuccessCallback;
import com.meituan.passport.exception.monitor.DynamicDetailMonitor;
import com.meituan.passport.handler.resume.ResumeTask;
import com.meituan.passport.handler.resume.IdentifyHandler;
import com.meituan.passport.handler.resume.ResumeHandler2;
import com.meituan.passport.handler.resume.YodaResumeHandler;
import com.meituan.passport.handler.resume.recommend.RecommendErrorResumeHandler;
import com.meituan.passport.pojo.Mobile;
import com.meituan.passport.pojo.request.BindPhoneRequest;
import com.meituan.passport.pojo.request.CodeRequestParams;
import com.meituan.passport.pojo.response.SmsResult;
import com.meituan.passport.pojo.response.SmsVerifyResult;
import com.meituan.passport.successcallback.DynamicLoginSuccessCallback;
import com.meituan.passport.utils.ConfigObservableUtils;
import com.meituan.passport.utils.LoginDynamicConfigUtil;
import com.sankuai.gn.android.intermedia.StringResourceIds;

import rx.Observable;

public final class SmsVerifyLoginTask extends BaseLoginService {
    public SmsResult smsResult;
    public String scene;

    @Override
    public final void doRequest() {
        SuccessCallback successCallback2 = this.successCallback;
        final FragmentActivity activity = this.getAttachedActivity();
        final boolean verbose = PassportConfig.getInstance().verbose;
        // Nothing happens unless the screen is live and smsResult is an SmsVerifyResult, whose
        // responseCode MobileLoginCallFunc reads.
        if (activity != null && this.smsResult instanceof SmsVerifyResult) {
            // When no success callback is supplied, a DynamicLoginSuccessCallback is created and
            // tagged with the result's action. This fallback goes only to the request flow; the
            // handlers below still receive this.successCallback.
            if (successCallback2 == null) {
                final DynamicLoginSuccessCallback dynamicLoginSuccessCallback = new DynamicLoginSuccessCallback(activity);
                successCallback2 = dynamicLoginSuccessCallback;
                dynamicLoginSuccessCallback.cacheType = this.smsResult.action;
            }
            ((BindPhoneRequest)this.request).t();
            // The SDK is made ready before the login call.
            PassportManager.getInstance().ensureInit();
            IdentifyHandler identifyHandler;
            // When needIdentifyConfirm is present, the IdentifyHandler gets the mobile number,
            // country code and callback. Otherwise a bare handler is used, with autoRetry off, the
            // request id as its action and loginType "dynamic".
            if (((BindPhoneRequest)this.request).m("needIdentifyConfirm") != null) {
                identifyHandler = new IdentifyHandler(activity, ((Mobile)((BindPhoneRequest)this.request).mobile.resolvedValue()).number, ((Mobile)((BindPhoneRequest)this.request).mobile.resolvedValue()).countryCode, "dynamic", this.successCallback, ((BindPhoneRequest)this.request).getRequestId());
            }
            else {
                final String requestId = ((BindPhoneRequest)this.request).getRequestId();
                identifyHandler = new IdentifyHandler(activity);
                identifyHandler.autoRetry = false;
                identifyHandler.action = requestId;
                identifyHandler.loginType = "dynamic";
            }
            final CodeRequestParams request = (BindPhoneRequest)this.request;
            // Every handler in the chain gets the request id from getRequestId() and the label
            // "dynamic".
            final H0 bindPhoneResumeHandler = new ResumeTask(activity, this.successCallback, this.bindPhoneHandler, request.mobile, this.scene, "dynamic", request.getRequestId());
            final CodeRequestParams request2 = (BindPhoneRequest)this.request;
            final H0 resumeHandler2 = new ResumeHandler2(activity, request2.mobile, 200, this.scene, "dynamic", request2.getRequestId());
            bindPhoneResumeHandler.b_3 = resumeHandler2;
            resumeHandler2.b_3 = identifyHandler;
            final H0 yodaResumeHandler = new YodaResumeHandler(activity, this.successCallback, this.bindPhoneHandler, "dynamic", ((BindPhoneRequest)this.request).getRequestId());
            identifyHandler.b_3 = yodaResumeHandler;
            yodaResumeHandler.b_3 = new RecommendErrorResumeHandler(activity);
            // The extra parameter stored under "sms_login" is passed to mobileLoginv3 as its last
            // argument.
            final String extraParam = LoginDynamicConfigUtil.getInstance().getExtraParam("sms_login");
            // Type 1 makes MobileLoginCallFunc take its SmsVerifyLoginTask branch.
            final Observable combineConfigs = ConfigObservableUtils.combineConfigs(new MobileLoginCallFunc(this, verbose, extraParam, 1));
            final f requestFlow = f.g();
            requestFlow.f = bindPhoneResumeHandler;
            requestFlow.c_3 = this.createExceptionHandler(activity, 200);
            requestFlow.i(activity.getSupportFragmentManager());
            requestFlow.g = combineConfigs;
            requestFlow.j(successCallback2);
            final int action = this.smsResult.action;
            // The monitor is built with 200 and 8 and marked as signup for action 3. For example,
            // action 3 gives signup true and the signup loading text; any other action gives false
            // and the login text.
            final DynamicDetailMonitor dynamicDetailMonitor = new DynamicDetailMonitor(200, 8);
            dynamicDetailMonitor.signup = action == 3;
            requestFlow.h = dynamicDetailMonitor;
            requestFlow.d_3 = (action == 3) ? StringResourceIds.passport_signup_loading : StringResourceIds.passport_login_loading;
            // k() runs last, after the monitor and loading text have been set.
            requestFlow.k();
        }
    }
}
