package com.meituan.passport;

import android.view.View;
import android.widget.EditText;

/**
 * A login page whose input (editText) a clear button can empty, such as the SMS code login's
 * number. phoneFilled and codeFilled say whether each of its two inputs is filled; the submit
 * button (reached through fragmentHolder) is enabled only when both are.
 */
public abstract class ClearableFragment extends LoginHost {
    public EditText editText;
    public boolean phoneFilled;
    public boolean codeFilled;
    public LoginFragmentHolder fragmentHolder;
    public View submitButton;
}
