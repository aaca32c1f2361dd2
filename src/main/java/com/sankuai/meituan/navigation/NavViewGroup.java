/*
 * FrameLayout subclass that can be built from XML attributes, passing default style attribute 0 to
 * its parent.
 */
package com.sankuai.meituan.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NavViewGroup extends FrameLayout {
    public NavViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
}
