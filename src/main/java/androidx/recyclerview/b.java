/*
 * Static int values named for fast-scroll sizes and for item touch helper drag and swipe limits.
 * None of them appears in the array in c.
 */
package androidx.recyclerview;

public abstract class b {
    public static int fastscroll_default_thickness = 2131165321;
    public static int fastscroll_margin = 2131165322;
    public static int fastscroll_minimum_range = 2131165323;
    public static int item_touch_helper_max_drag_scroll_per_frame = 2131165331;
    public static int item_touch_helper_swipe_escape_max_velocity = 2131165332;
    public static int item_touch_helper_swipe_escape_velocity = 2131165333;
}
