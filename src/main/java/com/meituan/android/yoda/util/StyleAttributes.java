package com.meituan.android.yoda.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/** A theme's values of an attribute set (typedArray); a colour it lacks or can't read is -1. */
public final class StyleAttributes {
    public final TypedArray typedArray;

    public StyleAttributes(Context context, AttributeSet set, int[] attrs, int themeId) {
        // With 0 as the default style attribute, only the set and the given theme style supply
        // values.
        typedArray = context.obtainStyledAttributes(set, attrs, 0, themeId);
    }

    public int getColor(int index) {
        try {
            // -1 is also opaque white (0xFFFFFFFF), so white can't be told apart from a missing
            // colour.
            return typedArray.getColor(index, -1);
        } catch (Exception e) {
            return -1;
        }
    }

    public void recycle() {
        // Call once, when done. The array must not be read afterwards.
        typedArray.recycle();
    }
}
