package com.meituan.passport.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The phone number input of the SMS login page (PassportTextWatcher kind 1): besides textWatcher,
 * inputTextWatcher hears each finished edit.
 */
public class InputMobileView extends PassportMobileInputView {
    public InputTextWatcher inputTextWatcher;
    /** The saved country choice; mobile the country code shown, phoneNumber the number typed when the code was tapped. */
    public com.meituan.android.cipstorage.CIPStorageCenter cipStorage;
    public String mobile;
    public String phoneNumber;
    public CountryCodeCallback countryCodeCallback;

    /** Shows the country code (mobile) before the typed number. */
    public void updateView() {
        // Re-sets the current number, so the text watchers run again. A null or empty mobile shows
        // +86.
        setMobile(mobile, mobileEditText.getText().toString());
    }

    public InputMobileView(Context context) {
        this(context, null);
    }

    public InputMobileView(Context context, AttributeSet attrs) {
        // Kind 1 has PassportTextWatcher forward edits as those of the SMS page's input.
        super(context, attrs, 1);
    }
}
