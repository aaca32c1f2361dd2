/*
 * Reports an API error from identity verification against IdentifyVerifyFragment, then calls
 * showFragment on that fragment and always returns true.
 */
package com.meituan.passport;

import com.meituan.passport.exception.ApiException;
import com.meituan.passport.utils.PassportReporter;

public final class IdentifyVerifyErrorHandler implements com.meituan.passport.converter.ApiErrorHandler {
    /**
     * Must hold the IdentifyVerifyFragment before handleApiError runs, since it is cast on every
     * call.
     */
    public Object owner;

    @Override
    public final boolean handleApiError(ApiException apiException, boolean z) {
        PassportReporter passportReporter = PassportReporter.getInstance();
        IdentifyVerifyFragment identifyVerifyFragment = (IdentifyVerifyFragment) this.owner;
        // A null exception is reported as step code -999 and skips the error report; code 101157
        // also skips it.
        passportReporter.reportLoginStep(apiException != null ? apiException.code : -999,
                identifyVerifyFragment.getActivity(), identifyVerifyFragment.loginType, identifyVerifyFragment.action);
        if (apiException != null && apiException.code != 101157) {
            PassportReporter.getInstance().reportLoginError(apiException.code, identifyVerifyFragment.getActivity(),
                    identifyVerifyFragment.loginType, identifyVerifyFragment.action);
        }
        IdentifyVerifyFragment.showFragment(identifyVerifyFragment);
        return true;
    }
}
