/*
 * Starts one of four login requests, chosen by the type fixed at construction. Each path builds a
 * combined config observable from its own request object and an exception chain of
 * ExceptionHandler followed by NetworkErrorHandler. Types 0 and 1 also build a resume-handler
 * chain linked through b_3 fields. Each path sets these parts on the object returned by f.g() and
 * then calls its k(). Type 0 is password login from the attached activity, and type 1 dispatches
 * on the CarrierRequest login type from the attached fragment. Type 2 and every other value send a
 * request with no resume chain.
 */
package com.meituan.passport.service;

import android.text.TextUtils;

import androidx.compose.animation.core.H0;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.PassportConfig;
import com.meituan.passport.PassportManager;
import com.meituan.passport.clickaction.ClickActionHolder;
import com.meituan.passport.converter.SuccessCallback;
import com.meituan.passport.handler.exception.ExceptionHandler;
import com.meituan.passport.handler.exception.NetworkErrorHandler;
import com.meituan.passport.handler.resume.IdentifyHandler;
import com.meituan.passport.handler.resume.ResumeErrorHandler;
import com.meituan.passport.handler.resume.ResumeHandler2;
import com.meituan.passport.handler.resume.ResumeTask;
import com.meituan.passport.handler.resume.YodaResumeHandler;
import com.meituan.passport.handler.resume.recommend.RecommendErrorResumeHandler;
import com.meituan.passport.login.fragment.LoginSuccessCallback;
import com.meituan.passport.pojo.Mobile;
import com.meituan.passport.pojo.request.CarrierRequest;
import com.meituan.passport.pojo.request.PasswordLoginParams;
import com.meituan.passport.utils.ConfigObservableUtils;
import com.meituan.passport.utils.LoginDynamicConfigUtil;
import com.sankuai.gn.android.intermedia.StringResourceIds;

import rx.Observable;
import rx.subjects.PublishSubject;

public final class LoginTask extends BaseLoginService {
    /**
     * Selects the branch in doRequest: 0, 1 and 2 have their own paths, and any other value, such
     * as 3 or -1, takes the default path.
     */
    public final int type;

    public LoginTask(int type) {
        this.type = type;
    }

    @Override
    public final void doRequest() {
        switch (this.type) {
            // Password login needs an attached activity and a PasswordLoginParams request;
            // otherwise nothing happens.
            case 0: {
                FragmentActivity currentActivity = getAttachedActivity();
                if (currentActivity != null && this.request != null) {
                    // This adapter goes only to ResumeErrorHandler; the observable further down is
                    // built from a separate LoginServiceAdapter instance.
                    LoginServiceAdapter serviceAdapter = new LoginServiceAdapter(this);
                    // The SDK is made ready before the chain is built.
                    PassportManager.getInstance().ensureInit();
                    // A missing success callback is replaced here and stored on the task, before
                    // ResumeTask and the handlers below are built with it.
                    SuccessCallback callback = this.successCallback;
                    if (callback == null) {
                        callback = new LoginSuccessCallback(currentActivity);
                        this.successCallback = callback;
                    }
                    // b_3 links each handler to the next one in the resume chain
                    H0 resumeHandler = new ResumeErrorHandler(currentActivity, serviceAdapter, "account", "login");
                    // The chain here starts at ResumeErrorHandler, not ResumeTask. It runs
                    // ResumeErrorHandler, ResumeTask, ResumeHandler2, IdentifyHandler,
                    // YodaResumeHandler and then two RecommendErrorResumeHandlers, all tagged
                    // "account" and "login".
                    H0 resumeTask = new ResumeTask(currentActivity, this.successCallback, this.bindPhoneHandler, ((PasswordLoginParams) this.request).mobileValue, "", "account", "login");
                    resumeHandler.b_3 = resumeTask;
                    // The code 100 matches the one given to the last RecommendErrorResumeHandler
                    // and to createExceptionHandler, and the "account" branch of type 1 also uses
                    // 100.
                    H0 resumeHandler2 = new ResumeHandler2(currentActivity, ((PasswordLoginParams) this.request).mobileValue, 100, "", "account", "login");
                    resumeTask.b_3 = resumeHandler2;
                    ClickActionHolder mobileValue = ((PasswordLoginParams) this.request).mobileValue;
                    IdentifyHandler identifyHandler = new IdentifyHandler(currentActivity);
                    identifyHandler.isPasswordLogin = true;
                    // A missing mobile holder or an unresolved value gives empty strings instead
                    // of a NullPointerException; for example, a null mobileValue sets both mobile
                    // and countryCode to "".
                    identifyHandler.mobile = mobileValue != null && mobileValue.resolvedValue() != null ? ((Mobile) mobileValue.resolvedValue()).number : "";
                    identifyHandler.countryCode = mobileValue != null && mobileValue.resolvedValue() != null ? ((Mobile) mobileValue.resolvedValue()).countryCode : "";
                    identifyHandler.loginType = "account";
                    identifyHandler.converter = this.successCallback;
                    identifyHandler.action = "login";
                    resumeHandler2.b_3 = identifyHandler;
                    H0 yodaResumeHandler = new YodaResumeHandler(currentActivity, this.successCallback, this.bindPhoneHandler, "account", "login");
                    identifyHandler.b_3 = yodaResumeHandler;
                    H0 recommendHandler = new RecommendErrorResumeHandler(currentActivity);
                    yodaResumeHandler.b_3 = recommendHandler;
                    // The chain ends with two RecommendErrorResumeHandlers: the first is built
                    // from the activity alone, the second with code 100 and the success callback.
                    recommendHandler.b_3 = new RecommendErrorResumeHandler(currentActivity, 100, this.successCallback);
                    Observable combineConfigs = ConfigObservableUtils.combineConfigs(new LoginServiceAdapter(this));
                    com.bumptech.glide.f create = com.bumptech.glide.f.g();
                    create.f = resumeHandler;
                    // createExceptionHandler is inherited and is given the same code 100 that this
                    // branch's resume handlers use.
                    create.c_3 = createExceptionHandler(currentActivity, 100);
                    create.i(currentActivity.getSupportFragmentManager());
                    create.g = combineConfigs;
                    // callback equals this.successCallback here, including the
                    // LoginSuccessCallback substituted above when none was set.
                    create.j(callback);
                    create.h = new com.dianping.nvnetwork.util.j(100, 8);
                    create.d_3 = StringResourceIds.passport_login_loading;
                    create.k();
                }
                return;
            }
            // Carrier, third-party and dynamic login need an attached fragment with a non-null
            // activity and a CarrierRequest. The verbose flag is read before the activity and
            // request checks.
            case 1: {
                Fragment currentFragment = getAttachedFragment();
                if (currentFragment != null) {
                    FragmentActivity activity = currentFragment.getActivity();
                    boolean isLogDebug = PassportConfig.getInstance().verbose;
                    if (activity != null && this.request != null) {
                        // Each branch below assigns all four of these locals; loginResumeType is
                        // later given to the first RecommendErrorResumeHandler.
                        int loginResumeType;
                        H0 resumeHandler2;
                        IdentifyHandler identifyHandler;
                        Observable combineConfigs;
                        // TextUtils.equals returns false for a null value, so a null login type
                        // skips every named branch and takes the final dynamic one.
                        if (TextUtils.equals((CharSequence) ((CarrierRequest) this.request).loginType.resolvedValue(), "account")) {
                            ((CarrierRequest) this.request).a("extra_param", ClickActionHolder.fromValue(LoginDynamicConfigUtil.getInstance().getExtraParam("pwd_login")));
                            // In the password branch, extra_param comes from the "pwd_login"
                            // dynamic config, no IdentifyHandler is built and the resume code is
                            // 100.
                            resumeHandler2 = new ResumeHandler2(activity, (String) ((CarrierRequest) this.request).account.resolvedValue(), 100, (String) ((CarrierRequest) this.request).loginType.resolvedValue(), "account", "login", (String) ((CarrierRequest) this.request).password.resolvedValue());
                            combineConfigs = ConfigObservableUtils.combineConfigs(new LoginCallFunc(this, 0));
                            identifyHandler = null;
                            loginResumeType = 100;
                        } else if (TextUtils.equals((CharSequence) ((CarrierRequest) this.request).loginType.resolvedValue(), "china_tele")) {
                            ((CarrierRequest) this.request).a("extra_param", ClickActionHolder.fromValue(LoginDynamicConfigUtil.getInstance().getExtraParam("china_telecom_onekey_login")));
                            // The three one-key carrier branches differ only in their tag, config
                            // key and LoginCallFunc index. Each builds IdentifyHandler from the
                            // carrier token and auth code, and uses code 500 with an empty
                            // account. For "china_mobile" the key is china_mobile_onekey_login,
                            // the index is 2 and the code is 500.
                            identifyHandler = new IdentifyHandler(activity, "china_tele", (String) ((CarrierRequest) this.request).carrierToken.resolvedValue(), (String) ((CarrierRequest) this.request).carrierAuthCode.resolvedValue(), this.successCallback);
                            resumeHandler2 = new ResumeHandler2(activity, "", 500, (String) ((CarrierRequest) this.request).loginType.resolvedValue(), "china_tele", "login", "");
                            combineConfigs = ConfigObservableUtils.combineConfigs(new LoginCallFunc(this, 1));
                            loginResumeType = 500;
                        } else if (TextUtils.equals((CharSequence) ((CarrierRequest) this.request).loginType.resolvedValue(), "china_mobile")) {
                            ((CarrierRequest) this.request).a("extra_param", ClickActionHolder.fromValue(LoginDynamicConfigUtil.getInstance().getExtraParam("china_mobile_onekey_login")));
                            identifyHandler = new IdentifyHandler(activity, "china_mobile", (String) ((CarrierRequest) this.request).carrierToken.resolvedValue(), (String) ((CarrierRequest) this.request).carrierAuthCode.resolvedValue(), this.successCallback);
                            resumeHandler2 = new ResumeHandler2(activity, "", 500, (String) ((CarrierRequest) this.request).loginType.resolvedValue(), "china_mobile", "login", "");
                            combineConfigs = ConfigObservableUtils.combineConfigs(new LoginCallFunc(this, 2));
                            loginResumeType = 500;
                        } else if (TextUtils.equals((CharSequence) ((CarrierRequest) this.request).loginType.resolvedValue(), "china_unicom")) {
                            ((CarrierRequest) this.request).a("extra_param", ClickActionHolder.fromValue(LoginDynamicConfigUtil.getInstance().getExtraParam("china_unicom_onekey_login")));
                            identifyHandler = new IdentifyHandler(activity, "china_unicom", (String) ((CarrierRequest) this.request).carrierToken.resolvedValue(), (String) ((CarrierRequest) this.request).carrierAuthCode.resolvedValue(), this.successCallback);
                            resumeHandler2 = new ResumeHandler2(activity, "", 500, (String) ((CarrierRequest) this.request).loginType.resolvedValue(), "china_unicom", "login", "");
                            combineConfigs = ConfigObservableUtils.combineConfigs(new LoginCallFunc(this, 3));
                            loginResumeType = 500;
                        } else if (TextUtils.equals((CharSequence) ((CarrierRequest) this.request).loginType.resolvedValue(), "tencent") || TextUtils.equals((CharSequence) ((CarrierRequest) this.request).loginType.resolvedValue(), "weixin") || TextUtils.equals((CharSequence) ((CarrierRequest) this.request).loginType.resolvedValue(), "qq_bridge") || TextUtils.equals((CharSequence) ((CarrierRequest) this.request).loginType.resolvedValue(), "wx_bridge")) {
                            // Third-party ticket logins set no extra_param, pass the ticket to
                            // IdentifyHandler and ResumeHandler2, and use code 700 with
                            // LoginCallFunc index 4.
                            identifyHandler = new IdentifyHandler(activity, (String) ((CarrierRequest) this.request).loginType.resolvedValue(), this.successCallback, (String) ((CarrierRequest) this.request).ticket.resolvedValue());
                            // ResumeHandler2 receives the login type twice, and the ticket takes
                            // the slot that other branches fill with "login".
                            resumeHandler2 = new ResumeHandler2(activity, (String) ((CarrierRequest) this.request).account.resolvedValue(), 700, (String) ((CarrierRequest) this.request).loginType.resolvedValue(), (String) ((CarrierRequest) this.request).loginType.resolvedValue(), (String) ((CarrierRequest) this.request).ticket.resolvedValue(), (String) ((CarrierRequest) this.request).password.resolvedValue());
                            combineConfigs = ConfigObservableUtils.combineConfigs(new LoginCallFunc(this, 4));
                            loginResumeType = 700;
                        } else {
                            // The fallback dynamic branch passes the "sms_login" extra parameter
                            // into MobileLoginCallFunc instead of setting it on the request. It is
                            // the only branch that uses isLogDebug, and its code is 200.
                            identifyHandler = new IdentifyHandler(activity, (String) ((CarrierRequest) this.request).account.resolvedValue(), (String) ((CarrierRequest) this.request).password.resolvedValue(), "dynamic", this.successCallback, (String) ((CarrierRequest) this.request).ticket.resolvedValue());
                            resumeHandler2 = new ResumeHandler2(activity, (String) ((CarrierRequest) this.request).account.resolvedValue(), 200, (String) ((CarrierRequest) this.request).loginType.resolvedValue(), "dynamic", "login", (String) ((CarrierRequest) this.request).password.resolvedValue());
                            String extraParam = LoginDynamicConfigUtil.getInstance().getExtraParam("sms_login");
                            combineConfigs = ConfigObservableUtils.combineConfigs(new MobileLoginCallFunc(this, isLogDebug, extraParam, 0));
                            loginResumeType = 200;
                        }
                        // In the shared tail, ResumeTask is filled field by field from the
                        // request. It heads the chain ResumeTask, ResumeHandler2, three
                        // RecommendErrorResumeHandlers, YodaResumeHandler and then the branch's
                        // IdentifyHandler.
                        ResumeTask resumeTask = new ResumeTask(activity);
                        // ResumeTask gets its own fresh PublishSubject, separate from the one
                        // created for YodaResumeHandler below.
                        resumeTask.resultSubject = PublishSubject.create();
                        resumeTask.resultConverter = this.successCallback;
                        resumeTask.bindPhoneConfig = this.bindPhoneHandler;
                        resumeTask.account = (String) ((CarrierRequest) this.request).account.resolvedValue();
                        resumeTask.password = (String) ((CarrierRequest) this.request).password.resolvedValue();
                        resumeTask.extra = "";
                        resumeTask.loginType = (String) ((CarrierRequest) this.request).loginType.resolvedValue();
                        resumeTask.ticket = (String) ((CarrierRequest) this.request).ticket.resolvedValue();
                        resumeTask.b_3 = resumeHandler2;
                        // The first recommend handler gets the branch's code, for example 500 for
                        // a carrier login; the next two are built from the fragment and from the
                        // activity alone.
                        H0 recommendHandler = new RecommendErrorResumeHandler(activity, loginResumeType, this.successCallback);
                        resumeHandler2.b_3 = recommendHandler;
                        H0 fragmentRecommendHandler = new RecommendErrorResumeHandler(activity, currentFragment);
                        recommendHandler.b_3 = fragmentRecommendHandler;
                        H0 defaultRecommendHandler = new RecommendErrorResumeHandler(activity);
                        fragmentRecommendHandler.b_3 = defaultRecommendHandler;
                        YodaResumeHandler yodaResumeHandler = new YodaResumeHandler(activity);
                        yodaResumeHandler.resultSubject = PublishSubject.create();
                        // Here the Yoda handler has auto-confirm and reporting on, and uses the
                        // login type and ticket as its source page and tag.
                        yodaResumeHandler.autoConfirm = true;
                        yodaResumeHandler.bindPhoneConfig = this.bindPhoneHandler;
                        yodaResumeHandler.resultConverter = this.successCallback;
                        yodaResumeHandler.sourcePage = (String) ((CarrierRequest) this.request).loginType.resolvedValue();
                        yodaResumeHandler.sourceTag = (String) ((CarrierRequest) this.request).ticket.resolvedValue();
                        yodaResumeHandler.shouldReport = true;
                        defaultRecommendHandler.b_3 = yodaResumeHandler;
                        // For the "account" branch identifyHandler is null, so YodaResumeHandler
                        // gets a null b_3 and is the last link.
                        yodaResumeHandler.b_3 = identifyHandler;
                        com.bumptech.glide.f create2 = com.bumptech.glide.f.g();
                        create2.f = resumeTask;
                        // These exception handlers are built from the fragment, not the activity,
                        // and no error code is set on them.
                        H0 exceptionHandler = new ExceptionHandler(currentFragment, this.errorCallback);
                        exceptionHandler.b_3 = new NetworkErrorHandler(currentFragment, this.errorCallback);
                        create2.c_3 = exceptionHandler;
                        create2.i(activity.getSupportFragmentManager());
                        create2.g = combineConfigs;
                        // this.successCallback is used as the caller set it; unlike type 0, no
                        // LoginSuccessCallback is substituted.
                        create2.j(this.successCallback);
                        create2.k();
                    }
                }
                return;
            }
            // Fragment-based request with no resume chain; only the attached fragment is checked,
            // not the request.
            case 2: {
                Fragment currentFragment = getAttachedFragment();
                if (currentFragment != null) {
                    FragmentActivity activity2 = currentFragment.getActivity();
                    Observable combineConfigs3 = ConfigObservableUtils.combineConfigs(new androidx.activity.compose.b(29, this));
                    com.bumptech.glide.f create3 = com.bumptech.glide.f.g();
                    H0 exceptionHandler = new ExceptionHandler(currentFragment, this.errorCallback);
                    exceptionHandler.b_3 = new NetworkErrorHandler(currentFragment, this.errorCallback);
                    create3.c_3 = exceptionHandler;
                    create3.i(activity2.getSupportFragmentManager());
                    create3.g = combineConfigs3;
                    create3.j(this.successCallback);
                    create3.k();
                }
                return;
            }
            // Activity-based request with no resume chain, taken for every type other than 0, 1
            // and 2; its observable comes from ServiceDispatcher with index 0 and this task.
            default: {
                FragmentActivity currentActivity2 = getAttachedActivity();
                // Nothing is sent when no activity is attached.
                if (currentActivity2 != null) {
                    Observable combineConfigs4 = ConfigObservableUtils.combineConfigs(new ServiceDispatcher(0, this));
                    com.bumptech.glide.f create4 = com.bumptech.glide.f.g();
                    H0 exceptionHandler = new ExceptionHandler(currentActivity2, this.errorCallback);
                    exceptionHandler.b_3 = new NetworkErrorHandler(currentActivity2, this.errorCallback);
                    create4.c_3 = exceptionHandler;
                    create4.i(currentActivity2.getSupportFragmentManager());
                    create4.g = combineConfigs4;
                    create4.j(this.successCallback);
                    create4.k();
                }
                return;
            }
        }
    }
}
