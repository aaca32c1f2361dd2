package com.meituan.passport.exception.monitor;

import com.meituan.android.yoda.retrofit.Error;

/**
 * The mtsi check's outcome: the reply body of a passed check, or the error.
 */
public interface CheckCallback {
    /**
     * requestCode is passed on unchanged to whoever answers the check.
     */
    void onSuccess(Object body, String requestCode);

    void onError(String requestCode, Error error);
}
