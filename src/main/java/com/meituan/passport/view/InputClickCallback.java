package com.meituan.passport.view;

/**
 * Told of a tap on a number input (MobileClickAction's default kind).
 */
public interface InputClickCallback {
    /**
     * Called once for each tap on the number input.
     */
    void onClicked();
}
