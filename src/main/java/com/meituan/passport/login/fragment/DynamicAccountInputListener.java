/*
 * Serves the dynamic account login fragment in two roles. As a parameter provider for a click
 * action, it returns a value chosen by the constructor type. As a text listener, it asks the
 * fragment to refresh its views after every edit, whatever the type.
 */
package com.meituan.passport.login.fragment;

import android.text.Editable;

import com.meituan.passport.clickaction.ParamProvider;
import com.meituan.passport.view.AfterTextChangedListener;

/**
 * type 0 supplies the input view as a click parameter. Any other type supplies whether verifyType
 * equals 32 (a voice code).
 */
public final class DynamicAccountInputListener implements ParamProvider, AfterTextChangedListener {
    public final int type;
    public final DynamicAccountLoginFragment fragment;

    public DynamicAccountInputListener(DynamicAccountLoginFragment dynamicAccountLoginFragment, int i) {
        this.type = i;
        this.fragment = dynamicAccountLoginFragment;
    }

    @Override // com.meituan.passport.clickaction.ParamProvider
    public Object getParam() {
        switch (this.type) {
            case 0:
                return this.fragment.accountInputView;
            default:
                // The Boolean is computed on every call, so it follows any later change to
                // verifyType.
                return Boolean.valueOf(this.fragment.verifyType == 32);
        }
    }

    @Override // com.meituan.passport.view.AfterTextChangedListener
    public void afterTextChanged(Editable editable) {
        DynamicAccountLoginFragment dynamicAccountLoginFragment = this.fragment;
        // Runs on every edit regardless of type, always with both arguments set to 0.
        dynamicAccountLoginFragment.updateViews(0, 0);
    }
}
