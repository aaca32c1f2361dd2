/*
 * Holds a second table of named integer identifiers, built the same way as the color table. It has
 * public static int fields, a static initializer that assigns each one on first use of the class,
 * and no methods. The 61 values rise strictly in declaration order, so each is distinct. They sit
 * in a range that starts 65536 above the color table's first value and never overlaps it. Callers
 * read the fields directly by class name.
 */
package com.sankuai.gn.android.intermedia;

/**
 * The class is abstract and has only static data, so it is used purely as a namespace for these
 * fields.
 */
public abstract class IntermediaDimen {

    /**
     * The fields are non-final, so they are not constant expressions and cannot be used as switch
     * case labels. Each read fetches the current field value, and any assignment elsewhere would
     * change what later readers get.
     */
    public static int __picker_item_camera_size;
    public static int __picker_item_directory_height;
    public static int __picker_item_photo_size;
    public static int __picker_iwf_actionBarSize;
    public static int __picker_radio_drawable_left;
    public static int __picker_radio_drawable_left_margin;
    public static int passport_action_bar_size;
    public static int passport_activity_horizontal_margin;
    public static int passport_activity_vertical_margin;
    public static int passport_dialog_button_height;
    public static int passport_dialog_button_right_padding;
    public static int passport_dialog_left_right_padding;
    public static int passport_dialog_message_bottom_padding;
    public static int passport_dialog_message_top_padding;
    public static int passport_dialog_min_width_minor;
    public static int passport_login_left_margin;
    public static int passport_login_right_margin;
    public static int passport_oauth_left_right_margin;
    public static int passport_oauth_padding;
    public static int passport_oauth_size;
    public static int passport_tab_line_height;
    public static int passport_text_size_h12;
    public static int passport_text_size_h13;
    public static int passport_text_size_h14;
    public static int passport_text_size_h15;
    public static int passport_text_size_h16;
    public static int passport_text_size_h18;
    public static int passport_text_size_h20;
    public static int passport_text_size_h21;
    public static int passport_web_dialog_min_width_minor;
    public static int section_height;
    public static int section_height_with_text;
    public static int single_line_height;
    public static int single_line_height_meduim;
    public static int snackbar_design_background_corner_radius_mt;
    public static int snackbar_design_extra_spacing_horizontal_mt;
    public static int snackbar_design_icon_message_margin_mt;
    public static int snackbar_design_icon_minwidth_mt;
    public static int snackbar_design_icon_padding_vertical_mt;
    public static int snackbar_design_max_width_mt;
    public static int snackbar_design_message_icon_padding_mt;
    public static int snackbar_design_min_width_mt;
    public static int snackbar_design_padding_horizontal_mt;
    public static int snackbar_design_padding_vertical_2lines_mt;
    public static int snackbar_design_padding_vertical_mt;
    public static int table_item_padding;
    public static int text_medium_1;
    public static int text_size_14;
    public static int text_size_15;
    public static int text_size_16;
    public static int text_size_18;
    public static int titans_text_size_14;
    public static int titans_text_size_15;
    public static int titans_text_size_16;
    public static int titans_text_size_18;
    public static int titans_titlebar_height;
    public static int titlebar_height;
    public static int upgrade_remind_content_max_height;
    public static int yoda_slider_height;
    public static int yoda_slider_length;
    public static int yoda_slip_length;

    /**
     * This empty public constructor is reachable only from a subclass, because the class is
     * abstract. It reads and writes no static field.
     */
    public IntermediaDimen() {
    }

    static {

        // The six picker entries take consecutive values, 2131165184 to 2131165189.
        __picker_item_camera_size = 2131165184;
        __picker_item_directory_height = 2131165185;
        __picker_item_photo_size = 2131165186;
        __picker_iwf_actionBarSize = 2131165187;
        __picker_radio_drawable_left = 2131165188;
        __picker_radio_drawable_left_margin = 2131165189;
        // The value jumps from 2131165189 to 2131165349, a gap of 160. From here through
        // titlebar_height, all 51 values are consecutive, ending at 2131165399.
        passport_action_bar_size = 2131165349;
        passport_activity_horizontal_margin = 2131165350;
        passport_activity_vertical_margin = 2131165351;
        passport_dialog_button_height = 2131165352;
        passport_dialog_button_right_padding = 2131165353;
        passport_dialog_left_right_padding = 2131165354;
        passport_dialog_message_bottom_padding = 2131165355;
        passport_dialog_message_top_padding = 2131165356;
        passport_dialog_min_width_minor = 2131165357;
        passport_login_left_margin = 2131165358;
        passport_login_right_margin = 2131165359;
        passport_oauth_left_right_margin = 2131165360;
        passport_oauth_padding = 2131165361;
        passport_oauth_size = 2131165362;
        passport_tab_line_height = 2131165363;
        // The text size fields use sequential numbers, whatever their suffixes say. For example,
        // h12 is 2131165364 and h21 is 2131165371, only 7 apart.
        passport_text_size_h12 = 2131165364;
        passport_text_size_h13 = 2131165365;
        passport_text_size_h14 = 2131165366;
        passport_text_size_h15 = 2131165367;
        passport_text_size_h16 = 2131165368;
        passport_text_size_h18 = 2131165369;
        passport_text_size_h20 = 2131165370;
        passport_text_size_h21 = 2131165371;
        passport_web_dialog_min_width_minor = 2131165372;
        section_height = 2131165373;
        section_height_with_text = 2131165374;
        single_line_height = 2131165375;
        single_line_height_meduim = 2131165376;
        snackbar_design_background_corner_radius_mt = 2131165377;
        snackbar_design_extra_spacing_horizontal_mt = 2131165378;
        snackbar_design_icon_message_margin_mt = 2131165379;
        snackbar_design_icon_minwidth_mt = 2131165380;
        snackbar_design_icon_padding_vertical_mt = 2131165381;
        snackbar_design_max_width_mt = 2131165382;
        snackbar_design_message_icon_padding_mt = 2131165383;
        snackbar_design_min_width_mt = 2131165384;
        snackbar_design_padding_horizontal_mt = 2131165385;
        snackbar_design_padding_vertical_2lines_mt = 2131165386;
        snackbar_design_padding_vertical_mt = 2131165387;
        table_item_padding = 2131165388;
        text_medium_1 = 2131165389;
        text_size_14 = 2131165390;
        text_size_15 = 2131165391;
        text_size_16 = 2131165392;
        text_size_18 = 2131165393;
        titans_text_size_14 = 2131165394;
        titans_text_size_15 = 2131165395;
        titans_text_size_16 = 2131165396;
        titans_text_size_18 = 2131165397;
        titans_titlebar_height = 2131165398;
        titlebar_height = 2131165399;
        // After 2131165399 there is a gap of eight: 2131165400 through 2131165407 are assigned to
        // no field, and this entry takes 2131165408.
        upgrade_remind_content_max_height = 2131165408;
        yoda_slider_height = 2131165409;
        yoda_slider_length = 2131165410;
        // This is the last and largest value, 2131165411. The table spans 227 numbers for 61
        // fields, so gaps make up most of its range.
        yoda_slip_length = 2131165411;
    }
}
