package com.meituan.passport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meituan.passport.clickaction.ClickAction;

/** The login SDK's text-only button (send code, other login types): a click runs its ClickAction. */
public class TextButton extends TextView {
    public TextButton(Context context) {
        super(context);
    }

    public TextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClickAction(ClickAction clickAction) {
        setOnClickListener(clickAction);
    }
}
