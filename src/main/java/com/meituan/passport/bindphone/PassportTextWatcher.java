/*
 * Routes one Android TextWatcher's three callbacks to a passport view, a fragment or a nested
 * watcher, chosen by the integer type fixed at construction and applied to the untyped target.
 * Each switch casts target to the class its type expects, so a type and target that don't match
 * throw ClassCastException on the first edit. Types 1, 4 and 5 forward every callback to the
 * target's own delegate watchers when they are set. Types 3 and 6 only log the before and on
 * callbacks. For types 0, 2 and any value outside 0 to 6, only afterTextChanged does anything.
 */
package com.meituan.passport.bindphone;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportReporter;
import com.meituan.passport.view.InputMobileView;
import com.meituan.passport.view.InputTextWatcher;
import com.meituan.passport.view.PassportButton;
import com.meituan.passport.view.PassportClearTextView;
import com.meituan.passport.view.PassportMobileInputView;
import com.meituan.passport.view.PassportMobileInputViewV2;
import com.meituan.passport.view.VerificationFrameView;

import java.util.HashMap;

/**
 * Dispatches text change events to the view or fragment selected by {@code type}.
 */
public final class PassportTextWatcher implements TextWatcher {
    /**
     * Selects the branch in every callback: 0 fragment, 1 InputMobileView, 2
     * PassportClearTextView, 3 InputTextWatcher, 4 PassportMobileInputView, 5
     * PassportMobileInputViewV2, 6 VerificationFrameView, and in afterTextChanged any other value
     * means PassportButton.
     */
    public final int type;
    /**
     * Has no declared type; it must be an instance of the class its type implies, because every
     * callback casts it without checking.
     */
    public final Object target;

    public PassportTextWatcher(int type, Object target){
        this.type = type;
        this.target = target;
    }

    /**
     * Passes the event on only when the view has a delegate watcher; a null delegate makes the
     * event a no-op.
     */
    private void forwardBeforeToInputMobileView(CharSequence s, int start, int before, int count){
        TextWatcher textWatcher = ((InputMobileView)this.target).textWatcher;
        if (textWatcher != null) {
            textWatcher.beforeTextChanged(s, start, before, count);
        }
    }

    /**
     * Logs the numeric arguments and whether s is empty, never the text itself.
     */
    private void logVerificationBeforeTextChanged(CharSequence s, int start, int before, int count){
        LoginUtils.logPassport("VerificationFrameView.beforeTextChanged", "start: " + start + " count: " + before + " after: " + count, "charSequence: " + (TextUtils.isEmpty(s) ? "null" : "not null"));
    }

    /**
     * The hint watcher is called before the text watcher, so hint handling sees each change first;
     * either one may be null and is then skipped.
     */
    private void forwardBeforeToMobileInputView(CharSequence s, int start, int before, int count){
        PassportMobileInputView mobileInputView = (PassportMobileInputView) this.target;
        if (mobileInputView.hintWatcher != null) {
            mobileInputView.hintWatcher.beforeTextChanged(s, start, before, count);

        }
        if (mobileInputView.textWatcher != null) {
            mobileInputView.textWatcher.beforeTextChanged(s, start, before, count);
        }
    }

    private void forwardOnToInputMobileView(CharSequence s, int start, int before, int count){
        TextWatcher textWatcher = ((InputMobileView)this.target).textWatcher;
        if (textWatcher != null) {
            textWatcher.onTextChanged(s, start, before, count);
        }
    }

    private void logVerificationOnTextChanged(CharSequence s, int start, int before, int count){
        LoginUtils.logPassport("VerificationFrameView.onTextChanged", "start: " + start + " before: " + before + " count: " + count, "charSequence: " + (TextUtils.isEmpty(s) ? "null" : "not null"));
    }

    private void forwardOnToMobileInputView(CharSequence s, int start, int before, int count){
        PassportMobileInputView mobileInputView = (PassportMobileInputView) this.target;
        if (mobileInputView.hintWatcher != null) {
            mobileInputView.hintWatcher.onTextChanged(s, start, before, count);

        }
        if (mobileInputView.textWatcher != null) {
            mobileInputView.textWatcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.type){
            case 0:
                BindPhoneMobileIndexFragment fragment = (BindPhoneMobileIndexFragment) this.target;
                // needsInit makes this report one-time: the first edit that leaves non-empty text
                // clears the flag. Later edits report nothing, and an edit that empties the field
                // leaves the flag set.
                if (fragment.needsInit && !TextUtils.isEmpty(editable)) {
                    fragment.needsInit = false;
                    HashMap<String, Object> hashMap = new HashMap<>();
                    // The report map carries the readable name of the fragment's loginType.
                    hashMap.put("login_type", BindPhoneBaseFragment.getLoginTypeName(fragment.loginType));
                    PassportReporter instance = PassportReporter.getInstance();
                    FragmentActivity activity = fragment.getActivity();
                    instance.getClass();
                    LoginUtils.reportModelClickWithMap(activity, "b_group_qrkaj1os_mc", "c_group_rzannvwt", hashMap);
                    return;
                }
                return;
            case 1:
                InputMobileView mobileView = (InputMobileView) this.target;
                if (mobileView.textWatcher != null) {
                    mobileView.textWatcher.afterTextChanged(editable);
                }
                // The view's textWatcher runs before its inputTextWatcher, and either may be
                // absent.
                if (mobileView.inputTextWatcher != null) {
                    mobileView.inputTextWatcher.afterTextChanged(editable);
                    return;
                }
                return;
            case 2:
                PassportClearTextView clearTV = (PassportClearTextView) this.target;
                // Clear-button visibility depends on both the new text and whether the edit field
                // has focus at this moment.
                clearTV.updateClearVisibility(editable, clearTV.editText.hasFocus());
                return;
            case 3:
                InputTextWatcher inputTextWatcher = (InputTextWatcher) this.target;
                // Here target is itself the watcher, so a null target is tolerated and the event
                // is dropped.
                if (inputTextWatcher != null) {
                    inputTextWatcher.afterTextChanged(editable);
                    return;
                }
                return;
            case 4:
                PassportMobileInputView mobileInputView = (PassportMobileInputView) this.target;
                // Same order as the before and on callbacks: hint watcher first, then text
                // watcher.
                if (mobileInputView.hintWatcher != null) {
                    mobileInputView.hintWatcher.afterTextChanged(editable);
                }
                if (mobileInputView.textWatcher != null) {
                    mobileInputView.textWatcher.afterTextChanged(editable);
                    return;
                }
                return;
            case 5:
                PassportMobileInputViewV2 mobileInputView2 = (PassportMobileInputViewV2) this.target;
                if (mobileInputView2.hintWatcher != null) {
                    mobileInputView2.hintWatcher.afterTextChanged(editable);
                }
                if (mobileInputView2.textWatcher != null) {
                    mobileInputView2.textWatcher.afterTextChanged(editable);
                    return;
                }
                return;
            case 6:
                VerificationFrameView verificationFrameView = (VerificationFrameView) this.target;
                // Rereads the whole field from codeInput instead of using editable, so code holds
                // the field's full current text before the digit views are redrawn.
                verificationFrameView.code = verificationFrameView.codeInput.getText().toString();
                verificationFrameView.updateCodeViews();
                return;
            default:
                // Any type outside 0 to 6 arrives here and treats target as a PassportButton.
                PassportButton passportButton = (PassportButton) this.target;
                // The label is compared with two fixed strings. A match gets the opaque color; any
                // other label gets the same RGB with alpha 0x99, which is about 60% opacity.
                if ("\u83b7\u53d6\u9a8c\u8bc1\u7801".equals(passportButton.getText()) || "\u53d1\u9001\u9a8c\u8bc1\u7801".equals(passportButton.getText())) {
                    passportButton.setTextColor(Color.parseColor("#70FFFD"));
                    return;
                }
                passportButton.setTextColor(Color.parseColor("#9970FFFD"));
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
        // Types 0 and 2, and any value outside 0 to 6, ignore this callback.
        switch(this.type){
            case 0:
                break;
            // Type 1 has no break and falls into case 2, which only breaks, so code added to case
            // 2 would also run for type 1.
            case 1:
                forwardBeforeToInputMobileView(s, start, before, count);
            case 2:
                break;
            case 3:
                // Logs the numeric arguments and whether s is empty, without the text.
                LoginUtils.logPassport("PassportTextWatcher.beforeTextChanged", "start: " + start + " count: " + before + " after: " + count, "charSequence: "+(TextUtils.isEmpty(s) ? "null" : "not null"));
                break;
            case 4:
                forwardBeforeToMobileInputView(s, start, before, count);
                break;
            case 5:
                // Same dispatch as type 4, but on the V2 view: hint watcher first, then text
                // watcher.
                PassportMobileInputViewV2 mobileInputView2 = (PassportMobileInputViewV2) this.target;
                if (mobileInputView2.hintWatcher != null) {
                    mobileInputView2.hintWatcher.beforeTextChanged(s, start, before, count);
                }
                if (mobileInputView2.textWatcher != null) {
                    mobileInputView2.textWatcher.beforeTextChanged(s, start, before, count);
                }
                break;
            case 6:
                logVerificationBeforeTextChanged(s, start, before, count);
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Dispatch mirrors beforeTextChanged, with onTextChanged forwarded or logged instead.
        switch(this.type){
            case 0:
                break;
            // Falls into case 2 just as in beforeTextChanged, so anything added to case 2 would
            // also run for type 1.
            case 1:
                forwardOnToInputMobileView(s, start, before, count);
            case 2:
                break;
            case 3:
                LoginUtils.logPassport("PassportTextWatcher.onTextChanged", "start: " + start + " before: " + before + " count: " + count, "charSequence:" + (TextUtils.isEmpty(s) ? "null" : "not null"));
                break;
            case 4:
                forwardOnToMobileInputView(s, start, before, count);
                break;
            case 5:
                PassportMobileInputViewV2 mobileInputView2 = (PassportMobileInputViewV2) this.target;
                if (mobileInputView2.hintWatcher != null) {
                    mobileInputView2.hintWatcher.onTextChanged(s, start, before, count);
                }
                if (mobileInputView2.textWatcher != null) {
                    mobileInputView2.textWatcher.onTextChanged(s, start, before, count);
                }
                break;
            case 6:
                logVerificationOnTextChanged(s, start, before, count);
                break;
        }

    }
}
