package com.meituan.passport;

import android.widget.EditText;

/**
 * A login page whose input (editText) a clear button can empty, such as the SMS code login's
 * number.
 */
public abstract class ClearableFragment extends LoginHost {
    public EditText editText;
}
