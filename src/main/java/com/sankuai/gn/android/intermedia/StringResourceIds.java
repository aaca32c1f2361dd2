/*
 * Maps string names to int identifiers held in public static fields of one abstract class, with no
 * methods and no instance state. Values rise strictly from each line to the next, so no two fields
 * share a value. The smallest is 2131820544 on __picker_all_image and the largest is 2131821257 on
 * yoda_voice_verify_user_guide. Fields sharing a name prefix sit together in runs of consecutive
 * values, with jumps between some runs. No field is final, so none is a compile-time constant:
 * each use reads the field at run time, and an assignment anywhere changes the value every later
 * reader sees.
 */
package com.sankuai.gn.android.intermedia;

/**
 * Declared abstract, so new StringResourceIds() does not compile. No constructor is written, only
 * the implicit one exists, and every member is static and reached through the class name.
 */
public abstract class StringResourceIds
{
    /**
     * The __picker_ run holds sixteen fields, 2131820544 through 2131820559, each exactly one
     * above the one before. The count checks as 2131820559 − 2131820544 + 1 = 16. The lowest value
     * in the class opens this run.
     */
    public static int __picker_all_image = 2131820544;
    public static int __picker_all_image_and_video = 2131820545;
    public static int __picker_all_video = 2131820546;
    public static int __picker_cancel = 2131820547;
    /**
     * Related names hold separate values. __picker_done is 2131820548 and
     * __picker_done_with_count, on the next line, is 2131820549, so choosing one field never
     * yields the other's value.
     */
    public static int __picker_done = 2131820548;
    public static int __picker_done_with_count = 2131820549;
    public static int __picker_full_size = 2131820550;
    public static int __picker_image_count = 2131820551;
    public static int __picker_image_index = 2131820552;
    public static int __picker_need_camera_permission = 2131820553;
    public static int __picker_need_storage_permission = 2131820554;
    public static int __picker_over_max_count_tips = 2131820555;
    public static int __picker_title = 2131820556;
    public static int __picker_title_video = 2131820557;
    public static int __picker_unknown_error = 2131820558;
    /**
     * __picker_yes closes its run at 2131820559. The next field, allow, jumps to 2131820587, a
     * step of 28 rather than 1, so values stay ordered but are not dense across prefixes.
     */
    public static int __picker_yes = 2131820559;
    /**
     * allow is 2131820587, knb_allow is 2131820712 and titans_allow is 2131821100. The three
     * similar names never compare equal as ints, and replacing one with another changes the
     * identifier passed on.
     */
    public static int allow = 2131820587;
    public static int app_name = 2131820589;
    /**
     * cancel is 2131820597. passport_cancel is 2131820877, titans_cancel is 2131821101 and
     * yoda_dialog_cancel is 2131821152. Each of the four is its own value, even though the names
     * overlap.
     */
    public static int cancel = 2131820597;
    /**
     * Between cancel_collect at 2131820598 and collect_success at 2131820601 the values step by 3.
     * Between cancel and cancel_collect, at 2131820597 and 2131820598, no integer is free for a
     * field placed in that position.
     */
    public static int cancel_collect = 2131820598;
    public static int collect_success = 2131820601;
    /**
     * The commonutil_ run holds 25 fields, 2131820602 through 2131820626, one apart throughout.
     * The count checks as 2131820626 − 2131820602 + 1 = 25.
     */
    public static int commonutil_aftertomorrow = 2131820602;
    public static int commonutil_complete = 2131820603;
    public static int commonutil_confirm = 2131820604;
    public static int commonutil_data_loading = 2131820605;
    public static int commonutil_day = 2131820606;
    /**
     * Weekday fields take their values in list order, not calendar order: friday 2131820607,
     * monday 2131820612, saturday 2131820615, sunday 2131820617, thursday 2131820618, tuesday
     * 2131820621, wednesday 2131820622. Adding a fixed offset to one weekday's value therefore
     * does not give the next day's.
     */
    public static int commonutil_friday = 2131820607;
    public static int commonutil_hour = 2131820608;
    /**
     * commonutil_hour (2131820608) and commonutil_hr (2131820609) are separate fields, and so are
     * commonutil_min (2131820610) and commonutil_minute (2131820611). Each pair differs in value
     * by one.
     */
    public static int commonutil_hr = 2131820609;
    public static int commonutil_min = 2131820610;
    public static int commonutil_minute = 2131820611;
    public static int commonutil_monday = 2131820612;
    public static int commonutil_month = 2131820613;
    public static int commonutil_noupdatelasttime = 2131820614;
    public static int commonutil_saturday = 2131820615;
    public static int commonutil_second = 2131820616;
    public static int commonutil_sunday = 2131820617;
    public static int commonutil_thursday = 2131820618;
    public static int commonutil_today = 2131820619;
    public static int commonutil_tomorrow = 2131820620;
    public static int commonutil_tuesday = 2131820621;
    public static int commonutil_wednesday = 2131820622;
    public static int commonutil_week = 2131820623;
    public static int commonutil_year = 2131820624;
    public static int commonutil_yesterday = 2131820625;
    /**
     * commonutil_zhou ends the run at 2131820626. default_error_message follows at 2131820628, so
     * the value 2131820627 belongs to no field in this class.
     */
    public static int commonutil_zhou = 2131820626;
    /**
     * default_error_message is 2131820628 and titans_default_error_message is 2131821107. The
     * similar names carry different values.
     */
    public static int default_error_message = 2131820628;
    /**
     * From 2131820630 to 2131820640, eleven values run without a break across three prefixes: the
     * four dev_switch_test_env fields (630–633), dialog_title_tips (634) and six download_ fields
     * (635–640).
     */
    public static int dev_switch_test_env = 2131820630;
    public static int dev_switch_test_env_fail = 2131820631;
    public static int dev_switch_test_env_success = 2131820632;
    public static int dev_switch_test_env_url_fail = 2131820633;
    /**
     * dialog_title_tips is 2131820634, while titans_dialog_title_tips is 2131821108 and yoda has
     * no field of that name. A lookup by prefix must use the exact field.
     */
    public static int dialog_title_tips = 2131820634;
    public static int download_downloading = 2131820635;
    public static int download_failed = 2131820636;
    public static int download_pause = 2131820637;
    public static int download_success = 2131820638;
    public static int download_waiting = 2131820639;
    /**
     * download_waiting (2131820639) and download_waiting_wifi (2131820640) are adjacent but
     * distinct. Neither field is derived from the other.
     */
    public static int download_waiting_wifi = 2131820640;
    /**
     * file_chooser jumps to 2131820697, a step of 57 from download_waiting_wifi. The three chooser
     * names lie far apart: file_chooser 2131820697, image_chooser 2131820706, video_chooser
     * 2131821138. Their titans_ counterparts are 2131821115, 2131821116 and 2131821130.
     */
    public static int file_chooser = 2131820697;
    public static int go_settings = 2131820698;
    public static int image_chooser = 2131820706;
    /**
     * The knb_ run holds 32 fields, 2131820709 through 2131820740, one apart. The count checks as
     * 2131820740 − 2131820709 + 1 = 32.
     */
    public static int knb_access_forbidden = 2131820709;
    public static int knb_accessibility_content_back = 2131820710;
    public static int knb_accessibility_content_close = 2131820711;
    public static int knb_allow = 2131820712;
    /**
     * knb_can_not_connect_network is 2131820713, while titans_mt_can_not_connect_network is
     * 2131821118. The two differ by 405, so they are not interchangeable.
     */
    public static int knb_can_not_connect_network = 2131820713;
    public static int knb_can_not_save_pic = 2131820714;
    public static int knb_debug_save_to_clip = 2131820715;
    public static int knb_debug_title = 2131820716;
    public static int knb_download_ensure = 2131820717;
    public static int knb_download_fail_text = 2131820718;
    public static int knb_download_file = 2131820719;
    public static int knb_download_forbidden = 2131820720;
    public static int knb_download_size = 2131820721;
    public static int knb_download_unknown = 2131820722;
    /**
     * knb_loading is 2131820723, passport_loading is 2131820943 and titans_loading is 2131821117.
     * Three separate identifiers share the same suffix.
     */
    public static int knb_loading = 2131820723;
    /**
     * knb_not_allow (2131820724) lies twelve above knb_allow (2131820712). The distance comes only
     * from list position and is not a relation the code enforces.
     */
    public static int knb_not_allow = 2131820724;
    public static int knb_not_find_event = 2131820725;
    public static int knb_not_install_meituan = 2131820726;
    public static int knb_not_install_message = 2131820727;
    public static int knb_offline_debug = 2131820728;
    public static int knb_offline_global = 2131820729;
    public static int knb_offline_global_switch = 2131820730;
    public static int knb_please_ensure_permission = 2131820731;
    public static int knb_reminder = 2131820732;
    public static int knb_request_permission = 2131820733;
    public static int knb_retry = 2131820734;
    public static int knb_retry_network = 2131820735;
    public static int knb_save_failed = 2131820736;
    public static int knb_save_success = 2131820737;
    public static int knb_sure = 2131820738;
    public static int knb_whether_access_location = 2131820739;
    public static int knb_whether_allow_cur_page = 2131820740;
    /**
     * no_webview_install at 2131820799 follows knb_whether_allow_cur_page at 2131820740, a step of
     * 59. After it come not_allow (2131820800) and not_now (2131820801).
     */
    public static int no_webview_install = 2131820799;
    public static int not_allow = 2131820800;
    public static int not_now = 2131820801;
    /**
     * open_gps_message is 2131820803, two above not_now, so 2131820802 is held by no field here.
     */
    public static int open_gps_message = 2131820803;
    /**
     * The passport_ run holds 263 fields, 2131820804 through 2131821066, each one above the last.
     * That is the longest unbroken run of a single prefix in the class: 2131821066 − 2131820804 +
     * 1 = 263.
     */
    public static int passport_accessibility_actionbar_back = 2131820804;
    public static int passport_accessibility_actionbar_close = 2131820805;
    public static int passport_accessibility_button = 2131820806;
    public static int passport_accessibility_china_mobile_certification_service_terms = 2131820807;
    /**
     * Fields whose names end in _url or _uri are still plain int identifiers, not text.
     * passport_accessibility_china_mobile_certification_service_terms_url is 2131820808, one above
     * its unsuffixed neighbour at 2131820807.
     */
    public static int passport_accessibility_china_mobile_certification_service_terms_url = 2131820808;
    public static int passport_accessibility_china_telecom_tianyi_account_service_terms = 2131820809;
    public static int passport_accessibility_china_telecom_tianyi_account_service_terms_url = 2131820810;
    public static int passport_accessibility_china_unicom_unified_certification_service_terms = 2131820811;
    public static int passport_accessibility_china_unicom_unified_certification_service_terms_url = 2131820812;
    public static int passport_accessibility_clear_textview = 2131820813;
    public static int passport_accessibility_clear_textview_clear_password = 2131820814;
    public static int passport_accessibility_clear_textview_clear_phone_no = 2131820815;
    public static int passport_accessibility_clear_textview_clear_verification_code = 2131820816;
    public static int passport_accessibility_close = 2131820817;
    public static int passport_accessibility_meituan_user_agreement = 2131820818;
    public static int passport_accessibility_meituan_user_agreement_url = 2131820819;
    public static int passport_accessibility_open = 2131820820;
    /**
     * passport_accessibility_passpword_not_input keeps its spelling as it stands. Code referring
     * to it must use that exact name to reach 2131820821.
     */
    public static int passport_accessibility_passpword_not_input = 2131820821;
    public static int passport_accessibility_phone_number_long_than_specification_length = 2131820822;
    public static int passport_accessibility_phone_number_short_than_specification_length = 2131820823;
    public static int passport_accessibility_privacy_policy = 2131820824;
    public static int passport_accessibility_privacy_policy_url = 2131820825;
    public static int passport_accessibility_pwd_eye_hide_pwd = 2131820826;
    public static int passport_accessibility_pwd_eye_show_pwd = 2131820827;
    public static int passport_accessibility_verificationcode_not_input = 2131820828;
    public static int passport_account = 2131820829;
    public static int passport_account_cannot_login = 2131820830;
    public static int passport_account_cannot_login_solution_tips = 2131820831;
    public static int passport_account_login = 2131820832;
    public static int passport_account_tip = 2131820833;
    public static int passport_account_voice_code = 2131820834;
    public static int passport_agree_login = 2131820835;
    public static int passport_app_name = 2131820836;
    public static int passport_auto_sign_up_tips = 2131820837;
    public static int passport_bind_already_binded_by_others = 2131820838;
    public static int passport_bind_already_registered = 2131820839;
    public static int passport_bind_another_phone = 2131820840;
    public static int passport_bind_completed = 2131820841;
    /**
     * passport_bind_confirm_type_1_tip (2131820842) and passport_bind_confirm_type_2_tip
     * (2131820843) are one apart. The digit in the name has no arithmetic tie to the value.
     */
    public static int passport_bind_confirm_type_1_tip = 2131820842;
    public static int passport_bind_confirm_type_2_tip = 2131820843;
    public static int passport_bind_continue_login = 2131820844;
    public static int passport_bind_continue_tip_login_not_complete = 2131820845;
    public static int passport_bind_continue_wait_dynamic_code = 2131820846;
    public static int passport_bind_never_register = 2131820847;
    public static int passport_bind_phone = 2131820848;
    public static int passport_bind_phone_china_mobile_term_agreed = 2131820849;
    public static int passport_bind_phone_china_telecom_term_agreed = 2131820850;
    public static int passport_bind_phone_china_unicom_term_agreed = 2131820851;
    public static int passport_bind_phone_error_dialog_agree_btn = 2131820852;
    public static int passport_bind_phone_error_dialog_message = 2131820853;
    public static int passport_bind_phone_failed = 2131820854;
    public static int passport_bind_phone_get_real_phone_network_error = 2131820855;
    public static int passport_bind_phone_operator_login = 2131820856;
    public static int passport_bind_phone_other = 2131820857;
    public static int passport_bind_phone_retain_dialog_cancel_btn = 2131820858;
    public static int passport_bind_phone_retain_dialog_content = 2131820859;
    public static int passport_bind_phone_retain_dialog_content_v2 = 2131820860;
    public static int passport_bind_phone_subtitle = 2131820861;
    public static int passport_bind_phone_tip = 2131820862;
    public static int passport_bind_phone_title = 2131820863;
    public static int passport_bind_quit = 2131820864;
    public static int passport_bind_success = 2131820865;
    public static int passport_bindmobile_enter_code = 2131820866;
    /**
     * passport_bindmobile_message_send is 2131820867 and passport_message_send is 2131820967,
     * exactly 100 apart. That follows from list position, not from any rule.
     */
    public static int passport_bindmobile_message_send = 2131820867;
    public static int passport_bindmobile_retrieve_code = 2131820868;
    public static int passport_bindmobile_retrieve_verify_code = 2131820869;
    /**
     * passport_bindmobile_retry_delay_certain_seconds (2131820870) is distinct from
     * passport_retry_delay_certain_seconds (2131821033). Both fields exist, and they differ by
     * 163.
     */
    public static int passport_bindmobile_retry_delay_certain_seconds = 2131820870;
    public static int passport_bindmobile_tip = 2131820871;
    public static int passport_bottom_dialog_dynamic_code = 2131820872;
    public static int passport_bottom_dialog_listen_voice_code = 2131820873;
    public static int passport_call_kf = 2131820874;
    public static int passport_camera_permission_denied_msg = 2131820875;
    public static int passport_can_receiver_sms = 2131820876;
    /**
     * passport_cancel at 2131820877 is separate from the unprefixed cancel at 2131820597, even
     * though the names differ only by the prefix.
     */
    public static int passport_cancel = 2131820877;
    public static int passport_cancel_crop_picture = 2131820878;
    public static int passport_cancel_select_photo = 2131820879;
    public static int passport_cancel_take_picture = 2131820880;
    public static int passport_china_mobile_login_tip = 2131820881;
    public static int passport_china_mobile_term_agreed = 2131820882;
    public static int passport_china_telecom_login_tip = 2131820883;
    public static int passport_china_telecom_term_agreed = 2131820884;
    public static int passport_china_unicom_term_agreed = 2131820885;
    public static int passport_choose_country_code_url = 2131820886;
    public static int passport_code = 2131820887;
    public static int passport_code_tip = 2131820888;
    public static int passport_common_china_mobile_term_agreed = 2131820889;
    public static int passport_common_china_telecom_term_agreed = 2131820890;
    public static int passport_common_china_unicom_term_agreed = 2131820891;
    public static int passport_confirm = 2131820892;
    public static int passport_confirm_title = 2131820893;
    public static int passport_confirm_toast = 2131820894;
    public static int passport_continue = 2131820895;
    /**
     * passport_default_country_code holds 2131820896, an identifier for a string rather than a
     * country code itself. Arithmetic on it gives no meaningful code.
     */
    public static int passport_default_country_code = 2131820896;
    public static int passport_detect_account_anomaly_locked = 2131820897;
    public static int passport_device_donot_support_phone_call = 2131820898;
    public static int passport_dynamic_login = 2131820899;
    public static int passport_dynamic_login_recommend = 2131820900;
    public static int passport_elder_agree = 2131820901;
    public static int passport_elder_bind_phone_tip = 2131820902;
    public static int passport_elder_index_tips = 2131820903;
    public static int passport_elder_mobile_term_agreed = 2131820904;
    public static int passport_elder_reject = 2131820905;
    public static int passport_elder_sms_send_too_frequently = 2131820906;
    public static int passport_elder_sms_will_send_to_mobile = 2131820907;
    public static int passport_elder_telecom_term_agreed = 2131820908;
    public static int passport_elder_unicom_term_agreed = 2131820909;
    public static int passport_enter_code = 2131820910;
    public static int passport_enter_password = 2131820911;
    public static int passport_failed_to_open_camera = 2131820912;
    public static int passport_forget_password_tip = 2131820913;
    public static int passport_goto_unlock = 2131820914;
    public static int passport_group_gallery_not_found = 2131820915;
    public static int passport_group_permission_btn_cancel = 2131820916;
    public static int passport_group_permission_btn_ok = 2131820917;
    /**
     * passport_help_url (2131820918) and passport_service_phone_uri (2131821039) are identifiers
     * like every other field here. Text must be obtained by resolving the int elsewhere.
     */
    public static int passport_help_url = 2131820918;
    public static int passport_identify_confirm_signup_tips_new = 2131820919;
    public static int passport_identity_verification_had_confirmed_account_msg = 2131820920;
    public static int passport_identity_verification_is_me = 2131820921;
    public static int passport_identity_verification_nickname = 2131820922;
    public static int passport_identity_verification_not_me = 2131820923;
    public static int passport_identity_verification_property_message_confirm_btn = 2131820924;
    public static int passport_identity_verification_property_message_title = 2131820925;
    public static int passport_identity_verification_property_reason_known = 2131820926;
    public static int passport_identity_verification_property_reason_title = 2131820927;
    public static int passport_identity_verification_question_content = 2131820928;
    public static int passport_identity_verification_question_content_v2 = 2131820929;
    public static int passport_identity_verification_realname = 2131820930;
    public static int passport_identity_verification_register_new_account = 2131820931;
    public static int passport_identity_verification_register_time = 2131820932;
    public static int passport_identity_verification_sign_up_confirm_btn = 2131820933;
    public static int passport_identity_verification_sign_up_content = 2131820934;
    public static int passport_identity_verification_sign_up_title = 2131820935;
    public static int passport_identity_verification_suggestion_content = 2131820936;
    public static int passport_identity_verification_to_check_account_msg = 2131820937;
    /**
     * passport_index_tips is 2131820938, while passport_elder_index_tips is 2131820903. The elder_
     * variants sit earlier in the list, so a variant's value is not near its plain counterpart.
     */
    public static int passport_index_tips = 2131820938;
    public static int passport_index_wechat_error = 2131820939;
    public static int passport_input_dynamic_code = 2131820940;
    public static int passport_known = 2131820941;
    public static int passport_listen_voice_code = 2131820942;
    public static int passport_loading = 2131820943;
    public static int passport_login = 2131820944;
    public static int passport_login_failed_please_retry = 2131820945;
    public static int passport_login_loading = 2131820946;
    public static int passport_login_other = 2131820947;
    public static int passport_login_privacy_agreement_agreed = 2131820948;
    public static int passport_login_privacy_agreement_agreed_china_unicom = 2131820949;
    public static int passport_login_privacy_agreement_agreed_chinamobile = 2131820950;
    public static int passport_login_privacy_agreement_agreed_telecom = 2131820951;
    public static int passport_login_privacy_common_dialog = 2131820952;
    public static int passport_login_question = 2131820953;
    public static int passport_login_term_agreed = 2131820954;
    public static int passport_login_term_agreed_elder = 2131820955;
    public static int passport_login_term_agreed_outer = 2131820956;
    public static int passport_login_tips_system_clock_error = 2131820957;
    public static int passport_login_tips_traffic_limit = 2131820958;
    public static int passport_login_type_login = 2131820959;
    public static int passport_login_type_operator = 2131820960;
    public static int passport_login_type_phone = 2131820961;
    public static int passport_login_type_qq = 2131820962;
    public static int passport_login_type_wechat = 2131820963;
    public static int passport_login_unlock_fail = 2131820964;
    public static int passport_login_with_other_account_or_register = 2131820965;
    public static int passport_menu_help = 2131820966;
    public static int passport_message_send = 2131820967;
    public static int passport_mobile_get_verify_code = 2131820968;
    public static int passport_mobile_login_tips = 2131820969;
    public static int passport_mobile_login_tips_elder = 2131820970;
    public static int passport_mobile_not_in_use = 2131820971;
    public static int passport_mobile_register_tips = 2131820972;
    public static int passport_network_error = 2131820973;
    public static int passport_network_timeout = 2131820974;
    public static int passport_no_camera_permission = 2131820975;
    public static int passport_no_read_photo_gallery_permission = 2131820976;
    public static int passport_oauth_login = 2131820977;
    public static int passport_operator_other_login = 2131820978;
    public static int passport_page_bind_phone_label_china_mobile = 2131820979;
    public static int passport_page_bind_phone_label_dynamic = 2131820980;
    public static int passport_page_bind_phone_label_dynamic_verify = 2131820981;
    public static int passport_page_elder_login_label_account_password = 2131820982;
    public static int passport_page_elder_login_label_china_mobile = 2131820983;
    public static int passport_page_elder_login_label_dynamic_account = 2131820984;
    public static int passport_page_elder_login_label_dynamic_verify = 2131820985;
    public static int passport_page_login_label_account_password = 2131820986;
    public static int passport_page_login_label_china_mobile = 2131820987;
    public static int passport_page_login_label_china_mobile_outer = 2131820988;
    public static int passport_page_login_label_dynamic_account = 2131820989;
    public static int passport_page_login_label_dynamic_account_outer = 2131820990;
    public static int passport_page_login_label_dynamic_verify = 2131820991;
    public static int passport_page_login_label_loading_page = 2131820992;
    public static int passport_page_login_label_recommend_login = 2131820993;
    /**
     * passport_password (2131820994) and passport_password_login (2131820995) are adjacent yet
     * distinct, as are other pairs where one name extends another.
     */
    public static int passport_password = 2131820994;
    public static int passport_password_login = 2131820995;
    public static int passport_phone_call = 2131820996;
    public static int passport_pic_processing = 2131820997;
    public static int passport_pic_too_large = 2131820998;
    public static int passport_please_call_kf = 2131820999;
    public static int passport_please_enter_phone = 2131821000;
    public static int passport_plus_sign = 2131821001;
    public static int passport_portrait_abnormal = 2131821002;
    public static int passport_privacy_dialog_title = 2131821003;
    public static int passport_recommend_dialog_bind = 2131821004;
    public static int passport_recommend_dialog_bind_already = 2131821005;
    public static int passport_recommend_dialog_negative = 2131821006;
    public static int passport_recommend_dialog_positive = 2131821007;
    public static int passport_recommend_dialog_wechat_qq_fail_prefix = 2131821008;
    public static int passport_recommend_dynamic_login_tip = 2131821009;
    public static int passport_recommend_login_other_login_methods = 2131821010;
    public static int passport_recommend_login_other_login_methods_while_server_error = 2131821011;
    public static int passport_recommend_login_term = 2131821012;
    public static int passport_recommend_login_try_dynamic_login = 2131821013;
    public static int passport_recommend_mobile_login = 2131821014;
    public static int passport_recommend_mobile_term = 2131821015;
    public static int passport_recommend_telecom_term = 2131821016;
    public static int passport_recommend_tencent_login = 2131821017;
    public static int passport_recommend_unicom_term = 2131821018;
    public static int passport_recommend_weixin_login = 2131821019;
    public static int passport_registering = 2131821020;
    public static int passport_reject_login = 2131821021;
    public static int passport_reopen_cancel = 2131821022;
    public static int passport_reopen_confirm = 2131821023;
    public static int passport_reopen_confirm_message = 2131821024;
    public static int passport_reopen_loading = 2131821025;
    public static int passport_reopen_silent_period = 2131821026;
    public static int passport_resend = 2131821027;
    public static int passport_resend_dynamic_code = 2131821028;
    public static int passport_retrieve_code = 2131821029;
    public static int passport_retrieve_password = 2131821030;
    public static int passport_retrieve_verify_code = 2131821031;
    /**
     * passport_retry_after_certain_seconds is 2131821032 and passport_retry_delay_certain_seconds
     * is 2131821033. The two similar names are separate fields one apart.
     */
    public static int passport_retry_after_certain_seconds = 2131821032;
    public static int passport_retry_delay_certain_seconds = 2131821033;
    public static int passport_retry_retrieve_code = 2131821034;
    public static int passport_retry_retrieve_code_countdown_tip = 2131821035;
    public static int passport_retry_retrieve_code_tip = 2131821036;
    public static int passport_send_dynamic_code = 2131821037;
    public static int passport_service_phone_time = 2131821038;
    public static int passport_service_phone_uri = 2131821039;
    public static int passport_signup_failed_please_retry = 2131821040;
    public static int passport_signup_loading = 2131821041;
    public static int passport_sms_code_error = 2131821042;
    public static int passport_sms_code_timeout = 2131821043;
    public static int passport_sms_login = 2131821044;
    /**
     * passport_sms_send_fail (2131821045) and passport_sms_send_failue (2131821046) differ by one
     * letter in the name and by one in value. Choosing either by spelling gives a different
     * identifier.
     */
    public static int passport_sms_send_fail = 2131821045;
    public static int passport_sms_send_failue = 2131821046;
    public static int passport_sms_send_too_frequently = 2131821047;
    public static int passport_sms_will_send_to_mobile = 2131821048;
    public static int passport_tip = 2131821049;
    public static int passport_tips_io_error = 2131821050;
    public static int passport_title_identify_confirm = 2131821051;
    public static int passport_token_invalid_please_relogin = 2131821052;
    public static int passport_unbind_not_used = 2131821053;
    public static int passport_unicom_login_tip = 2131821054;
    public static int passport_unlock_402_msg = 2131821055;
    public static int passport_unlock_404_click = 2131821056;
    public static int passport_unlock_404_msg = 2131821057;
    public static int passport_unlock_goto_login = 2131821058;
    public static int passport_upload_user_profile_photo_loading = 2131821059;
    public static int passport_voice_call_phone_now = 2131821060;
    /**
     * passport_voice_code_has_send (2131821061) and passport_voice_code_has_send1 (2131821062) are
     * two fields. The trailing 1 is part of the name, not an index into a list.
     */
    public static int passport_voice_code_has_send = 2131821061;
    public static int passport_voice_code_has_send1 = 2131821062;
    public static int passport_voice_get_confirm_code = 2131821063;
    public static int passport_voice_send_fail = 2131821064;
    public static int passport_voice_tips = 2131821065;
    /**
     * passport_welcome_login ends the passport_ run at 2131821066, and the permissionner_ run
     * starts at 2131821067 with no step. Values from 2131820804 through 2131821082 are therefore
     * unbroken across both prefixes, 279 in all.
     */
    public static int passport_welcome_login = 2131821066;
    /**
     * The permissionner_ run holds eight body/title pairs, 2131821067 through 2131821082. In each
     * of the eight pairs the title value is the body value plus one: activity 1067/1068, calender
     * 1069/1070, and so on up to storage 1081/1082.
     */
    public static int permissionner_activity_body = 2131821067;
    public static int permissionner_activity_title = 2131821068;
    public static int permissionner_calender_body = 2131821069;
    public static int permissionner_calender_title = 2131821070;
    public static int permissionner_camera_body = 2131821071;
    public static int permissionner_camera_title = 2131821072;
    public static int permissionner_contacts_body = 2131821073;
    public static int permissionner_contacts_title = 2131821074;
    public static int permissionner_location_body = 2131821075;
    public static int permissionner_location_title = 2131821076;
    public static int permissionner_microphone_body = 2131821077;
    public static int permissionner_microphone_title = 2131821078;
    public static int permissionner_phone_body = 2131821079;
    public static int permissionner_phone_title = 2131821080;
    public static int permissionner_storage_body = 2131821081;
    public static int permissionner_storage_title = 2131821082;
    /**
     * save_picture_to_album (2131821087) is five above permissionner_storage_title, and
     * titans_save_picture_to_album is 2131821126. The plain and titans_ names map to different
     * values.
     */
    public static int save_picture_to_album = 2131821087;
    /**
     * service_unavailable is 2131821090 and titans_service_unavailable is 2131821128, so the two
     * are not interchangeable.
     */
    public static int service_unavailable = 2131821090;
    /**
     * tips at 2131821099 is followed directly by titans_allow at 2131821100, with no step between
     * the prefixes.
     */
    public static int tips = 2131821099;
    /**
     * The titans_ run holds 35 fields, 2131821100 through 2131821134. The count checks as
     * 2131821134 − 2131821100 + 1 = 35.
     */
    public static int titans_allow = 2131821100;
    public static int titans_cancel = 2131821101;
    public static int titans_container_error_back = 2131821102;
    public static int titans_container_error_msg = 2131821103;
    public static int titans_container_error_title = 2131821104;
    public static int titans_debug_save_to_clip = 2131821105;
    public static int titans_debug_save_to_clip_error = 2131821106;
    public static int titans_default_error_message = 2131821107;
    public static int titans_dialog_title_tips = 2131821108;
    public static int titans_download_ensure = 2131821109;
    public static int titans_download_fail_text = 2131821110;
    public static int titans_download_file = 2131821111;
    public static int titans_download_forbidden = 2131821112;
    public static int titans_download_size = 2131821113;
    public static int titans_download_unknown = 2131821114;
    public static int titans_file_chooser = 2131821115;
    public static int titans_image_chooser = 2131821116;
    public static int titans_loading = 2131821117;
    /**
     * The three titans_mt_ fields occupy 2131821118–2131821120 inside the titans_ run. The longer
     * prefix does not give them a run of their own.
     */
    public static int titans_mt_can_not_connect_network = 2131821118;
    public static int titans_mt_retry = 2131821119;
    public static int titans_mt_retry_network = 2131821120;
    public static int titans_not_allow = 2131821121;
    public static int titans_not_install_meituan = 2131821122;
    public static int titans_please_ensure_permission = 2131821123;
    public static int titans_reminder = 2131821124;
    public static int titans_save_failed = 2131821125;
    public static int titans_save_picture_to_album = 2131821126;
    public static int titans_save_success = 2131821127;
    public static int titans_service_unavailable = 2131821128;
    public static int titans_sure = 2131821129;
    public static int titans_video_chooser = 2131821130;
    public static int titans_web_error_msg = 2131821131;
    public static int titans_web_error_title = 2131821132;
    /**
     * titans_webview_search_hint (2131821133) and webview_search_hint (2131821139) are six apart.
     * Both exist, and each must be referenced by its own name.
     */
    public static int titans_webview_search_hint = 2131821133;
    public static int titans_whether_access_location = 2131821134;
    /**
     * update_download_timeout at 2131821137 is three above titans_whether_access_location.
     * video_chooser (2131821138), webview_search_hint (2131821139) and the yoda_ run from
     * 2131821140 then follow without a break.
     */
    public static int update_download_timeout = 2131821137;
    public static int video_chooser = 2131821138;
    public static int webview_search_hint = 2131821139;
    /**
     * The yoda_ run holds 118 fields, 2131821140 through 2131821257, each one above the last. The
     * count checks as 2131821257 − 2131821140 + 1 = 118.
     */
    public static int yoda_account_secure_tip = 2131821140;
    public static int yoda_business_time_out_error = 2131821141;
    public static int yoda_choose_another_verify = 2131821142;
    /**
     * yoda_common_dialog_confirm_button (2131821143) and yoda_dialog_confirm (2131821153) are two
     * fields with overlapping names and values ten apart.
     */
    public static int yoda_common_dialog_confirm_button = 2131821143;
    public static int yoda_common_dialog_content = 2131821144;
    public static int yoda_common_dialog_negative_button = 2131821145;
    public static int yoda_confirmlist_tips1 = 2131821146;
    public static int yoda_confirmlist_tips2 = 2131821147;
    public static int yoda_contact_customer_services = 2131821148;
    public static int yoda_context_error = 2131821149;
    public static int yoda_data_parse_error = 2131821150;
    public static int yoda_default_page_title = 2131821151;
    public static int yoda_dialog_cancel = 2131821152;
    public static int yoda_dialog_confirm = 2131821153;
    public static int yoda_error_net = 2131821154;
    public static int yoda_error_parse = 2131821155;
    public static int yoda_face_common_waiting_message = 2131821156;
    public static int yoda_face_config_param_error = 2131821157;
    public static int yoda_face_detection_result_param_error = 2131821158;
    public static int yoda_face_faq_title = 2131821159;
    public static int yoda_face_image_upload_error = 2131821160;
    public static int yoda_face_protocol = 2131821161;
    public static int yoda_face_start_verify_btn_not_provision_content_des = 2131821162;
    public static int yoda_face_stay_dialog_title = 2131821163;
    /**
     * yoda_face_verify_blink_tip is 2131821164, but yoda_face_with_mask_verify_blink_tip is
     * 2131821204, 40 above. The four with_mask fields form their own adjacent block, away from
     * their counterparts.
     */
    public static int yoda_face_verify_blink_tip = 2131821164;
    public static int yoda_face_verify_bubble_tip_checked_content_des = 2131821165;
    public static int yoda_face_verify_bubble_tip_not_check_content_des = 2131821166;
    public static int yoda_face_verify_camera_error = 2131821167;
    public static int yoda_face_verify_error_def_tips = 2131821168;
    public static int yoda_face_verify_error_tips = 2131821169;
    public static int yoda_face_verify_exit = 2131821170;
    public static int yoda_face_verify_face_blur = 2131821171;
    public static int yoda_face_verify_face_eye_close = 2131821172;
    public static int yoda_face_verify_face_is_blocking = 2131821173;
    public static int yoda_face_verify_face_not_detect = 2131821174;
    public static int yoda_face_verify_face_too_big = 2131821175;
    public static int yoda_face_verify_face_too_small = 2131821176;
    public static int yoda_face_verify_face_unusual_light = 2131821177;
    public static int yoda_face_verify_fail_tips = 2131821178;
    public static int yoda_face_verify_faq_default_text = 2131821179;
    public static int yoda_face_verify_help = 2131821180;
    public static int yoda_face_verify_image_upload_fail_message = 2131821181;
    public static int yoda_face_verify_open_mouth_tip = 2131821182;
    public static int yoda_face_verify_over_time_message = 2131821183;
    public static int yoda_face_verify_over_time_title = 2131821184;
    public static int yoda_face_verify_permission_request_message = 2131821185;
    public static int yoda_face_verify_permission_request_negative_text = 2131821186;
    public static int yoda_face_verify_permission_request_positive_text = 2131821187;
    public static int yoda_face_verify_permission_request_title = 2131821188;
    public static int yoda_face_verify_ray_face_handling = 2131821189;
    public static int yoda_face_verify_ray_face_start = 2131821190;
    public static int yoda_face_verify_ray_face_waiting = 2131821191;
    public static int yoda_face_verify_retry = 2131821192;
    public static int yoda_face_verify_source_load_error = 2131821193;
    public static int yoda_face_verify_start = 2131821194;
    public static int yoda_face_verify_start_content_des = 2131821195;
    public static int yoda_face_verify_swivel_head_tip = 2131821196;
    /**
     * yoda_face_verify_tips1 (2131821197) and yoda_face_verify_tips2 (2131821198) are adjacent.
     * yoda_voice_verify_tips1 is 2131821256, so like-suffixed names under other prefixes do not
     * line up.
     */
    public static int yoda_face_verify_tips1 = 2131821197;
    public static int yoda_face_verify_tips2 = 2131821198;
    public static int yoda_face_verify_tips_icon_content_des = 2131821199;
    public static int yoda_face_verify_unknown_error = 2131821200;
    public static int yoda_face_verify_up_head_tip = 2131821201;
    public static int yoda_face_verify_user_protocol_content_des = 2131821202;
    public static int yoda_face_verify_waiting_message = 2131821203;
    /**
     * The with_mask block runs 2131821204–2131821207 for blink, open mouth, swivel head and up
     * head. Their plain counterparts are 2131821164, 2131821182, 2131821196 and 2131821201, so no
     * single offset maps one set onto the other.
     */
    public static int yoda_face_with_mask_verify_blink_tip = 2131821204;
    public static int yoda_face_with_mask_verify_open_mouth_tip = 2131821205;
    public static int yoda_face_with_mask_verify_swivel_head_tip = 2131821206;
    public static int yoda_face_with_mask_verify_up_head_tip = 2131821207;
    public static int yoda_get_bitmap_failed = 2131821208;
    public static int yoda_h5_bridge_error = 2131821209;
    public static int yoda_info_error_tips = 2131821210;
    public static int yoda_net_check_error_tips = 2131821211;
    public static int yoda_net_check_error_tips2 = 2131821212;
    public static int yoda_network_error = 2131821213;
    public static int yoda_next_step = 2131821214;
    public static int yoda_page_data_tips1 = 2131821215;
    public static int yoda_pop_menu_change_verify_list = 2131821216;
    public static int yoda_pop_menu_faq = 2131821217;
    public static int yoda_quit_and_retry = 2131821218;
    public static int yoda_third_party_btn_content_des = 2131821219;
    public static int yoda_third_party_verify_app_not_installed = 2131821220;
    public static int yoda_third_party_verify_content = 2131821221;
    public static int yoda_third_party_verify_content_des = 2131821222;
    public static int yoda_third_party_verify_title = 2131821223;
    public static int yoda_tool_bar_more_menu_voice_tips = 2131821224;
    public static int yoda_verify = 2131821225;
    public static int yoda_verify_common_back_button = 2131821226;
    public static int yoda_verify_common_text1 = 2131821227;
    public static int yoda_verify_common_text_loading = 2131821228;
    public static int yoda_verify_failed_string = 2131821229;
    public static int yoda_verify_pass = 2131821230;
    public static int yoda_verify_success_string = 2131821231;
    public static int yoda_verify_token_time_out_error = 2131821232;
    /**
     * The eight yoda_verify_type_enum_ fields, 2131821233 through 2131821240, are plain ints
     * despite the name. Because no field here is final, none is a constant expression, and none
     * can serve as a case label in a switch.
     */
    public static int yoda_verify_type_enum_certification_face = 2131821233;
    public static int yoda_verify_type_enum_certification_operator = 2131821234;
    public static int yoda_verify_type_enum_certification_simplify = 2131821235;
    public static int yoda_verify_type_enum_certification_sms = 2131821236;
    public static int yoda_verify_type_enum_face_verify = 2131821237;
    public static int yoda_verify_type_enum_third_party_verify = 2131821238;
    public static int yoda_verify_type_enum_verify_liveness = 2131821239;
    public static int yoda_verify_type_enum_voice_verify = 2131821240;
    public static int yoda_voice_verify_error_tip = 2131821241;
    public static int yoda_voice_verify_fail_quit_message = 2131821242;
    public static int yoda_voice_verify_fail_retry_speech_message = 2131821243;
    public static int yoda_voice_verify_info_fail = 2131821244;
    public static int yoda_voice_verify_number_area = 2131821245;
    public static int yoda_voice_verify_number_updated_message = 2131821246;
    public static int yoda_voice_verify_number_updating_message = 2131821247;
    public static int yoda_voice_verify_permission_request_message = 2131821248;
    public static int yoda_voice_verify_permission_require_tips = 2131821249;
    public static int yoda_voice_verify_press_hold_button = 2131821250;
    public static int yoda_voice_verify_record_over_time = 2131821251;
    public static int yoda_voice_verify_record_short_time = 2131821252;
    public static int yoda_voice_verify_retry_message_tail = 2131821253;
    public static int yoda_voice_verify_start = 2131821254;
    public static int yoda_voice_verify_success_quit_message = 2131821255;
    public static int yoda_voice_verify_tips1 = 2131821256;
    /**
     * The last field holds 2131821257, the largest value in the class. It leaves 2147483647 −
     * 2131821257 = 15662390 below Integer.MAX_VALUE, so every value fits a signed int without
     * overflow.
     */
    public static int yoda_voice_verify_user_guide = 2131821257;
}
