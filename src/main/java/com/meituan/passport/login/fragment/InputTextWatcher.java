/*
 * Reacts to text edits on three login screens, chosen by the constructor type, with the host cast
 * to the matching fragment class. Type 0 clears the account fragment's username input. Type 1
 * disables the mobile fragment's login button, greys its text and notifies the fragment. Any other
 * type disables and greys the outer mobile fragment's register tips text and resets it to the
 * default tip. Only afterTextChanged acts; the other two callbacks are empty.
 */
package com.meituan.passport.login.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.passport.LoginHost;
import com.meituan.passport.outer.OuterMobileIndexFragment;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.gn.android.intermedia.R;

public final class InputTextWatcher implements TextWatcher {
    public final int type;
    public final LoginHost fragment;

    public InputTextWatcher(LoginHost loginHost, int i) {
        this.type = i;
        this.fragment = loginHost;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.type) {
            case 0:
                ((AccountLoginFragment) this.fragment).usernameInput.setText("");
                return;
            case 1:
                MobileIndexFragment mobileIndexFragment = (MobileIndexFragment) this.fragment;
                // The isEnabled guard makes this a one-time reset. Later edits while the button
                // stays disabled do nothing, including the call to onMobileInputChanged.
                if (mobileIndexFragment.loginButton.isEnabled()) {
                    mobileIndexFragment.loginButton.setEnabled(false);
                    mobileIndexFragment.loginButton.setTextColor(NumberUtils.parseColor(-16777216, "#999999"));
                    mobileIndexFragment.onMobileInputChanged();
                    return;
                }
                return;
            default:
                OuterMobileIndexFragment outerMobileIndexFragment = (OuterMobileIndexFragment) this.fragment;
                // Same one-time guard: the tips text is reset only on the first edit after it was
                // enabled.
                if (outerMobileIndexFragment.registerTipsText.isEnabled()) {
                    outerMobileIndexFragment.registerTipsText.setEnabled(false);
                    outerMobileIndexFragment.registerTipsText.setTextColor(NumberUtils.parseColor(-16777216, "#999999"));
                    // The text is restored from a string resource, replacing whatever the tips
                    // view showed while enabled.
                    outerMobileIndexFragment.registerTipsText.setText(R.string.passport_mobile_register_tips);
                    return;
                }
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
