package com.meituan.passport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The login SDK's text field (mobile number, code, password).
 */
public class PassportEditText extends EditText {
    /** Judges the text after each edit, and validationListener hears the verdict. */
    public InputValidator validator;
    public ValidationListener validationListener;

    public PassportEditText(Context context) {
        super(context);
    }

    public PassportEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
