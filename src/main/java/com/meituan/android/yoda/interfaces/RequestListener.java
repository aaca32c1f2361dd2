package com.meituan.android.yoda.interfaces;

import com.meituan.android.yoda.retrofit.Error;
import com.meituan.passport.pojo.YodaResult;

/**
 * Receives a verification request's outcome: checkRequest takes a result (which may still go
 * through the mtsi check), dispatchResult hands a checked result to the business, onError an
 * error.
 */
public interface RequestListener {
    /**
     * The result is untyped; the retrofit path passes a YodaResult that carries no error.
     */
    void checkRequest(Object result, String requestCode);

    void dispatchResult(String requestCode, YodaResult result);

    void onError(String requestCode, Error error);
}
