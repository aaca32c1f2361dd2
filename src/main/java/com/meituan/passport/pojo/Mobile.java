package com.meituan.passport.pojo;

/**
 * A mobile number with its country calling code.
 */
public class Mobile {
    public String number;
    /**
     * The calling code is kept apart from the number; requests send them as two fields.
     */
    public String countryCode;

    public Mobile() {
    }

    public Mobile(String number, String countryCode) {
        this.number = number;
        this.countryCode = countryCode;
    }
}
