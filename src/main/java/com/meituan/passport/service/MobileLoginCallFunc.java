/*
 * Func2 that calls mobileLoginv3 for a LoginTask when loginType is 0, or for an SmsVerifyLoginTask
 * for any other value, and forwards the two strings it is called with. SmsVerifyLoginTask builds
 * it with type 1, so its verified responseCode is sent; the LoginTask path sends an empty one.
 */
package com.meituan.passport.service;

import com.meituan.passport.PassportConfig;
import com.meituan.passport.pojo.request.BindPhoneRequest;
import com.meituan.passport.pojo.request.CarrierRequest;
import com.meituan.passport.pojo.response.SmsVerifyResult;
import com.meituan.passport.utils.LoginUtils;

import rx.functions.Func2;

public final class MobileLoginCallFunc implements Func2 {
    public final int loginType;
    public final BaseLoginService service;
    public final boolean withFlag;
    public final String extra;

    public MobileLoginCallFunc(final BaseLoginService service, final boolean withFlag, final String extra, final int n) {
        this.loginType = n;
        this.service = service;
        this.withFlag = withFlag;
        this.extra = extra;
    }

    @Override
    public final Object call(final Object o, final Object o2) {
        switch (this.loginType) {
            case 0: {
                final BaseLoginService loginTask = (LoginTask)this.service;
                // When withFlag is set, the current PassportConfig status is sent as text (status
                // 4 becomes "4"); otherwise an empty string is sent.
                return LoginUtils.createAccountApi().mobileLoginv3(((CarrierRequest)loginTask.request).getParams(), "", (String)o, (String)o2, this.withFlag ? String.valueOf(PassportConfig.getStatus()) : "", this.extra);
            }
            default: {
                // Both casts require service to be an SmsVerifyLoginTask whose smsResult is an
                // SmsVerifyResult; SmsVerifyLoginTask.doRequest() checks this before building the
                // function.
                final SmsVerifyLoginTask smsVerifyLoginTask = (SmsVerifyLoginTask)this.service;
                return LoginUtils.createAccountApi().mobileLoginv3(((BindPhoneRequest)smsVerifyLoginTask.request).getParams(), ((SmsVerifyResult)smsVerifyLoginTask.smsResult).responseCode, (String)o, (String)o2, this.withFlag ? String.valueOf(PassportConfig.getStatus()) : "", this.extra);
            }
        }
    }
}
