package com.meituan.passport.yoda;

import com.meituan.passport.exception.ApiException;
import com.meituan.passport.pojo.response.SmsResult;

/**
 * What a login service that sends an SMS code through verification is told: the code's check
 * result, or the error; true from onYodaError means the error is taken.
 */
public interface YodaCallback {
    /**
     * YodaRequest passes an SmsVerifyResult here with an empty response code.
     */
    void onYodaResult(SmsResult smsResult);

    boolean onYodaError(ApiException apiException);
}
