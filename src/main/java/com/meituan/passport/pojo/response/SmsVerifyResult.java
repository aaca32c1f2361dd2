package com.meituan.passport.pojo.response;

/**
 * Adds a single responseCode string while keeping every field inherited from SmsResult.
 */
public class SmsVerifyResult extends SmsResult {
    public String responseCode;
}
