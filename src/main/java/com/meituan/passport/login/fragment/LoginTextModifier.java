/*
 * Overrides g1 to store the string given at construction as the requestCode of the
 * VerificationArgs passed in and returns that same instance. The constructor always passes 7 and
 * the fragment to the superclass.
 */
package com.meituan.passport.login.fragment;

import androidx.compose.animation.core.H0;

import com.meituan.passport.utils.VerificationArgs;

public final class LoginTextModifier extends H0 {
    public final String value;

    public LoginTextModifier(DynamicAccountLoginFragment dynamicAccountLoginFragment, String str) {
        super(7, dynamicAccountLoginFragment);
        this.value = str;
    }

    @Override // androidx.compose.animation.core.H0
    public final VerificationArgs g1(VerificationArgs verificationArgs) {
        verificationArgs.requestCode = this.value;
        return verificationArgs;
    }
}
