/*
 * Non-final animator resource ids; the first two are consecutive, and the third lies further
 * along.
 */
package com.sankuai.gn.android.intermedia;

public abstract class AnimatorResIds {
    public static int caption_transca_in_animator = 2130837504;
    public static int caption_transca_out_animator = 2130837505;
    public static int yoda_view_touch_raise_animator = 2130837512;
}
