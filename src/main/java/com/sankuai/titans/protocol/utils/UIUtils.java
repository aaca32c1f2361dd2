/*
 * Small view helpers: converts dip to pixels and changes visibility, treating a null context or
 * view as a no-op case.
 */
package com.sankuai.titans.protocol.utils;

import android.content.Context;
import android.view.View;

public class UIUtils {

    /**
     * [dip] convert to [px]
     */
    public static int dip2px(Context context, float dip) {
        if (context == null) {
            // Without a context, density 1 is assumed and the fraction is truncated.
            return (int) dip;
        }
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values to the nearest pixel; for example,
        // 10 dip at density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dip * scale + 0.5f);
    }

    public static void showView(View view) {
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
    }

    public static void hideView(View view, boolean gone) {
        if (view == null) {
            return;
        }
        // GONE frees the view's layout space, while INVISIBLE keeps the space and only hides the
        // drawing.
        if (gone) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }
}
