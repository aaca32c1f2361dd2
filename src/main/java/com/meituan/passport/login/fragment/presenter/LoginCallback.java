package com.meituan.passport.login.fragment.presenter;

import com.meituan.passport.exception.ApiException;

/**
 * Receives the result of a login attempt, either success or an ApiException.
 */
public interface LoginCallback {
    void onLoginSuccess(Object baseBean);
    void onError(ApiException exception);
}
