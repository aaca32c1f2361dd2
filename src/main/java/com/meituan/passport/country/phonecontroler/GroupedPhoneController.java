package com.meituan.passport.country.phonecontroler;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.meituan.passport.country.textwatcher.PhoneTextWatcher;

/**
 * A country whose mobile numbers have a fixed length in three groups (head, middle, tail): the
 * groups are split by spaces as typed, and the middle group is masked.
 */
public class GroupedPhoneController implements PhoneCountryListener {
    private final int head;
    private final int middle;
    private final int maxLength;

    /**
     * The groups add up to the fixed length, so a 3-3-3 rule allows at most 9 digits.
     */
    public GroupedPhoneController(int head, int middle, int tail) {
        this.head = head;
        this.middle = middle;
        this.maxLength = head + middle + tail;
    }

    @Override
    public String formatWithSpaces(String phoneNumber) {
        // Digits past the fixed length are dropped, not rejected.
        if (phoneNumber.length() > maxLength) {
            phoneNumber = phoneNumber.substring(0, maxLength);
        }
        StringBuilder sb = new StringBuilder(phoneNumber);
        // The later space goes in first, so the index for the head space stays correct. For 3-3-3,
        // "912345678" becomes "912 345 678".
        if (sb.length() > head + middle) {
            sb.insert(head + middle, ' ');
        }
        if (sb.length() > head) {
            sb.insert(head, ' ');
        }
        return sb.toString();
    }

    @Override
    public TextWatcher createTextWatcher(EditText editText) {
        // The watcher is created in mode 1.
        return new PhoneTextWatcher(editText, this, 1);
    }

    @Override
    public String maskPhoneNumber(String mobile) {
        // Only a number of exactly the full length is masked; null, empty, short or spaced input
        // is returned as is. For 3-3-3, "912345678" becomes "912***678".
        if (TextUtils.isEmpty(mobile) || mobile.length() != maxLength) {
            return mobile;
        }
        StringBuilder sb = new StringBuilder(mobile);
        for (int i = head; i < head + middle; i++) {
            sb.setCharAt(i, '*');
        }
        return sb.toString();
    }
}
