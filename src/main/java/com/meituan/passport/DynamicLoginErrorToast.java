/*
 * Reports a failed dynamic (code-based) login API call to monitoring, skipping error codes 401
 * through 405 and any call flagged by z, and always marks the error as handled.
 */
package com.meituan.passport;

import com.meituan.passport.converter.ApiErrorHandler;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.skyeyemonitor.module.OtherExceptionModule;
import com.meituan.passport.utils.PassportReporter;
import com.meituan.passport.view.ErrorCallback;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.N;

public final class DynamicLoginErrorToast implements ApiErrorHandler, ErrorCallback, com.meituan.passport.view.CountryCodeCallback {

    public final ClearableFragment fragment;

    public DynamicLoginErrorToast(ClearableFragment clearableFragment) {
        this.fragment = clearableFragment;
    }

    @Override
    public boolean handleApiError(ApiException e, boolean z) {
        int code = e.code;
        // Example: code 500 with z false is reported; code 403, or any code with z true, falls
        // straight through to return true with nothing reported.
        if (!(code == 401 || code == 402 || code == 403 || code == 404 || code == 405) && !z) {
            if (!N.C(e)) {
                ((OtherExceptionModule) com.huawei.hms.adapter.a.k("dynamic_login")).reportOtherException(e);
            }
            // The raw error code is sent as the login result, tagged with the login type taken
            // from the fragment's login state.
            PassportReporter.getInstance().reportLoginResult(e.code, this.fragment.getActivity(), "dynamic", this.fragment.loginState.getLoginType());
        }
        return true;
    }
}
