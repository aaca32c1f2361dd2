package com.meituan.passport.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The phone number input of the SMS login page (PassportTextWatcher kind 1): besides textWatcher,
 * inputTextWatcher hears each finished edit.
 */
public class InputMobileView extends PassportMobileInputView {
    public InputTextWatcher inputTextWatcher;

    public InputMobileView(Context context) {
        this(context, null);
    }

    public InputMobileView(Context context, AttributeSet attrs) {
        super(context, attrs, 1);
    }
}
