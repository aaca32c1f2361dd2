package com.meituan.passport.country.textwatcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.meituan.passport.country.phonecontroler.PhoneCountryListener;

/**
 * Keeps a phone number field grouped by its country's rule while the user types.
 */
public final class PhoneTextWatcher implements TextWatcher {
    private final EditText editText;
    private final PhoneCountryListener country;
    private final int mode;
    private boolean formatting;

    public PhoneTextWatcher(EditText editText, PhoneCountryListener country, int mode) {
        this.editText = editText;
        this.country = country;
        this.mode = mode;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // s.replace below fires afterTextChanged again, and this guard stops that nested call from
        // formatting a second time.
        if (formatting) return;
        // Spaces are stripped first, so already-grouped text comes out the same and is not spaced
        // twice.
        String formatted = country.formatWithSpaces(s.toString().replace(" ", ""));
        // The text is replaced only when it differs, so a stable value triggers no edit.
        if (!formatted.equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
        }
    }
}
