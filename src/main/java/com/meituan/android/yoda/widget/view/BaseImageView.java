package com.meituan.android.yoda.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The verification pages' ImageView as their layouts name it.
 */
public class BaseImageView extends ImageView {
    public BaseImageView(Context context) {
        // Layout inflation uses the two-argument constructor below.
        super(context);
    }

    public BaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
