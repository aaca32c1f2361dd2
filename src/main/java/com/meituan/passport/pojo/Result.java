/*
 * Login result with a ticket, a token and two integer flags exposed as booleans.
 */
package com.meituan.passport.pojo;

public class Result {

    private int success;
    private int status;
    private String loginAuthTicket;
    private String token;

    public String getLoginAuthTicket() {
        return loginAuthTicket;
    }

    public String getToken() {
        return token;
    }

    public boolean status() {
        return status == 1;
    }

    /**
     * True when success is 0, and status() is true only when status is 1. An unset object
     * therefore reports success but not status.
     */
    public boolean success() {
        return success == 0;
    }
}
