package com.meituan.passport.pojo.response;

/**
 * Plain holder for a message, a ticket and a types value typed as Object, so any shape can be
 * stored there.
 */
public class OtherLoginTypeResult {
    public Object types;
    public String message;
    public String ticket;

}
