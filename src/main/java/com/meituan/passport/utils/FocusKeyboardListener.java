/*
 * Shows the soft keyboard for one EditText when its window gains focus, then unregisters itself.
 */
package com.meituan.passport.utils;

import android.content.Context;
import android.view.ViewTreeObserver;
import android.widget.EditText;

/**
 * 窗口有焦点，显示软键盘
 */
public final class FocusKeyboardListener implements ViewTreeObserver.OnWindowFocusChangeListener {

    public final Context context;
    public final EditText editText;

    public FocusKeyboardListener(Context context, EditText editText) {
        this.context = context;
        this.editText = editText;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            PassportUtils.showKeyboard(context, editText);
        }
        // Removal happens on every focus change, even a loss, so the listener runs once and a loss
        // means the keyboard is never shown by it.
        editText.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
    }
}
