package com.sankuai.meituan.navigation.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * One page of a navigation graph: its id from the navigation XML and the graph that holds it.
 */
public class NavDestination {

    /** 0 until an id is set. */
    public int id;
    public NavGraph parent;

    /** Reads the destination's android:id from its XML tag. */
    public void onInflate(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.id});
        try {
            // 0 when the tag has no android:id, which leaves the id unset.
            id = array.getResourceId(0, 0);
        } finally {
            // Recycled even when reading fails, since TypedArrays are pooled and shared.
            array.recycle();
        }
    }
}
