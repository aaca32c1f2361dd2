/*
 * Sends an SMS code in one of two ways. If the request already has a token, or no activity is
 * attached, YodaVerifier handles it directly and its callbacks forward to successCallback or
 * errorCallback. Otherwise a request flow is built: its observable comes from combineConfigs with
 * the mobile number passed through e.w and a bizId, and its result goes through a ResultCallback
 * wrapping an OuterSmsCallback. The request must be a CodeRequestParams, and setRequest casts it
 * on entry.
 */
package com.meituan.passport.service;

import android.text.TextUtils;

import androidx.compose.animation.core.H0;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.exoplayer.s;

import com.bumptech.glide.f;
import com.bumptech.glide.load.data.a;
import com.meituan.passport.PassportConfig;
import com.meituan.passport.converter.ApiErrorHandler;
import com.meituan.passport.converter.SuccessCallback;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.handler.exception.ErrorCodeFilterHandler;
import com.meituan.passport.handler.exception.ExceptionHandler;
import com.meituan.passport.handler.exception.NetworkErrorHandler;
import com.meituan.passport.handler.resume.ResultCallback;
import com.meituan.passport.handler.resume.SubjectHandler;
import com.meituan.passport.handler.resume.recommend.RecommendErrorResumeHandler;
import com.meituan.passport.outer.OuterSmsCallback;
import com.meituan.passport.pojo.Mobile;
import com.meituan.passport.pojo.request.CodeRequestParams;
import com.meituan.passport.pojo.response.SmsResult;
import com.meituan.passport.utils.ConfigObservableUtils;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.yoda.YodaCallback;
import com.meituan.passport.yoda.YodaVerifier;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.e;

import rx.Observable;

public final class SendSmsCodeService extends BaseLoginService implements YodaCallback {
    public YodaVerifier yodaVerifier;
    public ResultCallback resumeChain;
    public boolean loginAuthConfirm;

    @Override
    public final void onYodaResult(final SmsResult smsResult) {
        final SuccessCallback successCallback = this.successCallback;
        // The result is dropped if the screen is gone or no success callback is set.
        if (this.getAttachedActivity() != null && successCallback != null) {
            successCallback.onSuccess(smsResult);
        }
    }

    @Override
    public final boolean onYodaError(final ApiException ex) {
        final ApiErrorHandler errorCallback = this.errorCallback;
        // Returns true, as if the error were handled, when the activity is gone or no
        // errorCallback is set.
        return this.getAttachedActivity() == null || errorCallback == null || errorCallback.handleApiError(ex, false);
    }

    @Override
    public final void setRequest(final a request) {
        // Casting here makes a request of the wrong type fail when it is set, not later in
        // doRequest().
        this.request = (CodeRequestParams)request;
    }

    @Override
    public final void doRequest() {
        final FragmentActivity attachedActivity = this.getAttachedActivity();
        // The verifier and its callback are set up on every call, even when the flow path below is
        // taken.
        this.yodaVerifier = new YodaVerifier(this.getAttachedActivity(), (CodeRequestParams)this.request);
        this.yodaVerifier.callback = this;
        // A non-empty token or a missing activity sends the request through the verifier alone and
        // skips the flow below, which needs the activity's fragment manager.
        if (!TextUtils.isEmpty((CharSequence)((CodeRequestParams)this.request).token.resolvedValue()) || attachedActivity == null) {
            this.yodaVerifier.verify();
            return;
        }
        // needConfirm is unboxed here, so it must resolve to a non-null Boolean.
        this.loginAuthConfirm = (Boolean)((CodeRequestParams)this.request).needConfirm.resolvedValue();
        // bizId starts at 1; a request without a fromOrderFragment entry keeps 1.
        int bizId = 1;
        if (PassportConfig.getStatus() != 4) {
            PassportConfig.getInstance();
        }
        // 2 when started from the order page
        if (this.request.m("fromOrderFragment") != null) {
            bizId = 2;
        }
        else {
            PassportConfig.getInstance();
        }
        final H0 subjectHandler = new SubjectHandler(attachedActivity);
        subjectHandler.b_3 = new RecommendErrorResumeHandler(attachedActivity);
        // ErrorCodeFilterHandler receives five codes and comes before ExceptionHandler (200) and
        // NetworkErrorHandler in the error chain.
        final H0 errorCodeFilterHandler = new ErrorCodeFilterHandler(attachedActivity, this.errorCallback, 101012, 101089, 101090, 101039, 101040);
        final H0 exceptionHandler = new ExceptionHandler(attachedActivity, this.errorCallback, 200);
        errorCodeFilterHandler.b_3 = exceptionHandler;
        exceptionHandler.b_3 = new NetworkErrorHandler(attachedActivity, this.errorCallback);
        // The mobile value must resolve to a non-null Mobile; its number is passed through e.w,
        // and the result goes with bizId into the function that builds the request.
        final String encode = e.w(((Mobile)((CodeRequestParams)this.request).mobile.resolvedValue()).number);
        LoginUtils.logPassport("com.meituan.passport.service.SendSmsCodeService.start", "loginAuthConfirm = " + this.loginAuthConfirm, "");
        final Observable combineConfigs = ConfigObservableUtils.combineConfigs(new s(this, encode, bizId));
        // resumeChain is replaced on each run with a new ResultCallback over an OuterSmsCallback
        // built with 2 and this service.
        this.resumeChain = new ResultCallback(new OuterSmsCallback(2, this));
        final f requestFlow = f.g();
        requestFlow.c_3 = errorCodeFilterHandler;
        requestFlow.f = subjectHandler;
        requestFlow.i(attachedActivity.getSupportFragmentManager());
        requestFlow.g = combineConfigs;
        requestFlow.j(this.resumeChain);
        requestFlow.k();
    }
}
