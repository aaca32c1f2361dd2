/*
 * SMS login or signup. doRequest() starts a YodaRequest verification from the BindPhoneRequest and
 * shows signup or login loading text depending on the action. A verified result goes to a new
 * SmsVerifyLoginTask, which reuses this task's request, scene, success callback and bind-phone
 * handler and performs the login itself. Verification errors are reported to PassportReporter
 * before this task's errorCallback handles them.
 */
package com.meituan.passport.service;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.data.a;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.pojo.request.BindPhoneRequest;
import com.meituan.passport.pojo.request.CodeRequestParams;
import com.meituan.passport.pojo.response.SmsResult;
import com.meituan.passport.utils.PassportReporter;
import com.meituan.passport.yoda.YodaCallback;
import com.meituan.passport.yoda.YodaRequest;
import com.sankuai.gn.android.intermedia.StringResourceIds;
import com.sankuai.meituan.common.net.NetHelper;

import java.lang.ref.WeakReference;

public final class DynamicLoginTask extends BaseLoginService implements YodaCallback {
    public String scene;
    /** The login page's type its errors are reported under: "dynamic" (SMS) or "fast_login". */
    public String type = "dynamic";

    @Override
    public final void onYodaResult(final SmsResult smsResult) {
        // The result and activity are not checked here; SmsVerifyLoginTask.doRequest() does
        // nothing unless the activity is live and the result is an SmsVerifyResult.
        final SmsVerifyLoginTask smsVerifyLoginTask = new SmsVerifyLoginTask();
        smsVerifyLoginTask.smsResult = smsResult;
        smsVerifyLoginTask.scene = this.scene;
        smsVerifyLoginTask.activityRef = new WeakReference<>(this.getAttachedActivity());
        smsVerifyLoginTask.request = (BindPhoneRequest)this.request;
        // Errors from the login step go through a NetHelper wrapping this task rather than
        // straight to errorCallback.
        smsVerifyLoginTask.errorCallback = new NetHelper(this);
        smsVerifyLoginTask.successCallback = this.successCallback;
        smsVerifyLoginTask.bindPhoneHandler = this.bindPhoneHandler;
        smsVerifyLoginTask.execute();
    }

    @Override
    public final boolean onYodaError(final ApiException ex) {
        final PassportReporter instance = PassportReporter.getInstance();
        final FragmentActivity attachedActivity = this.getAttachedActivity();
        String typeName;
        // Action 3 is reported as signup and any other action as login.
        if (((BindPhoneRequest)this.request).action == 3) {
            typeName = "signup";
        } else {
            typeName = "login";
        }
        // A null exception is reported with code -999. The method returns true when there is no
        // errorCallback; otherwise it returns the handler's answer, with true as the second
        // argument.
        instance.reportLoginError((ex != null) ? ex.code : -999, attachedActivity, "dynamic", typeName);
        return this.errorCallback == null || this.errorCallback.handleApiError(ex, true);
    }

    @Override
    public final void doRequest() {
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
        final BindPhoneRequest request = (BindPhoneRequest)this.request;
        // Action 3 selects the signup loading string, as SmsVerifyLoginTask does for the same
        // action.
        yodaRequest.loadingResId = (request.action == 3) ? StringResourceIds.passport_signup_loading : StringResourceIds.passport_login_loading;
        yodaRequest.send((String)request.accessToken.resolvedValue());
    }
}
