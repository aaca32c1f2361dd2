/*
 * Completes a resume flow once it succeeds, with the type fixed at construction picking the case.
 * Type 0 expects target to be a ResumeTask and type 1 a YodaResumeHandler, and both take a User.
 * Either the handler's converter receives the user, or UserCenter records the login, and then the
 * handler's result subject completes. Any other type reads a YodaResult, builds an SmsRequestCode
 * from its data and forwards it to a SuccessCallback target. A target of the wrong class makes the
 * cast fail at onSuccess time.
 */
package com.meituan.passport.handler.resume;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.meituan.android.cipstorage.StorageTracker;
import com.meituan.passport.PassportConfig2;
import com.meituan.passport.UserCenter;
import com.meituan.passport.converter.SuccessCallback;
import com.meituan.passport.exception.skyeyemonitor.module.CodeLoginModule;
import com.meituan.passport.pojo.User;
import com.meituan.passport.pojo.YodaResult;
import com.meituan.passport.pojo.response.SmsRequestCode;
import com.meituan.passport.successcallback.BaseSuccessCallback;
import com.meituan.passport.utils.LoginUtils;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;

import rx.subjects.PublishSubject;

/**
 * resume流程成功的回调
 **/
public final class ResultCallback implements SuccessCallback {

    public final int type;
    public Object target;
    public FragmentActivity activity;

    /**
     * Type 2 with null target and activity: the YodaResult is still read, but no SmsRequestCode is
     * forwarded.
     */
    public ResultCallback() {
        this.type = 2;
    }

    public ResultCallback(ResumeHandler handler, FragmentActivity activity, int type) {
        this.type = type;
        this.target = handler;
        this.activity = activity;
    }

    /**
     * Type 2 with a null activity, so the StorageTracker report below gets a null activity.
     */
    public ResultCallback(SuccessCallback resultConverter) {
        this.type = 2;
        this.target = resultConverter;
    }

    @Override
    public final void onSuccess(Object o) {
        switch (this.type) {
            case 0: {
                User user = (User) o;
                ResumeTask task = (ResumeTask) this.target;
                SuccessCallback converter = task.resultConverter;
                if (converter != null) {
                    if (converter instanceof BaseSuccessCallback) {
                        BaseSuccessCallback successCallback = (BaseSuccessCallback) converter;
                        // The three flags are cleared on the converter itself and not restored, so
                        // they stay off after this call.
                        successCallback.reportEnabled = false;
                        successCallback.statsEnabled = false;
                        successCallback.notifyEnabled = false;
                    }
                    converter.onSuccess(user);
                    // The login activity is finished only when the task carries no bind-phone
                    // config.
                    if (task.bindPhoneConfig == null) {
                        LoginUtils.finishLoginActivity(this.activity);
                    }
                } else {
                    UserCenter.getInstance(this.activity).loginSuccess(user);
                }
                PublishSubject publishSubject = task.resultSubject;
                // Completion follows delivery of the user, so subscribers see it only after the
                // converter or UserCenter has run.
                if (publishSubject != null) {
                    publishSubject.onCompleted();
                }
                return;
            }

            case 1: {
                User user = (User) o;
                CodeLoginModule monitor = (CodeLoginModule) com.huawei.hms.adapter.a.k("second_verification");
                // The success event is sent before the user is delivered, so it is reported even
                // if delivery later throws.
                SkyeyeConfig.report("second_verification", "second_verification_success", null);

                YodaResumeHandler resume = (YodaResumeHandler) this.target;
                SuccessCallback converter1 = resume.resultConverter;
                FragmentActivity activity = this.activity;
                if (converter1 != null) {
                    if (converter1 instanceof BaseSuccessCallback) {
                        BaseSuccessCallback baseSuccessCallback = (BaseSuccessCallback) converter1;
                        baseSuccessCallback.reportEnabled = false;
                        baseSuccessCallback.statsEnabled = false;
                        baseSuccessCallback.notifyEnabled = false;
                    }
                    converter1.onSuccess(user);
                    if (resume.bindPhoneConfig == null) {
                        LoginUtils.finishLoginActivity(activity);
                    }
                } else {
                    // Unlike type 0, this login call also passes a source type derived from the
                    // handler's sourcePage.
                    UserCenter.getInstance(activity).loginSuccess(user, PassportConfig2.getInstance().getSourceType(resume.sourcePage));
                }
                PublishSubject subject = resume.resultSubject;
                if (subject != null) {
                    subject.onCompleted();
                }
                return;
            }

            default: {
                YodaResult yodaResult = (YodaResult) o;
                // The error code is reported unless there is no error or its code is 101190.
                if (yodaResult != null && yodaResult.error != null && yodaResult.error.code != 101190) {
                    StorageTracker.getUnsafeInstance().reportSmsVerifyResult(this.activity, 0, yodaResult.error.code);
                }
                if (yodaResult != null) {
                    if (yodaResult.data != null) {
                        // requestCode holds the "type" entry and verifyId the "request_code"
                        // entry; both must be non-empty. For example, type "40" with request_code
                        // "abc" gives type 1 and value "abc", while "4" gives type 2.
                        String requestCode = (String) yodaResult.getValue("type");
                        String verifyId = (String) yodaResult.getValue("request_code");

                        if (!TextUtils.isEmpty(requestCode) && !TextUtils.isEmpty(verifyId)) {
                            try {
                                SmsRequestCode smsRequestCode = new SmsRequestCode();
                                smsRequestCode.value = verifyId;
                                // A non-numeric type throws here; the catch below swallows it, so
                                // nothing is forwarded. A number other than 40 or 4 leaves the
                                // type at its default.
                                int type = Integer.parseInt(requestCode);
                                if (type == 40) {
                                    smsRequestCode.type = 1;
                                } else if (type == 4) {
                                    smsRequestCode.type = 2;
                                }
                                String action = (String) yodaResult.getValue("action");
                                if (TextUtils.equals(action, "login")) {
                                    smsRequestCode.action = 2;
                                } else if (TextUtils.equals(action, "signup")) {
                                    smsRequestCode.action = 3;
                                }
                                // Without a target the built SmsRequestCode is dropped.
                                if (this.target != null) {
                                    ((SuccessCallback) this.target).onSuccess(smsRequestCode);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
