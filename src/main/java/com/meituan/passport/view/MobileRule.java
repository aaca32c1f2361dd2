package com.meituan.passport.view;

/**
 * What a phone number of a country must look like: for mainland China (86) eleven digits, for
 * other countries at least five.
 */
public class MobileRule {
    public final String countryCode;

    public MobileRule(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getMobileLength() {
        // Any code other than exactly "86", including null, gets the five-digit minimum.
        return "86".equals(countryCode) ? 11 : 5;
    }
}
