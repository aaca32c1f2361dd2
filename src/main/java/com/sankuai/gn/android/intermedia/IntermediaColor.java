/*
 * Holds a table of named integer identifiers in public static fields of one class. A static
 * initializer assigns every value, and other code reads them directly as `IntermediaColor.name`.
 * No method computes anything and nothing beyond the fields is shared. Java initializes the class
 * on its first static field read, which runs the static block, so outside readers see the assigned
 * numbers rather than the default 0. The 158 values rise strictly in declaration order and so are
 * all distinct, but they have gaps, so no field can be derived from another by a fixed offset.
 */
package com.sankuai.gn.android.intermedia;

/**
 * Declaring the class abstract means only a subclass can be instantiated. No instance is ever
 * needed, because every member that carries data is static and is read through the class name.
 */
public abstract class IntermediaColor {

    /**
     * None of these fields is final. They are therefore not compile-time constants: the compiler
     * does not copy their values into callers, each use reads the field at run time, and they
     * cannot serve as case labels in a switch. Any code may also assign a new value, and every
     * later reader in the process would then see it.
     */
    public static int __picker_black_40;
    public static int __picker_common_primary;
    public static int __picker_item_photo_border_n;
    public static int __picker_item_photo_border_selected;
    public static int __picker_pager_bg;
    public static int __picker_selected_bg;
    public static int __picker_text_120;
    public static int __picker_text_40;
    public static int __picker_text_80;
    /**
     * These two names differ only in their last word. Their values, 2131099684 and 2131099685, are
     * adjacent, unlike the jump just before them.
     */
    public static int alpha_home_listview_black;
    public static int alpha_home_listview_white;
    public static int black;
    public static int commonui_button_content;
    public static int commonui_button_green_normal;
    public static int commonui_button_green_press;
    public static int commonui_button_normal;
    public static int debug_text_color_selector;
    public static int debug_text_gray_color_selector;
    public static int debug_text_yellow_color_selector;
    /**
     * This name is used exactly as declared. Any resource or code that refers to it must use the
     * same spelling.
     */
    public static int helf_red_dark;
    public static int knb_titlebar_action_hint_text_color;
    public static int light_gray;
    public static int light_red;
    public static int passport_actionbar_bg;
    public static int passport_actionbar_light_gray;
    public static int passport_actionbar_title;
    public static int passport_bind_tip_color;
    public static int passport_bindmobile_code_selector;
    public static int passport_black;
    public static int passport_black1;
    public static int passport_black2;
    public static int passport_black3;
    public static int passport_black4;
    public static int passport_black5;
    public static int passport_black6;
    public static int passport_black_0A;
    public static int passport_black_actionbar;
    /**
     * The name is kept as written. Java identifiers must match character for character, so
     * references must copy it exactly.
     */
    public static int passport_black_bule_radio_button_selector;
    public static int passport_black_c2;
    public static int passport_button_cancel_bg;
    public static int passport_button_clickable_text_color;
    public static int passport_button_disable_bg_end_color;
    public static int passport_button_disable_bg_start_color;
    public static int passport_button_disable_text_color;
    public static int passport_button_enable_bg_end_color;
    public static int passport_button_enable_bg_start_color;
    public static int passport_button_intensive_clickable_text_color;
    public static int passport_button_onekey_outer_bg;
    public static int passport_button_press_bg_color;
    public static int passport_button_press_bg_end_color;
    public static int passport_button_press_bg_start_color;
    public static int passport_button_text_color;
    public static int passport_captcha_default;
    public static int passport_code_border;
    public static int passport_code_disable;
    public static int passport_code_selector;
    public static int passport_code_tip_back;
    public static int passport_confirm_dialog_msg_color;
    public static int passport_confirm_dialog_title_color;
    public static int passport_default_button_text_color;
    public static int passport_dialog_title;
    public static int passport_divider;
    public static int passport_divider_color;
    public static int passport_edittext_border;
    public static int passport_elder_agree_button_disable_bg_end_color;
    public static int passport_elder_agree_button_disable_bg_start_color;
    public static int passport_elder_agree_button_enable_bg_end_color;
    public static int passport_elder_agree_button_enable_bg_start_color;
    public static int passport_elder_agree_button_press_bg_end_color;
    public static int passport_elder_agree_button_press_bg_start_color;
    public static int passport_elder_back_button_disable_bg_end_color;
    public static int passport_elder_back_button_disable_bg_start_color;
    public static int passport_elder_back_button_enable_bg_end_color;
    public static int passport_elder_back_button_enable_bg_start_color;
    public static int passport_elder_back_button_press_bg_end_color;
    public static int passport_elder_back_button_press_bg_start_color;
    public static int passport_elder_button_clickable_text_color;
    public static int passport_elder_button_disable_bg_color;
    public static int passport_elder_button_disable_text_color;
    public static int passport_elder_button_enable_bg_color;
    public static int passport_elder_button_intensive_clickable_text_color;
    public static int passport_elder_button_press_bg_color;
    public static int passport_elder_button_text_color;
    public static int passport_elder_sso_login_tips_color;
    public static int passport_login_bg_color;
    public static int passport_login_meituan_selected_color;
    public static int passport_login_meituan_unselected_color;
    public static int passport_login_selected_color;
    public static int passport_login_selected_color_insert;
    public static int passport_meituan_button_text_color;
    public static int passport_meituan_color;
    public static int passport_meituan_common_text_color;
    public static int passport_meituan_confirm_dialog_not_recommended_text_color;
    public static int passport_meituan_confirm_dialog_recommended_text_color;
    public static int passport_meituan_dialog_not_recommended_text_color;
    public static int passport_meituan_dialog_recommended_text_color;
    public static int passport_meituan_elder_common_text_color;
    public static int passport_meituan_elder_confirm_dialog_not_recommended_text_color;
    public static int passport_meituan_elder_confirm_dialog_recommended_text_color;
    public static int passport_meituan_elder_dialog_not_recommended_text_color;
    public static int passport_meituan_elder_dialog_recommended_text_color;
    public static int passport_meituan_toolbar_color;
    public static int passport_modify_password_title_color;
    public static int passport_modify_password_toolbar_background;
    public static int passport_more_other_selected_color;
    public static int passport_oauth_divider_color;
    public static int passport_order_dynamic_country_code_color;
    public static int passport_point_grey;
    /**
     * This name is spelled as declared here. A reference with any other spelling will not compile.
     */
    public static int passport_recommend_passward_selector;
    public static int passport_selector_black;
    public static int passport_text_link_color;
    public static int passport_transparent;
    public static int passport_verification_edit_cursor_color;
    /**
     * Another name kept as written. Lookups must use this exact spelling.
     */
    public static int passport_vertial_reject_text_color;
    public static int snackbar_design_background_color_mt;
    public static int textColorLink;
    public static int textColorPrimary;
    public static int textColorSecondary;
    public static int text_color_default;
    public static int text_color_pressed;
    public static int titans_commonui_button_content;
    public static int titans_commonui_button_normal;
    public static int titans_light_gray;
    public static int titans_title_background;
    public static int titans_titlebar_main_title_text_color;
    public static int titans_transparent;
    public static int title_background;
    public static int titlebar_action_hint_text_color;
    public static int titlebar_main_title_text_color;
    public static int translucent;
    public static int transparent;
    public static int white;
    public static int yellow;
    public static int yoda_button_disabled;
    public static int yoda_button_enabled;
    public static int yoda_colorPrimary;
    public static int yoda_color_decent;
    public static int yoda_default_btn_background_active_color;
    public static int yoda_default_btn_background_ban_color;
    public static int yoda_default_btn_background_normal_color;
    public static int yoda_default_cursor_color;
    public static int yoda_default_frame_color;
    public static int yoda_default_status_arrow_color;
    public static int yoda_default_status_background_color;
    public static int yoda_default_status_title_color;
    public static int yoda_default_text_color;
    public static int yoda_editTextHintColor;
    public static int yoda_edittext_border;
    public static int yoda_knb_web_view_bg_color;
    public static int yoda_textColorPrimary;
    public static int yoda_textColorSecondary;
    public static int yoda_textColorThird;
    /**
     * Unlike its three siblings below, this field spells Button with a capital B. Java names are
     * case-sensitive, so `yoda_verify_button_disable_gradient_end` does not exist and would fail
     * to compile.
     */
    public static int yoda_verify_Button_disable_gradient_end;
    public static int yoda_verify_button_disable_gradient_start;
    public static int yoda_verify_button_enable_gradient_end;
    public static int yoda_verify_button_enable_gradient_start;
    public static int yoda_waiting_dialog_bg_color;
    public static int yoda_waiting_dialog_msg_color;

    /**
     * This empty public constructor only chains to Object. Because the class is abstract, it can
     * run only through a subclass constructor, and it touches none of the static fields.
     */
    public IntermediaColor() {
    }

    static {

        // The assignments follow the declaration order, and each value is larger than the one
        // before it. These first nine picker entries are consecutive, running from 2131099648 to
        // 2131099656.
        __picker_black_40 = 2131099648;
        __picker_common_primary = 2131099649;
        __picker_item_photo_border_n = 2131099650;
        __picker_item_photo_border_selected = 2131099651;
        __picker_pager_bg = 2131099652;
        __picker_selected_bg = 2131099653;
        __picker_text_120 = 2131099654;
        __picker_text_40 = 2131099655;
        __picker_text_80 = 2131099656;
        // Here the sequence jumps from 2131099656 to 2131099684, a gap of 28 with no field in
        // between. Neighbouring names are not guaranteed neighbouring numbers.
        alpha_home_listview_black = 2131099684;
        alpha_home_listview_white = 2131099685;
        // There is another gap here: 2131099685 is followed by 2131099692, a difference of 7.
        black = 2131099692;
        // This block of seven values, 2131099711 through 2131099717, is consecutive.
        commonui_button_content = 2131099711;
        commonui_button_green_normal = 2131099712;
        commonui_button_green_press = 2131099713;
        commonui_button_normal = 2131099714;
        debug_text_color_selector = 2131099715;
        debug_text_gray_color_selector = 2131099716;
        debug_text_yellow_color_selector = 2131099717;
        // There is a gap of 19 after 2131099717 and then 3 more before the next value. Adding a
        // field between existing ones cannot reuse an in-between number without checking these
        // gaps.
        helf_red_dark = 2131099736;
        knb_titlebar_action_hint_text_color = 2131099740;
        light_gray = 2131099741;
        light_red = 2131099742;
        passport_actionbar_bg = 2131099758;
        passport_actionbar_light_gray = 2131099759;
        passport_actionbar_title = 2131099760;
        passport_bind_tip_color = 2131099761;
        passport_bindmobile_code_selector = 2131099762;
        passport_black = 2131099763;
        passport_black1 = 2131099764;
        passport_black2 = 2131099765;
        passport_black3 = 2131099766;
        passport_black4 = 2131099767;
        passport_black5 = 2131099768;
        passport_black6 = 2131099769;
        passport_black_0A = 2131099770;
        passport_black_actionbar = 2131099771;
        passport_black_bule_radio_button_selector = 2131099772;
        passport_black_c2 = 2131099773;
        passport_button_cancel_bg = 2131099774;
        passport_button_clickable_text_color = 2131099775;
        passport_button_disable_bg_end_color = 2131099776;
        passport_button_disable_bg_start_color = 2131099777;
        passport_button_disable_text_color = 2131099778;
        passport_button_enable_bg_end_color = 2131099779;
        passport_button_enable_bg_start_color = 2131099780;
        passport_button_intensive_clickable_text_color = 2131099781;
        passport_button_onekey_outer_bg = 2131099782;
        passport_button_press_bg_color = 2131099783;
        passport_button_press_bg_end_color = 2131099784;
        passport_button_press_bg_start_color = 2131099785;
        passport_button_text_color = 2131099786;
        passport_captcha_default = 2131099787;
        passport_code_border = 2131099788;
        passport_code_disable = 2131099789;
        passport_code_selector = 2131099790;
        passport_code_tip_back = 2131099791;
        passport_confirm_dialog_msg_color = 2131099792;
        passport_confirm_dialog_title_color = 2131099793;
        passport_default_button_text_color = 2131099794;
        passport_dialog_title = 2131099795;
        passport_divider = 2131099796;
        passport_divider_color = 2131099797;
        passport_edittext_border = 2131099798;
        // The twelve elder button start/end colors fill 2131099799 through 2131099810 in the order
        // declared above, end before start within each pair.
        passport_elder_agree_button_disable_bg_end_color = 2131099799;
        passport_elder_agree_button_disable_bg_start_color = 2131099800;
        passport_elder_agree_button_enable_bg_end_color = 2131099801;
        passport_elder_agree_button_enable_bg_start_color = 2131099802;
        passport_elder_agree_button_press_bg_end_color = 2131099803;
        passport_elder_agree_button_press_bg_start_color = 2131099804;
        passport_elder_back_button_disable_bg_end_color = 2131099805;
        passport_elder_back_button_disable_bg_start_color = 2131099806;
        passport_elder_back_button_enable_bg_end_color = 2131099807;
        passport_elder_back_button_enable_bg_start_color = 2131099808;
        passport_elder_back_button_press_bg_end_color = 2131099809;
        passport_elder_back_button_press_bg_start_color = 2131099810;
        passport_elder_button_clickable_text_color = 2131099811;
        passport_elder_button_disable_bg_color = 2131099812;
        passport_elder_button_disable_text_color = 2131099813;
        passport_elder_button_enable_bg_color = 2131099814;
        passport_elder_button_intensive_clickable_text_color = 2131099815;
        passport_elder_button_press_bg_color = 2131099816;
        passport_elder_button_text_color = 2131099817;
        passport_elder_sso_login_tips_color = 2131099818;
        passport_login_bg_color = 2131099819;
        passport_login_meituan_selected_color = 2131099820;
        passport_login_meituan_unselected_color = 2131099821;
        passport_login_selected_color = 2131099822;
        passport_login_selected_color_insert = 2131099823;
        passport_meituan_button_text_color = 2131099824;
        passport_meituan_color = 2131099825;
        passport_meituan_common_text_color = 2131099826;
        passport_meituan_confirm_dialog_not_recommended_text_color = 2131099827;
        passport_meituan_confirm_dialog_recommended_text_color = 2131099828;
        passport_meituan_dialog_not_recommended_text_color = 2131099829;
        passport_meituan_dialog_recommended_text_color = 2131099830;
        passport_meituan_elder_common_text_color = 2131099831;
        passport_meituan_elder_confirm_dialog_not_recommended_text_color = 2131099832;
        passport_meituan_elder_confirm_dialog_recommended_text_color = 2131099833;
        passport_meituan_elder_dialog_not_recommended_text_color = 2131099834;
        passport_meituan_elder_dialog_recommended_text_color = 2131099835;
        passport_meituan_toolbar_color = 2131099836;
        passport_modify_password_title_color = 2131099837;
        passport_modify_password_toolbar_background = 2131099838;
        passport_more_other_selected_color = 2131099839;
        passport_oauth_divider_color = 2131099840;
        passport_order_dynamic_country_code_color = 2131099841;
        passport_point_grey = 2131099842;
        passport_recommend_passward_selector = 2131099843;
        passport_selector_black = 2131099844;
        passport_text_link_color = 2131099845;
        passport_transparent = 2131099846;
        passport_verification_edit_cursor_color = 2131099847;
        passport_vertial_reject_text_color = 2131099848;
        // The value jumps from 2131099848 to 2131099863, skipping 14 numbers that no field here
        // uses.
        snackbar_design_background_color_mt = 2131099863;
        // These three text color fields are consecutive, from 2131099870 to 2131099872. The run
        // then continues without a break through titlebar_main_title_text_color at 2131099883.
        textColorLink = 2131099870;
        textColorPrimary = 2131099871;
        textColorSecondary = 2131099872;
        text_color_default = 2131099873;
        text_color_pressed = 2131099874;
        titans_commonui_button_content = 2131099875;
        titans_commonui_button_normal = 2131099876;
        titans_light_gray = 2131099877;
        titans_title_background = 2131099878;
        titans_titlebar_main_title_text_color = 2131099879;
        titans_transparent = 2131099880;
        title_background = 2131099881;
        titlebar_action_hint_text_color = 2131099882;
        titlebar_main_title_text_color = 2131099883;
        // Two numbers, 2131099884 and 2131099885, are skipped before translucent. Transparent
        // follows at 2131099887, and white then skips two more.
        translucent = 2131099886;
        transparent = 2131099887;
        white = 2131099890;
        yellow = 2131099891;
        // The yoda fields from here to the end form one dense run of 25 values, 2131099892 through
        // 2131099916. This holds even for the capital-B field at 2131099911, which sits in
        // declaration order between its neighbours.
        yoda_button_disabled = 2131099892;
        yoda_button_enabled = 2131099893;
        yoda_colorPrimary = 2131099894;
        yoda_color_decent = 2131099895;
        yoda_default_btn_background_active_color = 2131099896;
        yoda_default_btn_background_ban_color = 2131099897;
        yoda_default_btn_background_normal_color = 2131099898;
        yoda_default_cursor_color = 2131099899;
        yoda_default_frame_color = 2131099900;
        yoda_default_status_arrow_color = 2131099901;
        yoda_default_status_background_color = 2131099902;
        yoda_default_status_title_color = 2131099903;
        yoda_default_text_color = 2131099904;
        yoda_editTextHintColor = 2131099905;
        yoda_edittext_border = 2131099906;
        yoda_knb_web_view_bg_color = 2131099907;
        yoda_textColorPrimary = 2131099908;
        yoda_textColorSecondary = 2131099909;
        yoda_textColorThird = 2131099910;
        yoda_verify_Button_disable_gradient_end = 2131099911;
        yoda_verify_button_disable_gradient_start = 2131099912;
        yoda_verify_button_enable_gradient_end = 2131099913;
        yoda_verify_button_enable_gradient_start = 2131099914;
        yoda_waiting_dialog_bg_color = 2131099915;
        // This is the largest value in the table. The whole range spans 2131099916 − 2131099648 =
        // 268, yet it holds only 158 fields, which shows how many numbers in between go unused.
        yoda_waiting_dialog_msg_color = 2131099916;
    }
}
