/*
 * Names every string resource by an int id that Android calls such as Context.getString and
 * TextView.setText accept, so text is looked up at run time rather than written into code. Only
 * static final int constants and a private constructor appear, so the class is never instantiated
 * and has no state. Every value carries the 0x7f11 prefix, and entries are sorted by name with
 * values rising in step, so prefixes such as login_, main_ or privacy_policy_dialog_ form runs of
 * nearby ids. The constants are inlined into callers at compile time, so a changed value takes
 * effect only in code rebuilt after the change.
 */
package com.qb.camera;

public final class R$string {

    /**
     * This blocks construction, so the class serves only as a namespace for the ids below.
     */
    private R$string() {}

    /**
     * In 0x7f11001b, 0x7f is the app package, 0x11 is the type byte common to this class and
     * 0x001b, that is 27, is the entry; the six about_us_ strings take entries 27 to 32 in a row.
     */
    public static final int about_us_account_cancel_text = 0x7f11001b;
    public static final int about_us_app_update_text = 0x7f11001c;
    public static final int about_us_app_version_text = 0x7f11001d;
    public static final int about_us_login_text = 0x7f11001e;
    public static final int about_us_private_text = 0x7f11001f;
    public static final int about_us_user_private_text = 0x7f110020;
    public static final int access_name = 0x7f110021;
    public static final int account_cancel_content_text = 0x7f110022;
    public static final int account_cancel_title_text = 0x7f110023;
    public static final int app_name = 0x7f110025;
    /**
     * The beauty_ ids fill 0x7f110027 through 0x7f110034, with beauty_face_ names ahead of
     * beauty_reshape_ names because f sorts before r; beauty_suit_face_defaut closes the run.
     */
    public static final int beauty = 0x7f110027;
    public static final int beauty_face_clarity = 0x7f110028;
    public static final int beauty_face_sharpen = 0x7f110029;
    public static final int beauty_face_smooth = 0x7f11002a;
    public static final int beauty_face_whiten = 0x7f11002b;
    public static final int beauty_face_whiten_teeth = 0x7f11002c;
    public static final int beauty_reshape_eye_group = 0x7f11002d;
    public static final int beauty_reshape_face_cheek = 0x7f11002e;
    public static final int beauty_reshape_face_cut = 0x7f11002f;
    public static final int beauty_reshape_face_jaw = 0x7f110030;
    public static final int beauty_reshape_face_overall = 0x7f110031;
    public static final int beauty_reshape_mouth_group = 0x7f110032;
    public static final int beauty_reshape_nose_swing = 0x7f110033;
    public static final int beauty_suit_face_defaut = 0x7f110034;
    /**
     * buy_vip_privacy_text, text2 and text3 take the consecutive ids 0x7f11003d to 0x7f11003f, so
     * this numbered series of names maps onto neighbouring values.
     */
    public static final int buy_vip_hint_text = 0x7f11003b;
    public static final int buy_vip_not_agree_privacy_text = 0x7f11003c;
    public static final int buy_vip_privacy_text = 0x7f11003d;
    public static final int buy_vip_privacy_text2 = 0x7f11003e;
    public static final int buy_vip_privacy_text3 = 0x7f11003f;
    public static final int camera = 0x7f110040;
    public static final int cancel = 0x7f110041;
    /**
     * capture_fail, capture_ing and capture_ok sort as f, i, o and receive 0x7f110042, 0x7f110043
     * and 0x7f110044 in that order.
     */
    public static final int capture_fail = 0x7f110042;
    public static final int capture_ing = 0x7f110043;
    public static final int capture_ok = 0x7f110044;
    public static final int choose_pay_open_text = 0x7f110049;
    public static final int choose_pay_price_text = 0x7f11004a;
    public static final int choose_pay_price_text_test = 0x7f11004b;
    public static final int choose_pay_privacy_text = 0x7f11004c;
    /**
     * choose_pic_hint2_text and choose_pic_hint3_text come before choose_pic_hint_text because the
     * digits 2 and 3 (0x32, 0x33) are lower than the underscore (0x5F); to match, their ids
     * 0x7f11004e and 0x7f11004f precede 0x7f110050.
     */
    public static final int choose_pic_demo_text = 0x7f11004d;
    public static final int choose_pic_hint2_text = 0x7f11004e;
    public static final int choose_pic_hint3_text = 0x7f11004f;
    public static final int choose_pic_hint_text = 0x7f110050;
    public static final int choose_pic_no_permission_hint_text = 0x7f110051;
    public static final int choose_pic_no_permission_text = 0x7f110052;
    public static final int choose_pic_title_text = 0x7f110053;
    public static final int close = 0x7f110055;
    /**
     * The three common_network_ ids are adjacent, 0x7f110056 to 0x7f110058, and
     * common_network_error comes before common_network_error_retry because a name sorts ahead of
     * any longer name that begins with it.
     */
    public static final int common_network_error = 0x7f110056;
    public static final int common_network_error_retry = 0x7f110057;
    public static final int common_network_offline = 0x7f110058;
    public static final int compress_error_hint_text = 0x7f110059;
    public static final int download_complete_flag = 0x7f11005a;
    public static final int download_sticker = 0x7f11005b;
    public static final int download_success = 0x7f11005c;
    public static final int edit_compose_no_select_person_feature_text = 0x7f11005d;
    public static final int edit_compose_picture_load_text = 0x7f11005e;
    public static final int edit_picture_load_text = 0x7f11005f;
    public static final int edit_picture_mhzp_text = 0x7f110060;
    public static final int edit_picture_no_select_feature_text = 0x7f110061;
    public static final int edit_picture_save_text = 0x7f110062;
    public static final int effect = 0x7f110063;
    public static final int effecttype = 0x7f110064;
    public static final int empty_data_text = 0x7f110065;
    /**
     * feedback_hint_2_required follows feedback_hint_2 directly, at 0x7f11006d after 0x7f11006c,
     * and the same pairing repeats for feedback_hint_3.
     */
    public static final int feedback_hint_1 = 0x7f11006a;
    public static final int feedback_hint_1_2 = 0x7f11006b;
    public static final int feedback_hint_2 = 0x7f11006c;
    public static final int feedback_hint_2_required = 0x7f11006d;
    public static final int feedback_hint_3 = 0x7f11006e;
    public static final int feedback_hint_3_required = 0x7f11006f;
    public static final int feedback_hint_4 = 0x7f110070;
    public static final int feedback_hint_5 = 0x7f110071;
    public static final int feedback_input_mobile_num = 0x7f110072;
    /**
     * Eleven filter_ strings take the eleven consecutive values 0x7f110073 to 0x7f11007d: 0x7d
     * minus 0x73 is 10, plus one for the first entry.
     */
    public static final int filter_campan = 0x7f110073;
    public static final int filter_chalk = 0x7f110074;
    public static final int filter_cream = 0x7f110075;
    public static final int filter_gaojihui = 0x7f110076;
    public static final int filter_liangju = 0x7f110077;
    public static final int filter_lolita = 0x7f110078;
    public static final int filter_makalong = 0x7f110079;
    public static final int filter_musi = 0x7f11007a;
    public static final int filter_normal = 0x7f11007b;
    public static final int filter_oxgen = 0x7f11007c;
    public static final int filter_wuyu = 0x7f11007d;
    /**
     * After filter_wuyu at 0x7f11007d the next value is 0x7f110092, a step of 0x15 or 21 entries,
     * so adjacent names need not have adjacent ids.
     */
    public static final int home_after_text = 0x7f110092;
    public static final int home_banner_tip_text = 0x7f110093;
    public static final int home_before_text = 0x7f110094;
    public static final int home_feature_action_text = 0x7f110095;
    public static final int home_try_text = 0x7f110096;
    public static final int input_resolution = 0x7f110098;
    public static final int invalid_license_file = 0x7f110099;
    public static final int load_error_text = 0x7f11009c;
    public static final int loading_text = 0x7f11009d;
    /**
     * Within login_, login_not_agree_privacy_hint_text at 0x7f1100a4 precedes text0 to text3 at
     * 0x7f1100a5 to 0x7f1100a8 because the unsuffixed name sorts first.
     */
    public static final int login_btn_text = 0x7f11009e;
    public static final int login_get_verification_code_count_down_text = 0x7f11009f;
    public static final int login_get_verification_code_hint_text = 0x7f1100a0;
    public static final int login_input_phone_hint_text = 0x7f1100a1;
    public static final int login_input_phone_text = 0x7f1100a2;
    public static final int login_input_verification_code_hint_text = 0x7f1100a3;
    public static final int login_not_agree_privacy_hint_text = 0x7f1100a4;
    public static final int login_not_agree_privacy_hint_text0 = 0x7f1100a5;
    public static final int login_not_agree_privacy_hint_text1 = 0x7f1100a6;
    public static final int login_not_agree_privacy_hint_text2 = 0x7f1100a7;
    public static final int login_not_agree_privacy_hint_text3 = 0x7f1100a8;
    public static final int login_tip_text = 0x7f1100a9;
    public static final int login_title_text = 0x7f1100aa;
    /**
     * The main_ run covers 0x7f1100ba through 0x7f1100c7, fourteen ids, with
     * main_vip_feature_tip1_text to tip4_text in numeric order.
     */
    public static final int main_back_hint_text = 0x7f1100ba;
    public static final int main_comepose_tab_text = 0x7f1100bb;
    public static final int main_customer_service_text = 0x7f1100bc;
    public static final int main_home_tab_text = 0x7f1100bd;
    public static final int main_mine_tab_text = 0x7f1100be;
    public static final int main_open_tip_text = 0x7f1100bf;
    public static final int main_private_text = 0x7f1100c0;
    public static final int main_setting_text = 0x7f1100c1;
    public static final int main_vip_feature_tip1_text = 0x7f1100c2;
    public static final int main_vip_feature_tip2_text = 0x7f1100c3;
    public static final int main_vip_feature_tip3_text = 0x7f1100c4;
    public static final int main_vip_feature_tip4_text = 0x7f1100c5;
    public static final int main_vip_msg_text = 0x7f1100c6;
    public static final int main_vip_tip_text = 0x7f1100c7;
    /**
     * mine_vip_end_time2_text at 0x7f1100e5 comes before mine_vip_end_time_text at 0x7f1100e6 for
     * the same reason as the choose_pic_ hints: a digit sorts below the underscore.
     */
    public static final int mine_about_us_text = 0x7f1100dc;
    public static final int mine_customer_service_copy_text = 0x7f1100dd;
    public static final int mine_customer_service_email_text = 0x7f1100de;
    public static final int mine_customer_service_qq_text = 0x7f1100df;
    public static final int mine_feed_back_text = 0x7f1100e0;
    public static final int mine_open_btn_buy_text = 0x7f1100e1;
    public static final int mine_open_btn_price_text = 0x7f1100e2;
    public static final int mine_unsubscribe_text = 0x7f1100e3;
    public static final int mine_user_privacy_text = 0x7f1100e4;
    public static final int mine_vip_end_time2_text = 0x7f1100e5;
    public static final int mine_vip_end_time_text = 0x7f1100e6;
    public static final int mine_vip_forever_text = 0x7f1100e7;
    public static final int money_unit_text = 0x7f1100e8;
    /**
     * no_network_text jumps from 0x7f1100e8 to 0x7f11010d, 0x25 or 37 entries on; the order and
     * spacing of these ids follow the sorted names and say nothing about the text.
     */
    public static final int no_network_text = 0x7f11010d;
    public static final int note_not_install_weixin = 0x7f11010e;
    public static final int note_not_install_weixin_login = 0x7f11010f;
    public static final int note_weixin_api_version_not_support = 0x7f110110;
    public static final int order_error_text = 0x7f110111;
    /**
     * There are five palette_ ids, 0x7f110112 to 0x7f110116, one per name in alphabetical order
     * from brightness to tone.
     */
    public static final int palette_brightness = 0x7f110112;
    public static final int palette_contrast = 0x7f110113;
    public static final int palette_saturation = 0x7f110114;
    public static final int palette_temperature = 0x7f110115;
    public static final int palette_tone = 0x7f110116;
    public static final int pay_failed_text = 0x7f11011c;
    public static final int pay_success_text = 0x7f11011d;
    public static final int performance = 0x7f11011e;
    public static final int phone_login_empty_phone_text = 0x7f11011f;
    /**
     * The phone_login_privacy_policy_text_1 to _3 ids, 0x7f110120 to 0x7f110122, are consecutive,
     * so the suffix digit and the low digit of the id rise together.
     */
    public static final int phone_login_privacy_policy_text_1 = 0x7f110120;
    public static final int phone_login_privacy_policy_text_2 = 0x7f110121;
    public static final int phone_login_privacy_policy_text_3 = 0x7f110122;
    public static final int present_text = 0x7f110127;
    /**
     * The privacy_policy_dialog_ block holds ten ids, 0x7f110128 to 0x7f110131; hint and its six
     * longer hint_ variants lie between agree and not_agree because h sorts between a and n.
     */
    public static final int privacy_policy_dialog_agree = 0x7f110128;
    public static final int privacy_policy_dialog_hint = 0x7f110129;
    public static final int privacy_policy_dialog_hint_and = 0x7f11012a;
    public static final int privacy_policy_dialog_hint_begin = 0x7f11012b;
    public static final int privacy_policy_dialog_hint_end = 0x7f11012c;
    public static final int privacy_policy_dialog_hint_not_agree = 0x7f11012d;
    public static final int privacy_policy_dialog_hint_policy = 0x7f11012e;
    public static final int privacy_policy_dialog_hint_user_agreement = 0x7f11012f;
    public static final int privacy_policy_dialog_not_agree = 0x7f110130;
    public static final int privacy_policy_dialog_title = 0x7f110131;
    /**
     * render_cost at 0x7f110180 comes 0x4f, that is 79, entries after privacy_policy_dialog_title
     * at 0x7f110131, the widest step in this class.
     */
    public static final int render_cost = 0x7f110180;
    /**
     * resolution precedes resolution0 to resolution2, which hold 0x7f110182 to 0x7f110184 in digit
     * order.
     */
    public static final int resolution = 0x7f110181;
    public static final int resolution0 = 0x7f110182;
    public static final int resolution1 = 0x7f110183;
    public static final int resolution2 = 0x7f110184;
    /**
     * The save_picture_ strings run 0x7f110185 to 0x7f110189 and are followed by save_text and
     * save_video_subtitle_text, because t and v sort after p.
     */
    public static final int save_picture_mh_text = 0x7f110185;
    public static final int save_picture_subtitle_text = 0x7f110186;
    public static final int save_picture_title_text = 0x7f110187;
    public static final int save_picture_view_album_text = 0x7f110188;
    public static final int save_picture_xt_text = 0x7f110189;
    public static final int save_text = 0x7f11018a;
    public static final int save_video_subtitle_text = 0x7f11018b;
    /**
     * The seven settings_account_cancel_ ids, 0x7f11018d to 0x7f110193, order again_content,
     * content, content_title, privacy_content, privacy_text, privacy_text2 and title by name.
     */
    public static final int settings_account_cancel_again_content = 0x7f11018d;
    public static final int settings_account_cancel_content = 0x7f11018e;
    public static final int settings_account_cancel_content_title = 0x7f11018f;
    public static final int settings_account_cancel_privacy_content = 0x7f110190;
    public static final int settings_account_cancel_privacy_text = 0x7f110191;
    public static final int settings_account_cancel_privacy_text2 = 0x7f110192;
    public static final int settings_account_cancel_title = 0x7f110193;
    public static final int settings_login_user = 0x7f110194;
    public static final int settings_user_logoff = 0x7f110195;
    public static final int slam_tracking_status = 0x7f110196;
    public static final int sure = 0x7f1101a1;
    /**
     * The seven tab_ ids, 0x7f1101a2 to 0x7f1101a8, are consecutive and follow their names from
     * face_beautification to sticker3.
     */
    public static final int tab_face_beautification = 0x7f1101a2;
    public static final int tab_face_beauty_reshape = 0x7f1101a3;
    public static final int tab_face_verify = 0x7f1101a4;
    public static final int tab_filter = 0x7f1101a5;
    public static final int tab_palette = 0x7f1101a6;
    public static final int tab_sticker1 = 0x7f1101a7;
    public static final int tab_sticker3 = 0x7f1101a8;
    /**
     * update_download_complete and update_download_failed come before update_hint_1 to _5, and all
     * seven ids run from 0x7f1101b0 to 0x7f1101b6.
     */
    public static final int update_download_complete = 0x7f1101b0;
    public static final int update_download_failed = 0x7f1101b1;
    public static final int update_hint_1 = 0x7f1101b2;
    public static final int update_hint_2 = 0x7f1101b3;
    public static final int update_hint_3 = 0x7f1101b4;
    public static final int update_hint_4 = 0x7f1101b5;
    public static final int update_hint_5 = 0x7f1101b6;
    /**
     * versionName is the only camelCase name here, yet it still sorts by character value: after
     * update_ because v follows u, and before video_process_ok because e precedes i.
     */
    public static final int versionName = 0x7f1101b7;
    /**
     * video_process_ok at 0x7f1101b8 is the last and highest id here; its entry number 0x01b8 is
     * 440.
     */
    public static final int video_process_ok = 0x7f1101b8;
}
