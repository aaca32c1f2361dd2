package com.meituan.passport.view;

import android.content.Context;
import android.util.AttributeSet;

/** The login SDK's text-only button (send code, other login types); a click runs its ClickAction. */
public class TextButton extends PassportButton {
    public TextButton(Context context) {
        super(context);
    }

    /**
     * This is the constructor layout inflation calls, passing the XML attributes.
     */
    public TextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
