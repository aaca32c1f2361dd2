package com.meituan.passport.plugins;

/** The cipher of the phone number the login page remembers: TokenCipher's, under its own key. */
public class PhoneNumberCipher extends TokenCipher {
    /**
     * A key of its own, kept under a separate preferences entry from the token key.
     */
    @Override
    protected String keyName() {
        return "phone_number_key";
    }
}
