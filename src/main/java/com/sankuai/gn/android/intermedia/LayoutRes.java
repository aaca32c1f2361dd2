/*
 * Declares layout ids as public static non-final ints, so reading code gets each value at run time
 * rather than an inlined copy, any code may overwrite one, and none can be a switch case label.
 * Names run in alphabetical order and values rise with them, so a field's position follows its
 * name. The passport run is split with AlveVexLayoutRes: between them they cover 0x7f0d0061
 * through 0x7f0d0093 without a break, 50 ids here and one there.
 */
package com.sankuai.gn.android.intermedia;

/**
 * Every value here is distinct and they increase strictly from 0x7f0d001d to 0x7f0d00b9, so a
 * duplicate or misplaced entry shows up as a break in that order.
 */
public abstract class LayoutRes {
	/**
	 * No field takes 0x7f0d001e to 0x7f0d0020, since the next one jumps to 0x7f0d0021, so a gap in
	 * this list does not by itself show that an id is unused.
	 */
	public static int activity_permission_guard                   = 0x7f0d001d;
	public static int debug_domain_item                           = 0x7f0d0021;
	public static int debug_domain_select                         = 0x7f0d0022;
	public static int debug_item_logan_layout                     = 0x7f0d0023;
	public static int debug_logan_panel                           = 0x7f0d0024;
	public static int debug_panel                                 = 0x7f0d0025;
	public static int debug_test_mapi                             = 0x7f0d0026;
	public static int default_permissionner_item_layout           = 0x7f0d0027;
	public static int dev_onekeyswitch_edit_url_layout            = 0x7f0d0028;
	public static int devmode_testenvurl                          = 0x7f0d0029;
	/**
	 * From 0x7f0d0029 the values jump to 0x7f0d0034, skipping ten ids that none of these fields
	 * use, and the four fragment entries then run to 0x7f0d0037.
	 */
	public static int fragment_face_detection_sub_fragment1       = 0x7f0d0034;
	public static int fragment_face_detection_sub_fragment2       = 0x7f0d0035;
	public static int fragment_third_party_verify                 = 0x7f0d0036;
	public static int fragment_voice_print_sub_fragment2          = 0x7f0d0037;
	/**
	 * The knb run is unbroken: 21 fields from 0x7f0d003b to 0x7f0d004f, one per id, after
	 * 0x7f0d0038 to 0x7f0d003a go unused.
	 */
	public static int knb_badge                                   = 0x7f0d003b;
	public static int knb_base_activity                           = 0x7f0d003c;
	public static int knb_error_item                              = 0x7f0d003d;
	public static int knb_fragment_titans_web                     = 0x7f0d003e;
	public static int knb_item_cookie                             = 0x7f0d003f;
	public static int knb_item_debug_offline                      = 0x7f0d0040;
	public static int knb_item_debug_offline_global               = 0x7f0d0041;
	public static int knb_loading_item                            = 0x7f0d0042;
	public static int knb_network_error                           = 0x7f0d0043;
	public static int knb_search_layout                           = 0x7f0d0044;
	public static int knb_title_content_default                   = 0x7f0d0045;
	public static int knb_view_debug_cookie_dialog                = 0x7f0d0046;
	public static int knb_view_debug_dialog                       = 0x7f0d0047;
	public static int knb_view_debug_offline                      = 0x7f0d0048;
	public static int knb_view_debug_offline_global               = 0x7f0d0049;
	public static int knb_view_debug_switch                       = 0x7f0d004a;
	public static int knb_view_debug_url_dialog                   = 0x7f0d004b;
	public static int knb_web_navi_bar                            = 0x7f0d004c;
	public static int knb_web_title_bar                           = 0x7f0d004d;
	public static int knb_web_webview                             = 0x7f0d004e;
	public static int knb_webview_not_installed                   = 0x7f0d004f;
	/**
	 * The listitem pair continues directly after the knb run at 0x7f0d0050 and 0x7f0d0051, and the
	 * passport run then resumes at 0x7f0d0061, so no field here takes 0x7f0d0052 to 0x7f0d0060.
	 */
	public static int listitem_devmode_testenv                    = 0x7f0d0050;
	public static int listitem_devmode_testenvurl                 = 0x7f0d0051;
	/**
	 * The passport block skips 0x7f0d0068. That id is declared as passport_dialog_tips_agreement
	 * in com.sankuai.alvevex.AlveVexLayoutRes, so the two classes share one id range.
	 */
	public static int passport_activity_login_navigation          = 0x7f0d0061;
	/**
	 * A name that is a prefix of another sorts first and takes the smaller id:
	 * passport_activity_login_navigation has 0x7f0d0061 and this longer name has 0x7f0d0062.
	 */
	public static int passport_activity_login_navigation_bindphone = 0x7f0d0062;
	public static int passport_activity_login_navigation_elder    = 0x7f0d0063;
	public static int passport_activity_login_navigation_outer    = 0x7f0d0064;
	public static int passport_activity_login_operator_login_dialog = 0x7f0d0065;
	public static int passport_activity_privacy_mode              = 0x7f0d0066;
	public static int passport_dialog                             = 0x7f0d0067;
	/**
	 * The skipped 0x7f0d0068 fits the alphabetical rule, since passport_dialog_tips_agreement
	 * sorts between passport_dialog at 0x7f0d0067 and this name at 0x7f0d0069, so the entry held
	 * in AlveVexLayoutRes lands exactly in this gap.
	 */
	public static int passport_elder_popupwindow_bg               = 0x7f0d0069;
	public static int passport_fragment_agency                    = 0x7f0d006a;
	public static int passport_fragment_bindphone_dynamic         = 0x7f0d006b;
	public static int passport_fragment_bindphone_operator        = 0x7f0d006c;
	public static int passport_fragment_bindphone_title           = 0x7f0d006d;
	public static int passport_fragment_dialog_bottom             = 0x7f0d006e;
	public static int passport_fragment_dialog_other_more         = 0x7f0d006f;
	public static int passport_fragment_dynamic_code_input_bindphone = 0x7f0d0070;
	public static int passport_fragment_dynamiclogin              = 0x7f0d0071;
	public static int passport_fragment_elder_dynamiclogin        = 0x7f0d0072;
	public static int passport_fragment_elder_mobileindex         = 0x7f0d0073;
	public static int passport_fragment_elder_mobilepassword      = 0x7f0d0074;
	public static int passport_fragment_elder_privacy_agreement_dialog = 0x7f0d0075;
	public static int passport_fragment_identify_verify_new       = 0x7f0d0076;
	public static int passport_fragment_identify_verify_register_ui = 0x7f0d0077;
	/**
	 * AlveVexLayoutRes holds the same value, 0x7f0d0078, under the same name. If the layout id
	 * changes, update both classes together.
	 */
	public static int passport_fragment_login_dynamic             = 0x7f0d0078;
	/**
	 * After the shared 0x7f0d0078 the run continues with no break up to 0x7f0d0093 at
	 * passport_view_verifycation_frame.
	 */
	public static int passport_fragment_login_loading_page        = 0x7f0d0079;
	public static int passport_fragment_login_other               = 0x7f0d007a;
	public static int passport_fragment_mobileindex               = 0x7f0d007b;
	public static int passport_fragment_mobileindex_outer         = 0x7f0d007c;
	public static int passport_fragment_mobilepassword            = 0x7f0d007d;
	public static int passport_fragment_privacy_agreement_dialog  = 0x7f0d007e;
	public static int passport_fragment_recommend                 = 0x7f0d007f;
	public static int passport_fragment_warning                   = 0x7f0d0080;
	public static int passport_input_mobile                       = 0x7f0d0081;
	public static int passport_input_mobile_v2                    = 0x7f0d0082;
	public static int passport_layout_recommend_input             = 0x7f0d0083;
	public static int passport_navigation_bindphone               = 0x7f0d0084;
	public static int passport_navigation_elder_login             = 0x7f0d0085;
	public static int passport_navigation_login                   = 0x7f0d0086;
	public static int passport_navigation_outer_login             = 0x7f0d0087;
	public static int passport_oauth_more_item                    = 0x7f0d0088;
	public static int passport_other_login_dialog                 = 0x7f0d0089;
	public static int passport_other_login_dialog_item            = 0x7f0d008a;
	public static int passport_popupwindow_bg                     = 0x7f0d008b;
	public static int passport_progress_dialog                    = 0x7f0d008c;
	public static int passport_recommend_bottom_dialog            = 0x7f0d008d;
	public static int passport_recommend_center_dialog            = 0x7f0d008e;
	public static int passport_toolbar_customed                   = 0x7f0d008f;
	public static int passport_view_elder_textview                = 0x7f0d0090;
	public static int passport_view_textview                      = 0x7f0d0091;
	public static int passport_view_textview_bindphone            = 0x7f0d0092;
	public static int passport_view_verifycation_frame            = 0x7f0d0093;
	/**
	 * The snackbar pair sits at 0x7f0d0097 and 0x7f0d0098, so 0x7f0d0094 to 0x7f0d0096 have no
	 * field here, and titans starts at 0x7f0d009a after one more unused id.
	 */
	public static int snackbar_design_layout_include_mt           = 0x7f0d0097;
	public static int snackbar_design_layout_mt                   = 0x7f0d0098;
	/**
	 * The titans run holds 17 consecutive ids, 0x7f0d009a to 0x7f0d00aa, with no free value
	 * between neighbours for an inserted name.
	 */
	public static int titans_activity                             = 0x7f0d009a;
	public static int titans_container_error_layout               = 0x7f0d009b;
	public static int titans_fragment                             = 0x7f0d009c;
	public static int titans_loading_item                         = 0x7f0d009d;
	public static int titans_media_activity                       = 0x7f0d009e;
	public static int titans_network_error_layout                 = 0x7f0d009f;
	public static int titans_picker_fragment_photo_picker         = 0x7f0d00a0;
	public static int titans_picker_item_directory                = 0x7f0d00a1;
	public static int titans_picker_item_photo                    = 0x7f0d00a2;
	public static int titans_picker_picker_fragment_image_pager   = 0x7f0d00a3;
	public static int titans_picker_picker_item_pager             = 0x7f0d00a4;
	public static int titans_picker_toolbar                       = 0x7f0d00a5;
	public static int titans_preview_video_float                  = 0x7f0d00a6;
	public static int titans_protocol_badge                       = 0x7f0d00a7;
	public static int titans_protocol_title_content_default       = 0x7f0d00a8;
	public static int titans_search_layout                        = 0x7f0d00a9;
	public static int titans_title_bar                            = 0x7f0d00aa;
	/**
	 * The yoda run follows titans with no gap and holds 15 fields ending at 0x7f0d00b9, the
	 * largest value in this class, so a name sorting after yoda_waiting_dialog_layout keeps the
	 * order only with a value above it.
	 */
	public static int yoda_activity_confirm                       = 0x7f0d00ab;
	public static int yoda_activity_popup_menu_layout             = 0x7f0d00ac;
	public static int yoda_button_effective_other_confirm         = 0x7f0d00ad;
	public static int yoda_common_dialog_layout                   = 0x7f0d00ae;
	public static int yoda_fragment_confirmlist                   = 0x7f0d00af;
	public static int yoda_fragment_customerservices              = 0x7f0d00b0;
	public static int yoda_fragment_infoerror                     = 0x7f0d00b1;
	public static int yoda_fragment_voiceprint                    = 0x7f0d00b2;
	public static int yoda_fragment_webview                       = 0x7f0d00b3;
	public static int yoda_item_confirmlist                       = 0x7f0d00b4;
	public static int yoda_item_third_party_verify                = 0x7f0d00b5;
	public static int yoda_knb_activity_layout                    = 0x7f0d00b6;
	public static int yoda_knb_dialog_fragment_layout             = 0x7f0d00b7;
	public static int yoda_layout_progress                        = 0x7f0d00b8;
	public static int yoda_waiting_dialog_layout                  = 0x7f0d00b9;
}
