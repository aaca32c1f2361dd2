package com.meituan.passport.pojo.response;

/**
 * Public fields for an SMS step: action, request code, mobile with its country code, and an
 * isVoice that is boxed and so may be null.
 */
public class SmsResult {
    public int action;
    public String requestCode;
    public Boolean isVoice;
    public String countryCode;
    public String mobile;
}
