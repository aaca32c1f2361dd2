package com.meituan.passport.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.meituan.passport.module.StateListener;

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

    /** Tells the listener, after each edit, whether the field holds any text. */
    public void addInputListener(StateListener listener) {
        // Each call adds another watcher, and none is ever removed, so binding twice reports
        // twice.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any text counts, even a space. An emptied field reports false.
                listener.onStateChanged(editable.length() > 0);
            }
        });
    }
}
