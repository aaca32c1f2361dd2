package com.meituan.passport.view;

import android.view.View;

/** Shows a field's clear button only while the field has focus (and text). */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final PassportClearTextView clearView;

    public FocusChangeListener(PassportClearTextView clearView) {
        this.clearView = clearView;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Reads the current text, so a focus change alone can show or hide the button.
        clearView.updateClearVisibility(clearView.editText.getText(), hasFocus);
    }
}
