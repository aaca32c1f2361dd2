package com.meituan.passport.view;

/** Told when a code input holds all the digits of its code. */
public interface OnInputCompleteListener {
    /**
     * Called when the last digit arrives, not for each digit.
     */
    void onInputComplete();
}
