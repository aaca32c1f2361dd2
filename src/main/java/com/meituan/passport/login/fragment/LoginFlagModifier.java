/*
 * Overrides g1 to set the voice flag on the VerificationArgs passed in and returns that same
 * instance, so the caller sees the change in place.
 */
package com.meituan.passport.login.fragment;

import androidx.compose.animation.core.H0;

import com.meituan.passport.utils.VerificationArgs;

public final class LoginFlagModifier extends H0 {

    public LoginFlagModifier(int i, Object obj) {
        super(i, obj);
    }

    @Override // androidx.compose.animation.core.H0
    public final VerificationArgs g1(VerificationArgs verificationArgs) {
        verificationArgs.isVoice = true;
        return verificationArgs;
    }
}
