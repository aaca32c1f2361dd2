/*
 * Func2 that picks one login API call by loginType and fills it from the LoginTask's
 * CarrierRequest plus the two strings it is called with. Case 0 and the default use the account
 * API, and cases 1 to 3 use three carrier endpoints of UserApi. The returned Object is whatever
 * that API call returns.
 */
package com.meituan.passport.service;

import com.meituan.passport.api.UserApi;
import com.meituan.passport.api.UserApiFactory;
import com.meituan.passport.pojo.request.CarrierRequest;
import com.meituan.passport.utils.LoginUtils;

import rx.functions.Func2;

public final class LoginCallFunc implements Func2 {
    public final int loginType;
    public final LoginTask service;

    public LoginCallFunc(final LoginTask service, final int n) {
        this.loginType = n;
        this.service = service;
    }

    @Override
    public final Object call(final Object o, final Object o2) {
        final BaseLoginService service = this.service;
        switch (this.loginType) {
            case 0: {
                return LoginUtils.createAccountApi().loginv7(((CarrierRequest)service.request).getParams(), "", "", (String)o, (String)o2);
            }
            case 1: {
                return ((UserApi)UserApiFactory.getInstance().create()).chinatelecomLogin((String)((CarrierRequest)service.request).appId.resolvedValue(), (String)o2, (String)o, (String)((CarrierRequest)service.request).phoneNumber.resolvedValue(), "", "", "", ((CarrierRequest)service.request).getParams());
            }
            case 2: {
                return ((UserApi)UserApiFactory.getInstance().create()).chinamobileLogin((String)((CarrierRequest)service.request).appId.resolvedValue(), (String)o2, (String)o, (String)((CarrierRequest)service.request).phoneNumber.resolvedValue(), "", "", "", ((CarrierRequest)service.request).getParams());
            }
            // Only this endpoint also sends the request's accessToken and accessSecret.
            case 3: {
                return ((UserApi)UserApiFactory.getInstance().create()).chinaunicomLoginV2((String)((CarrierRequest)service.request).appId.resolvedValue(), (String)((CarrierRequest)service.request).accessToken.resolvedValue(), (String)((CarrierRequest)service.request).accessSecret.resolvedValue(), (String)o2, (String)o, (String)((CarrierRequest)service.request).phoneNumber.resolvedValue(), "", "", "", ((CarrierRequest)service.request).getParams());
            }
            // Any loginType outside 0 to 3 ends up here and calls bindmobilelogin with both
            // numeric arguments set to 0.
            default: {
                return LoginUtils.createAccountApi().bindmobilelogin(((CarrierRequest)service.request).getParams(), 0, 0, (String)o, (String)o2);
            }
        }
    }
}
