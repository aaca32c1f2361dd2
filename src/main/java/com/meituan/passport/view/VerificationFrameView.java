package com.meituan.passport.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.meituan.passport.bindphone.PassportTextWatcher;
import com.meituan.passport.clickaction.ParamProvider;

/**
 * The SMS code input of the code pages: a field of length digits (4 for a voice code, 6 for an
 * SMS one). Each edit keeps the typed code (PassportTextWatcher kind 6); once it has all its
 * digits, verifyListener is told the input is complete. Its param is the code.
 */
public class VerificationFrameView extends LinearLayout implements ParamProvider {
    public final PassportEditText codeInput;
    public String code = "";
    public int length = 6;
    public boolean useNewStyle;
    public OnInputCompleteListener verifyListener;

    public VerificationFrameView(Context context) {
        this(context, null);
    }

    public VerificationFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        codeInput = new PassportEditText(context);
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        addView(codeInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The length filter is set before the watcher is added, so the field never holds more than
        // length digits.
        setLength(length);
        codeInput.addTextChangedListener(new PassportTextWatcher(6, this));
    }

    public void setLength(int length) {
        this.length = length;
        // This replaces every earlier filter. Text already in the field is not cut, because a
        // filter acts only on new edits.
        codeInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void setUseNewStyle(boolean useNewStyle) {
        this.useNewStyle = useNewStyle;
    }

    public void setVerifyListener(OnInputCompleteListener listener) {
        this.verifyListener = listener;
    }

    /** Tells the listener once the code has all its digits. */
    public void updateCodeViews() {
        // The check is >= rather than ==, so a code longer than length still counts as complete.
        // With no listener set, nothing is told.
        if (code != null && code.length() >= length && verifyListener != null) {
            verifyListener.onInputComplete();
        }
    }

    public void clearInput() {
        codeInput.setText("");
    }

    @Override
    public String getParam() {
        return code;
    }
}
