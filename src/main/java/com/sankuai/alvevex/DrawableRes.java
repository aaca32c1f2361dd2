/*
 * Four int ids in public static non-final fields, so readers get the current runtime value, which
 * any code may reassign.
 */
package com.sankuai.alvevex;

public abstract class DrawableRes {
    public static int ic_launcher_foreground = 0x7f0800ca;
    public static int icon_checkbox_checked = 0x7f0800cc;
    public static int icon_checkbox_unchecked = 0x7f0800cd;
    public static int passport_ic_global_arrow_down = 0x7f080118;
}
