package com.meituan.passport.handler.resume;

import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.PassportTag;
import com.meituan.passport.api.AccountApi;
import com.meituan.passport.bindphone.BindPhoneActivity;
import com.meituan.passport.pojo.YodaConfirmData;
import com.meituan.passport.pojo.request.CredentialRequest;
import com.meituan.passport.clickaction.ClickActionHolder;
import com.meituan.passport.service.BaseLoginService;
import com.meituan.passport.service.LoginServiceType;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

/**
 * Runs when Yoda confirmation succeeds and finishes the login with the verify-login service.
 */
public final class YodaConfirmCallback implements Action1 {
    public final YodaConfirmListener handler;
    public final AccountApi accountApi;
    public final String loginToken;
    public final YodaConfirmData confirmData;
    public final String sessionId;
    public final FragmentActivity fragment;

    public YodaConfirmCallback(YodaConfirmListener handler, AccountApi accountApi, String loginToken, YodaConfirmData confirmData, String sessionId, FragmentActivity fragment) {
        this.handler = handler;
        this.accountApi = accountApi;
        this.loginToken = loginToken;
        this.confirmData = confirmData;
        this.sessionId = sessionId;
        this.fragment = fragment;
    }

    @Override
    public final void call(Object value) {
        // The emitted value is cast to String without a check, so any other type throws
        // ClassCastException here.
        String result = (String)value;
        YodaConfirmListener listener = this.handler;
        if (this.accountApi != null) {
            YodaResumeHandler resumeHandler = listener.resumeHandler;
            // A handler built with the one-argument constructor has no result subject, and nothing
            // is sent in that case.
            if (resumeHandler.resultSubject != null) {
                String userTicket = this.confirmData.userTicket;
                BaseLoginService loginService = com.sankuai.meituan.skyeye.library.core.ServiceFactory.createService(LoginServiceType.TYPE_VERIFY_LOGIN);
                CredentialRequest request = new CredentialRequest();
                // Order matters: login token, user ticket, then session id fill the primary,
                // secondary and tertiary inputs.
                request.primaryInput = ClickActionHolder.fromValue(this.loginToken);
                request.secondaryInput = ClickActionHolder.fromValue(userTicket);
                request.tertiaryInput = ClickActionHolder.fromValue(this.sessionId);
                loginService.setRequest(request);
                FragmentActivity fragment = this.fragment;
                // Held weakly so a pending request does not keep a finished screen alive.
                loginService.activityRef = new WeakReference<>(fragment);
                loginService.successCallback = new ResultCallback(resumeHandler, fragment, 1);
                // Errors of the finishing login fail the resumed request.
                loginService.errorCallback = (error, isPreCheck) -> {
                    resumeHandler.resultSubject.onError(error);
                    return true;
                };
                // The bind-phone handler is attached only for these screen types; others finish
                // login without a bind step.
                if (fragment instanceof PassportTag || fragment instanceof BindPhoneActivity) {
                    loginService.bindPhoneHandler = resumeHandler.bindPhoneConfig;
                }

                loginService.execute();
            }
        }
    }
}
