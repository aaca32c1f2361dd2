/*
 * Holds integer resource ids for animation resources, one public field per animation. The fields
 * are not final, so other code can reassign them at run time. The values run in an unbroken
 * sequence, one apart, from fragment_left_enter_anim to toast_exit, and follow the alphabetical
 * order of the field names. Each id has to match the resource of the same name, because code that
 * reads a field uses its value directly.
 */
package com.sankuai.gn.android.intermedia;

public abstract class AnimationResIds {
    public static int fragment_left_enter_anim = 2130771993;
    public static int fragment_left_exit_anim = 2130771994;
    public static int fragment_right_enter_anim = 2130771995;
    public static int fragment_right_exit_anim = 2130771996;
    public static int knb_loading_rotate_alpha = 2130771997;
    public static int passport_cyc = 2130771998;
    public static int passport_translate_checkbox_shake = 2130771999;
    public static int passport_vf_cursor = 2130772000;
    public static int permission_activity_bg_hide = 2130772001;
    public static int permission_activity_bg_show = 2130772002;
    public static int permission_dialog_hide = 2130772003;
    public static int permission_dialog_show = 2130772004;
    public static int tips_faded_in_anim = 2130772005;
    public static int tips_faded_out_anim = 2130772006;
    public static int titans_loading_rotate_alpha = 2130772007;
    public static int titans_preview_video_loading = 2130772008;
    public static int toast_enter = 2130772009;
    public static int toast_exit = 2130772010;
}
