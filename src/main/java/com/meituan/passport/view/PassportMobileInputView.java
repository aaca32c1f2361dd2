package com.meituan.passport.view;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.passport.bindphone.PassportTextWatcher;
import com.meituan.passport.clickaction.ParamProvider;
import com.meituan.passport.pojo.Mobile;

/**
 * The login SDK's phone number input: the country code on the left (a tap on it chooses another
 * country) and the number field. Its param is the typed Mobile; mobileRule says when a number is
 * long enough. Each edit of the number goes to hintWatcher, then textWatcher (PassportTextWatcher
 * of the view's kind does the forwarding).
 */
public class PassportMobileInputView extends LinearLayout implements ParamProvider {
    public final TextView countryCodeView;
    public final PassportEditText mobileEditText;
    public TextWatcher textWatcher;
    public TextWatcher hintWatcher;
    /**
     * Matches the "+86" the constructor shows.
     */
    public MobileRule mobileRule = new MobileRule("86");
    public View.OnClickListener countryCodeClickListener;
    /** Told of the country code being chosen. */
    public ViewCallback countryCodeChooseListener;
    /**
     * Static, so it is shared by every instance; setting it through one view sets it for all.
     */
    public static int viewType;
    /** Told of a tap on the input, then extraClickListener. */
    public InputClickCallback inputClickCallback;
    public View.OnClickListener extraClickListener;

    public PassportMobileInputView(Context context) {
        this(context, null);
    }

    public PassportMobileInputView(Context context, AttributeSet attrs) {
        // Kind 4 is the default forwarding. Subclasses pass their own kind.
        this(context, attrs, 4);
    }

    protected PassportMobileInputView(Context context, AttributeSet attrs, int watcherType) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        countryCodeView = new TextView(context);
        mobileEditText = new PassportEditText(context);
        mobileEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        addView(countryCodeView);
        // Zero width with weight 1 gives the number field all the width the country code leaves.
        addView(mobileEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // Runs before the watcher is attached, so this first empty text reaches no watcher.
        setMobile("86", "");
        // The watcher is given this view, and forwards its edits according to watcherType.
        mobileEditText.addTextChangedListener(new PassportTextWatcher(watcherType, this));
    }

    /** Shows the country code and the number; the code also picks the number's rule. */
    public void setMobile(String countryCode, String number) {
        // A null or empty code falls back to "86": setMobile(null, "123") shows "+86".
        String code = TextUtils.isEmpty(countryCode) ? "86" : countryCode;
        // The rule is replaced together with the shown code, so getCountryCode always follows the
        // display.
        mobileRule = new MobileRule(code);
        countryCodeView.setText("+" + code);
        // setText runs the text watchers, so every call after construction reports an edit.
        mobileEditText.setText(number == null ? "" : number);
    }

    /** The number as typed, without spaces. */
    public String getPhoneNumber() {
        // "123 4567" gives "1234567". Only plain spaces are removed.
        return mobileEditText.getText().toString().replace(" ", "");
    }

    public String getCountryCode() {
        // The code without its "+".
        return mobileRule.countryCode;
    }

    @Override
    public Mobile getParam() {
        // Built fresh from the current text on each call.
        return new Mobile(getPhoneNumber(), getCountryCode());
    }

    public void setContryCodeClickListener(View.OnClickListener listener) {
        countryCodeClickListener = listener;
        // Replaces any earlier listener on the code view.
        countryCodeView.setOnClickListener(listener);
    }

    public void setCountryCodeChooseListener(ViewCallback listener) {
        countryCodeChooseListener = listener;
    }

    public void setMobileInputTextWatcher(TextWatcher watcher) {
        // Only stores the watcher; the view's PassportTextWatcher forwards each edit to it after
        // hintWatcher.
        textWatcher = watcher;
    }

    public void setHintTextSize(int sp) {
        // Sets the number field's text size, which the hint is drawn in as well.
        mobileEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setLeftTextSize(float sp) {
        // "Left" is the country code view.
        countryCodeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setHintTextColor(int color) {
        mobileEditText.setHintTextColor(color);
    }

    public void setLeftTextColor(int color) {
        countryCodeView.setTextColor(color);
    }
}
