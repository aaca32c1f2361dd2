package com.meituan.passport.exception.monitor;

import com.meituan.android.yoda.retrofit.Error;

/**
 * What a security check request (the MTSI verify call) reports: the response body on success, or
 * the error, each with the request code it was made under.
 */
public interface CheckCallback {
    void onSuccess(Object body, String requestCode);

    void onError(String requestCode, Error error);
}
