package com.meituan.passport.view;

import android.text.Editable;

/** Told when the text of a passport input has changed. */
public interface InputTextWatcher {
    /**
     * Called once for each finished edit, with the whole current text.
     */
    void afterTextChanged(Editable editable);
}
