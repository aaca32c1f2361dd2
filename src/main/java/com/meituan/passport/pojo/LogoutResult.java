package com.meituan.passport.pojo;

/** The server's answer to a logout check: code 0 lets the logout go ahead. */
public class LogoutResult extends BaseResult {
    /**
     * 0 lets the logout go ahead; any other code stops it.
     */
    public int code;
}
