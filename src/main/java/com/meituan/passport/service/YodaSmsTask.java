/*
 * Runs a mobile-number request with a Yoda verifier attached and forwards the verifier's outcomes
 * to the task's callbacks. doRequest builds fresh CodeRequestParams from the MobileParams request
 * and attaches a YodaVerifier that calls back into this task. While the activity is alive, it
 * sends a filtered, mapped and switch-mapped config observable with an exception chain and
 * resultHandler. The Yoda callbacks pass results on only while an activity is attached.
 */
package com.meituan.passport.service;

import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.clickaction.ClickActionHolder;
import com.meituan.passport.converter.ApiErrorHandler;
import com.meituan.passport.converter.SuccessCallback;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.handler.exception.ExceptionHandler;
import com.meituan.passport.handler.exception.NetworkErrorHandler;
import com.meituan.passport.handler.resume.ResultCallback;
import com.meituan.passport.pojo.request.CodeRequestParams;
import com.meituan.passport.pojo.request.MobileParams;
import com.meituan.passport.pojo.response.SmsResult;
import com.meituan.passport.utils.ConfigObservableUtils;
import com.meituan.passport.yoda.YodaCallback;
import com.meituan.passport.yoda.YodaVerifier;

import rx.Observable;

public final class YodaSmsTask extends BaseLoginService implements YodaCallback {
    /**
     * Given to the request built in doRequest in place of successCallback.
     */
    public ResultCallback resultHandler;
    public CodeRequestParams params;
    public YodaVerifier yodaVerifier;

    @Override
    public final void onYodaResult(SmsResult smsResult) {
        SuccessCallback successCallback = this.successCallback;
        // A result is dropped when the activity is gone or no success callback is set.
        if (getAttachedActivity() != null && successCallback != null) {
            successCallback.onSuccess(smsResult);
        }
    }

    @Override
    public final boolean onYodaError(ApiException apiException) {
        ApiErrorHandler apiErrorHandler = this.errorCallback;
        // Returns true without handling when the activity is gone or there is no error callback;
        // otherwise the error callback's result decides, with false as its second argument.
        return getAttachedActivity() == null || apiErrorHandler == null || apiErrorHandler.handleApiError(apiException, false);
    }

    @Override
    public final void doRequest() {
        FragmentActivity currentActivity = getAttachedActivity();
        // New params replace any earlier ones on every call, with sendFlag false and loginType
        // taken from the request's p().
        CodeRequestParams codeParams = new CodeRequestParams();
        this.params = codeParams;
        codeParams.mobile = ((MobileParams) this.request).mobileValue;
        codeParams.sendFlag = ClickActionHolder.fromValue(Boolean.FALSE);
        this.params.a("loginType", ((MobileParams) this.request).p());
        // The verifier is built, and its callback set, even when the activity is null or
        // finishing, because that check comes later.
        YodaVerifier verifier = new YodaVerifier(getAttachedActivity(), this.params);
        this.yodaVerifier = verifier;
        if (verifier != null) {
            verifier.callback = this;
        }
        if (currentActivity != null && !currentActivity.isFinishing()) {
            com.bumptech.glide.load.data.a requestParams = this.params;
            ClickActionHolder action;
            if (requestParams != null) {
                action = requestParams.p();
            } else {
                action = null;
            }
            // An unset value gives an empty string, which becomes the exception handler's
            // extraParam alongside code 300.
            String actionStr = action != null ? (String) action.resolvedValue() : "";
            Observable switchMap = ConfigObservableUtils.combineConfigs(new androidx.activity.compose.b(28, this))
                    .filter(new androidx.media3.exoplayer.analytics.e(22))
                    .map(new androidx.media3.exoplayer.analytics.e(23))
                    .switchMap(new androidx.media3.exoplayer.analytics.e(24));
            com.bumptech.glide.f create2 = com.bumptech.glide.f.g();
            ExceptionHandler nextHandler = new ExceptionHandler(currentActivity, this.errorCallback);
            nextHandler.errorCode = 300;
            nextHandler.extraParam = actionStr;
            nextHandler.b_3 = new NetworkErrorHandler(currentActivity, this.errorCallback);
            create2.c_3 = nextHandler;
            create2.i(currentActivity.getSupportFragmentManager());
            create2.g = switchMap;
            create2.j(this.resultHandler);
            create2.k();
        }
    }
}
