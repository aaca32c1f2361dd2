package com.meituan.passport.view;

/**
 * Told when the user confirms what they typed (the phone number before a code is sent).
 */
public interface OnConfirmListener {
    /**
     * Called once the user confirms, before a code is sent.
     */
    void onConfirm();
}
