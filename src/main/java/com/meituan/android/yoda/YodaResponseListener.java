package com.meituan.android.yoda;

import com.meituan.android.yoda.retrofit.Error;

/**
 * What a caller of the verification hears back for one request code: the response code the
 * server gave once the check passed, a cancel, or an error.
 */
public interface YodaResponseListener {

    void onYodaResponse(String requestCode, String responseCode);

    void onCancel(String requestCode);

    /**
     * error is the yoda retrofit Error, not java.lang.Error.
     */
    void onError(String requestCode, Error error);
}
