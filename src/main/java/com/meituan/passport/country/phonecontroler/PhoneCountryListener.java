package com.meituan.passport.country.phonecontroler;

import android.text.TextWatcher;
import android.widget.EditText;

/**
 * The phone number rules of one country: how a number is grouped, masked and watched as typed.
 */
public interface PhoneCountryListener {
    String formatWithSpaces(String phoneNumber);

    TextWatcher createTextWatcher(EditText editText);

    /**
     * Gives the number with part of its digits hidden for display.
     */
    String maskPhoneNumber(String mobile);
}
