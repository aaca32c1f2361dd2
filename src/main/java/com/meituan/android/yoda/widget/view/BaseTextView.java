package com.meituan.android.yoda.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The verification pages' TextView as their layouts name it.
 */
public class BaseTextView extends TextView {
    public BaseTextView(Context context) {
        // Layout inflation uses the two-argument constructor below.
        super(context);
    }

    public BaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
