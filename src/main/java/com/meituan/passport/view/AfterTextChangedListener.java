package com.meituan.passport.view;

import android.text.Editable;

/**
 * Told when an input's text has changed.
 */
public interface AfterTextChangedListener {
    /**
     * Receives the whole text after the change, not only the changed part.
     */
    void afterTextChanged(Editable editable);
}
