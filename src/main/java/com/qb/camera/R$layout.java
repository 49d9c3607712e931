/*
 * Gives every layout resource a named int id, which Android calls such as Activity.setContentView
 * and LayoutInflater.inflate take in place of the layout file. The class holds only public static
 * final constants and a private constructor, so callers read the fields directly and never create
 * an instance. All values share the 0x7f0c prefix and rise down the list in step with the names,
 * which are sorted. The values are compile-time constants, so they are copied into each class that
 * uses them, and a changed value reaches those classes only when they are recompiled.
 */
package com.qb.camera;

public final class R$layout {

    /**
     * The private constructor stops any instance from being made, since nothing here has state;
     * because the class is also final, it cannot be subclassed either.
     */
    private R$layout() {}

    /**
     * Android ids follow the 0xPPTTEEEE layout: 0x7f is the app's own package, 0x0c is the type
     * byte shared by every id in this class, and the low 16 bits number the entry, so
     * activity_about_us at 0x7f0c001c is entry 0x001c, that is 28.
     */
    public static final int activity_about_us = 0x7f0c001c;
    public static final int activity_account_cancel = 0x7f0c001d;
    public static final int activity_account_cancel_success = 0x7f0c001e;
    public static final int activity_base_effect = 0x7f0c001f;
    public static final int activity_buy_vip = 0x7f0c0020;
    public static final int activity_choose_pay = 0x7f0c0021;
    public static final int activity_choose_picture = 0x7f0c0022;
    public static final int activity_compose_picture = 0x7f0c0023;
    public static final int activity_edit_picture = 0x7f0c0024;
    public static final int activity_feed_back = 0x7f0c0025;
    public static final int activity_gl_base = 0x7f0c0026;
    public static final int activity_guide = 0x7f0c0027;
    public static final int activity_hair_paint_picture = 0x7f0c0028;
    public static final int activity_html_web = 0x7f0c0029;
    public static final int activity_lzpxf_picture = 0x7f0c002a;
    public static final int activity_main = 0x7f0c002b;
    public static final int activity_order_manage = 0x7f0c002c;
    public static final int activity_photo_repair = 0x7f0c002d;
    public static final int activity_save_picture_result = 0x7f0c002e;
    public static final int activity_setting = 0x7f0c002f;
    public static final int activity_splash = 0x7f0c0030;
    public static final int activity_template_category = 0x7f0c0031;
    /**
     * The adapter_ ids run 0x7f0c0032 to 0x7f0c0039 without a break: 0x39 minus 0x32 is 7, plus
     * one for the first entry gives eight, one per adapter_ name.
     */
    public static final int adapter_category = 0x7f0c0032;
    public static final int adapter_choose_pay = 0x7f0c0033;
    public static final int adapter_content = 0x7f0c0034;
    public static final int adapter_demo_item = 0x7f0c0035;
    public static final int adapter_home_banner = 0x7f0c0036;
    public static final int adapter_home_list = 0x7f0c0037;
    public static final int adapter_pay_way = 0x7f0c0038;
    public static final int adapter_picture_item = 0x7f0c0039;
    /**
     * Values step from 0x7f0c0039 to 0x7f0c003c here and again before dialog_base, so adding 1 to
     * one id does not reliably give the next name's id; each id has to be read by its field name.
     */
    public static final int continue_share_panel_save_pic_result = 0x7f0c003c;
    public static final int dialog_base = 0x7f0c004d;
    public static final int dialog_choose_picture_hint = 0x7f0c004e;
    public static final int dialog_customer_service = 0x7f0c004f;
    public static final int dialog_download = 0x7f0c0050;
    public static final int dialog_loading = 0x7f0c0051;
    public static final int dialog_login = 0x7f0c0052;
    public static final int dialog_login_again = 0x7f0c0053;
    public static final int dialog_no_face = 0x7f0c0054;
    public static final int dialog_pay_rule = 0x7f0c0055;
    public static final int dialog_phone_login = 0x7f0c0056;
    public static final int dialog_phone_login_not_agree_privacy = 0x7f0c0057;
    public static final int dialog_preview_phone = 0x7f0c0058;
    public static final int dialog_privacy_policy = 0x7f0c0059;
    public static final int dialog_result = 0x7f0c005a;
    public static final int dialog_single_btn = 0x7f0c005b;
    public static final int dialog_unsubscribe_success = 0x7f0c005d;
    public static final int dialog_vip_pay_success = 0x7f0c005e;
    public static final int empty_view = 0x7f0c005f;
    public static final int error_view = 0x7f0c0060;
    /**
     * The eight fragment_ ids fill 0x7f0c0061 to 0x7f0c0068 in the same alphabetical order as
     * their names, from board to order_renewal.
     */
    public static final int fragment_board = 0x7f0c0061;
    public static final int fragment_effect = 0x7f0c0062;
    public static final int fragment_home = 0x7f0c0063;
    public static final int fragment_home_masterplate = 0x7f0c0064;
    public static final int fragment_item_view_page = 0x7f0c0065;
    public static final int fragment_mine = 0x7f0c0066;
    public static final int fragment_order_open = 0x7f0c0067;
    public static final int fragment_order_renewal = 0x7f0c0068;
    /**
     * item_color_select precedes item_guestion_menu because c sorts before g, and the ids
     * 0x7f0c0070 and 0x7f0c0071 follow that order.
     */
    public static final int item_color_select = 0x7f0c0070;
    public static final int item_guestion_menu = 0x7f0c0071;
    public static final int item_order_open = 0x7f0c0072;
    public static final int item_pay_rule = 0x7f0c0073;
    public static final int item_template_category = 0x7f0c0074;
    public static final int item_upload_select = 0x7f0c0075;
    public static final int item_vip_banner = 0x7f0c0076;
    /**
     * The layout_ block is the largest here, running 0x7f0c0077 through 0x7f0c0095 with no gap, 31
     * ids; where names share a stem, as in layout_home_header and layout_home_header_quicklink,
     * the shorter one comes first.
     */
    public static final int layout_base_bar = 0x7f0c0077;
    public static final int layout_choose_pic_header = 0x7f0c0078;
    public static final int layout_color_list = 0x7f0c0079;
    public static final int layout_custom_toast = 0x7f0c007a;
    public static final int layout_edit_image = 0x7f0c007b;
    public static final int layout_edit_image_help = 0x7f0c007c;
    public static final int layout_effect_board_head = 0x7f0c007d;
    public static final int layout_feature_select = 0x7f0c007e;
    public static final int layout_home_banner = 0x7f0c007f;
    public static final int layout_home_category = 0x7f0c0080;
    public static final int layout_home_category_content_guild_item = 0x7f0c0081;
    public static final int layout_home_category_content_item = 0x7f0c0082;
    public static final int layout_home_category_item = 0x7f0c0083;
    public static final int layout_home_header = 0x7f0c0084;
    public static final int layout_home_header_quicklink = 0x7f0c0085;
    public static final int layout_home_list = 0x7f0c0086;
    public static final int layout_home_matting_masterplate = 0x7f0c0087;
    public static final int layout_home_matting_masterplate_item_sub = 0x7f0c0088;
    public static final int layout_home_quick_link = 0x7f0c0089;
    public static final int layout_home_quick_link2 = 0x7f0c008a;
    public static final int layout_one_login_header = 0x7f0c008b;
    public static final int layout_operate_image = 0x7f0c008c;
    public static final int layout_order_empty = 0x7f0c008d;
    public static final int layout_order_open_footer = 0x7f0c008e;
    public static final int layout_pay_banner = 0x7f0c008f;
    public static final int layout_permance = 0x7f0c0090;
    public static final int layout_pop_view = 0x7f0c0091;
    public static final int layout_recycler_footer = 0x7f0c0092;
    public static final int layout_save_picture_result_header = 0x7f0c0093;
    public static final int layout_select_upload = 0x7f0c0094;
    public static final int layout_tip_desc = 0x7f0c0095;
    public static final int loading_view = 0x7f0c0096;
    /**
     * The step from loading_view at 0x7f0c0096 to 0x7f0c00c7 is the widest in this list, 0x31 or
     * 49 entries, so the distance between two ids says nothing about the layouts they name.
     */
    public static final int no_network_view = 0x7f0c00c7;
    public static final int notification_version = 0x7f0c00ce;
    /**
     * tool_bar sorts ahead of toolbar_layout because the underscore (0x5F) is lower than the
     * letter b (0x62), and the ids 0x7f0c00fc and 0x7f0c00fd follow the same order.
     */
    public static final int tool_bar = 0x7f0c00fc;
    public static final int toolbar_layout = 0x7f0c00fd;
    public static final int toolbar_layout_choose_picture = 0x7f0c00fe;
    public static final int toolbar_layout_save_result = 0x7f0c00ff;
    public static final int view_board_bottom = 0x7f0c0102;
    public static final int view_holder_button = 0x7f0c0103;
    public static final int view_holder_online_item = 0x7f0c0104;
    /**
     * view_holder_select_status at 0x7f0c0105 ends the list; its entry number 0x0105 is 261, the
     * highest in this class.
     */
    public static final int view_holder_select_status = 0x7f0c0105;
}
