/*
 * Runs the bind-phone request on the attached activity. doRequest links a resume-handler chain
 * through each handler's b_3 field: ResumeTask, then ResumeHandler2, BindedHandler,
 * IdentifyHandler and YodaResumeHandler. It also builds an exception chain of ExceptionHandler
 * then NetworkErrorHandler. It sets both chains, the BindMobileCallback observable and the success
 * callback on the object from f.g(), and calls its k() last. The nationCode and verifyCode fields
 * are copied into the handlers as they are built, so they must be set before doRequest.
 */
package com.meituan.passport.service;

import androidx.compose.animation.core.H0;
import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.clickaction.ClickActionHolder;
import com.meituan.passport.converter.SuccessCallback;
import com.meituan.passport.handler.exception.ExceptionHandler;
import com.meituan.passport.handler.exception.NetworkErrorHandler;
import com.meituan.passport.handler.resume.BindedHandler;
import com.meituan.passport.handler.resume.IdentifyHandler;
import com.meituan.passport.handler.resume.ResumeHandler2;
import com.meituan.passport.handler.resume.ResumeTask;
import com.meituan.passport.handler.resume.YodaResumeHandler;
import com.meituan.passport.pojo.Mobile;
import com.meituan.passport.pojo.request.BindPhoneRequest;
import com.meituan.passport.pojo.request.CodeRequestParams;
import com.meituan.passport.utils.ConfigObservableUtils;

import rx.Observable;
import rx.subjects.PublishSubject;

public final class BindMobileTask extends BaseLoginService {
    /**
     * Copied into several handlers when doRequest runs, so reassigning it later does not reach a
     * chain that is already built.
     */
    public String nationCode;
    public String verifyCode;

    @Override
    public final void doRequest() {
        FragmentActivity attachedActivity = getAttachedActivity();
        SuccessCallback successCallback = this.successCallback;
        // Nothing is built or sent when no activity is attached or no request is set; the method
        // simply returns.
        if (attachedActivity != null && this.request != null) {
            CodeRequestParams requestParams = (BindPhoneRequest) this.request;
            ClickActionHolder mobile = requestParams.mobile;
            H0 resumeTask = new ResumeTask(attachedActivity, successCallback, this.bindPhoneHandler, mobile, this.verifyCode, this.nationCode, requestParams.getSceneId());
            // The Mobile's number is read directly, so request.mobile must resolve to a non-null
            // Mobile or this throws a NullPointerException.
            String number = ((Mobile) ((BindPhoneRequest) this.request).mobile.resolvedValue()).number;
            H0 resumeHandler2 = new ResumeHandler2(attachedActivity, number, 700, this.verifyCode, this.nationCode, ((BindPhoneRequest) this.request).getSceneId());
            resumeTask.b_3 = resumeHandler2;
            BindedHandler bindedHandler = new BindedHandler(attachedActivity);
            bindedHandler.loginService = this;
            bindedHandler.action = ((BindPhoneRequest) this.request).getSceneId();
            bindedHandler.loginType = this.nationCode;
            resumeHandler2.b_3 = bindedHandler;
            H0 identifyHandler = new IdentifyHandler(attachedActivity, this.nationCode, successCallback, ((BindPhoneRequest) this.request).getSceneId());
            bindedHandler.b_3 = identifyHandler;
            YodaResumeHandler yodaResumeHandler = new YodaResumeHandler(attachedActivity);
            // In this flow the Yoda handler gets its own fresh subject and has both reporting and
            // auto-confirm turned off.
            yodaResumeHandler.resultSubject = PublishSubject.create();
            yodaResumeHandler.shouldReport = false;
            yodaResumeHandler.bindPhoneConfig = this.bindPhoneHandler;
            yodaResumeHandler.resultConverter = this.successCallback;
            yodaResumeHandler.sourcePage = this.nationCode;
            yodaResumeHandler.sourceTag = ((BindPhoneRequest) this.request).getSceneId();
            yodaResumeHandler.autoConfirm = false;
            identifyHandler.b_3 = yodaResumeHandler;
            Observable combineConfigs = ConfigObservableUtils.combineConfigs(new BindMobileCallback(this));
            com.bumptech.glide.f create = com.bumptech.glide.f.g();
            create.f = resumeTask;
            ExceptionHandler exceptionHandler = new ExceptionHandler(attachedActivity, this.errorCallback);
            // The exception chain is separate from the resume chain: ExceptionHandler carries code
            // 300 and the nation code, and is followed by NetworkErrorHandler.
            exceptionHandler.errorCode = 300;
            exceptionHandler.extraParam = this.nationCode;
            exceptionHandler.b_3 = new NetworkErrorHandler(attachedActivity, this.errorCallback);
            create.c_3 = exceptionHandler;
            create.i(attachedActivity.getSupportFragmentManager());
            create.g = combineConfigs;
            create.a = successCallback;
            create.k();
        }
    }
}
