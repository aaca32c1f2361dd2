package com.meituan.passport.login.fragment.presenter;

import com.meituan.passport.exception.ApiException;
import com.meituan.passport.pojo.response.SmsRequestCode;

/**
 * Receives the result of a login attempt, either success or an ApiException, and the answer to a
 * request for an SMS code.
 */
public interface LoginCallback {
    void onLoginSuccess(Object baseBean);
    void onError(ApiException exception);
    void onCodeSent(SmsRequestCode code);
}
