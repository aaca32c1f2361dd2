package com.meituan.passport.view;

import android.text.Editable;

/** Tells whether what a passport input holds is complete enough to go on. */
public interface InputValidator {
    /**
     * Runs after every edit, so it should only judge the text.
     */
    boolean isInputValid(Editable editable);
}
