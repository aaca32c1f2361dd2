/*
 * Single-method callback with one no-argument confirmation hook.
 */
package com.meituan.passport.dialogs;

public interface DialogCallback {
    void onConfirm();
}
