package com.meituan.passport.view;

import android.content.Context;
import android.util.AttributeSet;

/** The phone number input of the bind-phone pages (its edits forwarded as PassportTextWatcher kind 5). */
public class PassportMobileInputViewV2 extends PassportMobileInputView {
    public PassportMobileInputViewV2(Context context) {
        this(context, null);
    }

    public PassportMobileInputViewV2(Context context, AttributeSet attrs) {
        // Kind 5 has PassportTextWatcher forward edits as bind-phone edits.
        super(context, attrs, 5);
    }
}
