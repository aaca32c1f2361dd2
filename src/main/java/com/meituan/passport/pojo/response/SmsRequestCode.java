package com.meituan.passport.pojo.response;

/**
 * Holds a code value with an action and an int type, where TYPE_VOICE (1) and TYPE_SMS (2) name
 * the two type values.
 */
public class SmsRequestCode {
    public static final int TYPE_VOICE = 1;
    public static final int TYPE_SMS = 2;
    public int type;
    public int action;
    public String value;
}
