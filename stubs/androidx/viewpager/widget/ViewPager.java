// Stand-in for AndroidX's ViewPager (not served here): only what the code calls, setScrollState
// (the drag state: 0 idle) and q (lays the pages out again for the current item).
package androidx.viewpager.widget;

import android.content.Context;
import android.view.ViewGroup;

public class ViewPager extends ViewGroup {
    private int scrollState;

    public ViewPager(Context context) {
        super(context);
    }

    public void setScrollState(int state) {
        scrollState = state;
    }

    public void q() {
        requestLayout();
    }

    /**
     * Each child fills the whole pager, where ViewPager sets its pages side by side.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int index = 0; index < getChildCount(); index++) {
            getChildAt(index).layout(0, 0, r - l, b - t);
        }
    }
}
