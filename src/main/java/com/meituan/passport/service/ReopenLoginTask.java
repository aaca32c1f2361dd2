/*
 * Builds and starts a request flow that reopens login using the stored mobile, country code,
 * token, signature and requestCode. Resume handlers are linked through b_3 in the order
 * ResumeErrorHandler, ResumeHandler2, IdentifyHandler, YodaResumeHandler, and errors go to an
 * ExceptionHandler with a NetworkErrorHandler behind it. All fields must be set before execute(),
 * because doRequest() reads them once while building this chain.
 */
package com.meituan.passport.service;

import androidx.compose.animation.core.H0;
import androidx.compose.ui.input.pointer.r;
import androidx.compose.ui.platform.s0;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.f;
import com.meituan.passport.handler.exception.ExceptionHandler;
import com.meituan.passport.handler.exception.NetworkErrorHandler;
import com.meituan.passport.handler.resume.IdentifyHandler;
import com.meituan.passport.handler.resume.ResumeErrorHandler;
import com.meituan.passport.handler.resume.ResumeHandler2;
import com.meituan.passport.handler.resume.YodaResumeHandler;
import com.meituan.passport.utils.ConfigObservableUtils;
import com.sankuai.gn.android.intermedia.StringResourceIds;

import rx.Observable;

public final class ReopenLoginTask extends BaseLoginService {
    public String mobile;
    public String countryCode;
    public String token;
    public String signature;
    public String requestCode;

    @Override
    public final void doRequest() {
        final FragmentActivity activity = this.getAttachedActivity();
        // Without a live activity there is no fragment manager or context for the handlers, so the
        // call stops here.
        if (activity == null) {
            return;
        }
        final Observable combineConfigs = ConfigObservableUtils.combineConfigs(new r(this));
        // This callback is used only by ResumeErrorHandler, the first link in the resume chain.
        final s0 reopenCallback = new s0(5, this);
        final H0 resumeErrorHandler = new ResumeErrorHandler(activity, reopenCallback, this.requestCode, this.signature);
        // ResumeHandler2 receives 100 and the token here, whereas SmsVerifyLoginTask passes 200
        // and a scene.
        final H0 resumeHandler2 = new ResumeHandler2(activity, this.mobile, 100, this.token, this.requestCode, this.signature);
        resumeErrorHandler.b_3 = resumeHandler2;
        final H0 identifyHandler = new IdentifyHandler(activity, this.mobile, this.countryCode, this.requestCode, this.successCallback, this.signature);
        resumeHandler2.b_3 = identifyHandler;
        identifyHandler.b_3 = new YodaResumeHandler(activity, this.successCallback, this.bindPhoneHandler, this.requestCode, this.signature);
        final f requestFlow = f.g();
        requestFlow.f = resumeErrorHandler;
        // The error side mirrors createExceptionHandler() but uses the constructor without the
        // numeric argument.
        final H0 exceptionHandler = new ExceptionHandler(activity, this.errorCallback);
        exceptionHandler.b_3 = new NetworkErrorHandler(activity, this.errorCallback);
        requestFlow.c_3 = exceptionHandler;
        requestFlow.i(activity.getSupportFragmentManager());
        requestFlow.g = combineConfigs;
        requestFlow.j(this.successCallback);
        requestFlow.d_3 = StringResourceIds.passport_reopen_loading;
        // k() comes last, after every setting above has been applied to requestFlow.
        requestFlow.k();
    }
}
