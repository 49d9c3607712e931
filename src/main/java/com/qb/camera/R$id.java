/*
 * Holds one fixed int identifier for each of a long list of names, all as public static final
 * constants on a class that can be neither instantiated nor subclassed. Every value shares the
 * upper half 0x7f0a and differs only in the low 16 bits. In this listing the values rise steadily
 * from the first field to the last, with gaps between many of them. Other code reads a constant by
 * its name. Because each is a compile-time constant, it can also serve as a switch case label.
 */
package com.qb.camera;

/**
 * Each field is static final with a constant initializer, so javac copies its value into any class
 * that reads it when that class is compiled. If a value here changes and a reader is not
 * recompiled, the reader keeps the old number and no error is raised. The same rule lets these
 * fields serve as switch case labels. Two fields with equal values in one switch would then fail
 * to compile, but the rising order of values in this listing keeps every value distinct.
 */
public final class R$id {
  /**
   * This is the lowest value in the listing: its upper half is 0x7f0a and its low half is 0x0017.
   * Code that splits an identifier into halves would get 0x7f0a for every field here. It would
   * also get 0x0017 as the smallest low half, not zero, so nothing can be assumed about where the
   * numbering starts.
   */
  public static final int about_us_account_cancel_tv = 0x7f0a0017;

  public static final int about_us_app_name_tv = 0x7f0a0018;

  public static final int about_us_app_version_tv = 0x7f0a0019;

  public static final int about_us_iv = 0x7f0a001a;

  public static final int about_us_private_tv = 0x7f0a001b;

  public static final int about_us_update_tv = 0x7f0a001c;

  public static final int about_us_user_private_tv = 0x7f0a001d;

  /**
   * Values are not contiguous. The previous field is 0x7f0a001d and this one jumps to 0x7f0a0040.
   * Adding one to about_us_user_private_tv gives 0x7f0a001e, which no field in this class holds.
   * Never compute one identifier from another by arithmetic; read each by its own name.
   */
  public static final int accountCancelContentTv = 0x7f0a0040;

  public static final int agreeTv = 0x7f0a0058;

  public static final int appNameTv = 0x7f0a0062;

  public static final int back_home_iv = 0x7f0a006b;

  /**
   * back_iv (0x7f0a006c), ivBack (0x7f0a01d1), iv_back (0x7f0a01d6) and img_back (0x7f0a01b4) are
   * four different ints. Code that registers something under one of them and later looks it up
   * with another will not find a match. Check which exact name the other side uses before swapping
   * one for another.
   */
  public static final int back_iv = 0x7f0a006c;

  public static final int back_tv = 0x7f0a006d;

  /**
   * banner (0x7f0a006e), bannerVp (0x7f0a0070) and banner_vp (0x7f0a0074) differ only in spelling,
   * yet each is its own value. Renaming one to match another changes the number every reader sees
   * after recompiling.
   */
  public static final int banner = 0x7f0a006e;

  public static final int bannerIv = 0x7f0a006f;

  public static final int bannerVp = 0x7f0a0070;

  public static final int banner_img = 0x7f0a0071;

  public static final int banner_name_tv = 0x7f0a0072;

  public static final int banner_tip_tv = 0x7f0a0073;

  public static final int banner_vp = 0x7f0a0074;

  public static final int behind_img = 0x7f0a0079;

  public static final int blur_view = 0x7f0a007c;

  public static final int boardLinLayout = 0x7f0a007d;

  public static final int bottom_cl = 0x7f0a007f;

  public static final int btn = 0x7f0a0086;

  public static final int buyVipCb = 0x7f0a008c;

  public static final int buyVipCloseIv = 0x7f0a008d;

  public static final int buyVipHint1 = 0x7f0a008e;

  public static final int buyVipHint2 = 0x7f0a008f;

  public static final int buyVipHint3 = 0x7f0a0090;

  public static final int buyVipHintLl = 0x7f0a0091;

  public static final int buyVipHintTv = 0x7f0a0092;

  public static final int buyVipLottie = 0x7f0a0093;

  public static final int buyVipPriceTv = 0x7f0a0094;

  public static final int buyVipPrivacyLl = 0x7f0a0095;

  public static final int buyVipPrivacyTv = 0x7f0a0096;

  public static final int buyVipSureCl = 0x7f0a0097;

  public static final int buyVipSureTv = 0x7f0a0098;

  public static final int camera_tab = 0x7f0a009d;

  public static final int cancelTv = 0x7f0a009e;

  public static final int card = 0x7f0a00a2;

  public static final int category_rv = 0x7f0a00a4;

  public static final int category_tv = 0x7f0a00a5;

  public static final int choosePayBottomCl = 0x7f0a00b6;

  public static final int choosePayCb = 0x7f0a00b7;

  public static final int choosePayCloseIv = 0x7f0a00b8;

  public static final int choosePayCloseTv = 0x7f0a00b9;

  public static final int choosePayHintTv = 0x7f0a00ba;

  public static final int choosePayItemCl = 0x7f0a00bb;

  public static final int choosePayOpenTv = 0x7f0a00bc;

  public static final int choosePayPriceTv = 0x7f0a00bd;

  public static final int choosePayPrivacyLl = 0x7f0a00be;

  public static final int choosePayPrivacyTv = 0x7f0a00bf;

  public static final int choosePayRv = 0x7f0a00c0;

  public static final int choose_pic_hint_tv = 0x7f0a00c1;

  public static final int choose_pic_rv = 0x7f0a00c2;

  public static final int choose_pic_tv = 0x7f0a00c3;

  public static final int clearPhoneIv = 0x7f0a00c8;

  /**
   * closeIv is 0x7f0a00cd and close_iv directly below is 0x7f0a00ce, just one apart. A mix-up
   * between the two names compiles cleanly and only shows up as a lookup that misses or hits the
   * wrong entry.
   */
  public static final int closeIv = 0x7f0a00cd;

  public static final int close_iv = 0x7f0a00ce;

  public static final int color_list = 0x7f0a00d2;

  public static final int color_list_above = 0x7f0a00d3;

  public static final int confirmTv = 0x7f0a00d6;

  public static final int contentTv = 0x7f0a00dc;

  public static final int content_iv = 0x7f0a00dd;

  public static final int content_ll = 0x7f0a00de;

  public static final int content_rv = 0x7f0a00df;

  public static final int content_tv = 0x7f0a00e0;

  public static final int content_view = 0x7f0a00e1;

  public static final int continueMakeTv = 0x7f0a00e3;

  public static final int continueSharePanel = 0x7f0a00e4;

  public static final int copyEmailTv = 0x7f0a00e7;

  public static final int copyQQTv = 0x7f0a00e8;

  public static final int cv_download = 0x7f0a00f1;

  public static final int dayPriceTv = 0x7f0a00f5;

  public static final int debug_window = 0x7f0a00f6;

  public static final int demo_iv = 0x7f0a00fc;

  public static final int demo_no_permission_ll = 0x7f0a00fd;

  public static final int demo_rv = 0x7f0a00fe;

  public static final int demo_title2_tv = 0x7f0a00ff;

  public static final int demo_title_tv = 0x7f0a0100;

  public static final int descTv = 0x7f0a0102;

  public static final int dpv = 0x7f0a0110;

  public static final int edLoginName = 0x7f0a0120;

  public static final int edLoginPassword = 0x7f0a0121;

  public static final int edit_pic_msv = 0x7f0a0122;

  public static final int emailTv = 0x7f0a0127;

  /**
   * empty, empty_view and empty_retry_view are three separate values (0x7f0a0128, 0x7f0a012a,
   * 0x7f0a0129). The shared prefix does not tie them together in any way the code enforces.
   */
  public static final int empty = 0x7f0a0128;

  public static final int empty_retry_view = 0x7f0a0129;

  public static final int empty_view = 0x7f0a012a;

  public static final int error_retry_view = 0x7f0a012f;

  public static final int error_view = 0x7f0a0130;

  public static final int etPhone2 = 0x7f0a0131;

  public static final int extraTv = 0x7f0a0135;

  public static final int feature_action_tv = 0x7f0a0137;

  public static final int feature_name_tv = 0x7f0a0138;

  public static final int feature_rv = 0x7f0a0139;

  public static final int feature_select_fl = 0x7f0a013a;

  public static final int feature_sub_title_tv = 0x7f0a013b;

  public static final int feature_title_tv = 0x7f0a013c;

  public static final int feedbackContentEt = 0x7f0a013d;

  public static final int feedbackPhoneEt = 0x7f0a013e;

  public static final int feedbackPhoneTv = 0x7f0a013f;

  public static final int fl_base_gl = 0x7f0a014e;

  public static final int fl_board_content = 0x7f0a014f;

  public static final int fl_board_head = 0x7f0a0150;

  public static final int fl_container = 0x7f0a0151;

  public static final int fl_effect_board = 0x7f0a0152;

  public static final int fl_effect_fragment = 0x7f0a0153;

  public static final int fl_select_upload = 0x7f0a0154;

  public static final int frame_ad_container = 0x7f0a015c;

  public static final int front_img = 0x7f0a015d;

  public static final int front_tv = 0x7f0a015e;

  public static final int getVerificationCodeTv = 0x7f0a0161;

  /**
   * glview is 0x7f0a0165; its name is used as it stands, and any reader must spell it exactly this
   * way to compile.
   */
  public static final int glview = 0x7f0a0165;

  public static final int guideNextCl = 0x7f0a0188;

  public static final int guideVp = 0x7f0a0189;

  public static final int gvMenu = 0x7f0a018c;

  public static final int hintIv = 0x7f0a0190;

  public static final int hintTv = 0x7f0a0191;

  public static final int homeIv = 0x7f0a0194;

  public static final int homeTopVipIv = 0x7f0a0195;

  public static final int home_feature_cl = 0x7f0a0196;

  public static final int home_msv = 0x7f0a0197;

  public static final int home_rv = 0x7f0a0198;

  public static final int home_tab = 0x7f0a0199;

  /**
   * img (0x7f0a01a5) is a separate value from the many img-prefixed fields that follow, such as
   * imgBehind at 0x7f0a01a6. Prefix matching on names has no meaning at run time, because only the
   * int is compiled into readers.
   */
  public static final int img = 0x7f0a01a5;

  public static final int imgBehind = 0x7f0a01a6;

  public static final int imgCenterAddPerson = 0x7f0a01a7;

  public static final int imgClose = 0x7f0a01a8;

  public static final int imgCloseOp = 0x7f0a01a9;

  public static final int imgComposeHelp = 0x7f0a01aa;

  public static final int imgContent = 0x7f0a01ab;

  public static final int imgFlipOp = 0x7f0a01ac;

  public static final int imgFront = 0x7f0a01ad;

  public static final int imgPayWay = 0x7f0a01ae;

  public static final int imgPreview = 0x7f0a01af;

  public static final int imgResultPict = 0x7f0a01b0;

  public static final int imgScaleOp = 0x7f0a01b1;

  public static final int imgVip = 0x7f0a01b2;

  public static final int img_album = 0x7f0a01b3;

  public static final int img_back = 0x7f0a01b4;

  public static final int img_compare = 0x7f0a01b5;

  public static final int img_default = 0x7f0a01b6;

  public static final int img_default_activity = 0x7f0a01b7;

  public static final int img_open = 0x7f0a01b8;

  public static final int img_play = 0x7f0a01b9;

  public static final int img_record = 0x7f0a01ba;

  public static final int img_rotate = 0x7f0a01bb;

  public static final int img_setting = 0x7f0a01bc;

  /**
   * The name img_thubnail is used exactly as spelled. Any other spelling is a compile error in
   * readers, not a silent miss. Renaming it means updating every reference at the same time.
   */
  public static final int img_thubnail = 0x7f0a01bd;

  public static final int indicator = 0x7f0a01c3;

  public static final int indicator1 = 0x7f0a01c4;

  public static final int indicator2 = 0x7f0a01c5;

  public static final int indicator3 = 0x7f0a01c6;

  public static final int indicatorLl = 0x7f0a01c7;

  public static final int ivBack = 0x7f0a01d1;

  /**
   * iv_back is 0x7f0a01d6, five above ivBack at 0x7f0a01d1. The naming styles do not share a
   * value, so readers written in either style must agree with whatever registers the identifier.
   */
  public static final int iv_back = 0x7f0a01d6;

  public static final int iv_close_board = 0x7f0a01d7;

  public static final int iv_close_makeup_option = 0x7f0a01d8;

  public static final int iv_face_options = 0x7f0a01d9;

  public static final int iv_icon = 0x7f0a01da;

  public static final int iv_item = 0x7f0a01db;

  public static final int iv_record_board = 0x7f0a01df;

  public static final int iv_select_options = 0x7f0a01e0;

  public static final int iv_select_upload_item = 0x7f0a01e1;

  public static final int iv_top = 0x7f0a01e2;

  public static final int knowTv = 0x7f0a01e5;

  public static final int launch_error = 0x7f0a01e7;

  public static final int launch_progress_bar = 0x7f0a01e8;

  public static final int launch_progress_title = 0x7f0a01e9;

  public static final int layoutBody = 0x7f0a01eb;

  public static final int layoutBtn = 0x7f0a01ec;

  public static final int layoutCompose = 0x7f0a01ed;

  public static final int layoutCustom = 0x7f0a01ee;

  public static final int layoutHelpShade = 0x7f0a01ef;

  public static final int layoutHomeMasterplate = 0x7f0a01f0;

  public static final int layoutOther = 0x7f0a01f1;

  public static final int layoutRefund = 0x7f0a01f2;

  public static final int layoutUnsubscribe = 0x7f0a01f3;

  /**
   * line through line4 and lineV occupy consecutive values 0x7f0a01f7 to 0x7f0a01fc. That run is a
   * property of this listing only. Loops that step from line by one to reach the numbered fields
   * would break if any entry between them moved.
   */
  public static final int line = 0x7f0a01f7;

  public static final int line1 = 0x7f0a01f8;

  public static final int line2 = 0x7f0a01f9;

  public static final int line3 = 0x7f0a01fa;

  public static final int line4 = 0x7f0a01fb;

  public static final int lineV = 0x7f0a01fc;

  public static final int llTopHeader = 0x7f0a0200;

  public static final int ll_bottom = 0x7f0a0201;

  public static final int ll_content = 0x7f0a0202;

  public static final int ll_item = 0x7f0a0203;

  public static final int ll_main_menu = 0x7f0a0204;

  public static final int ll_progress = 0x7f0a0206;

  public static final int ll_select_background = 0x7f0a0207;

  public static final int ll_status = 0x7f0a0208;

  public static final int ll_top_bar = 0x7f0a0209;

  public static final int ll_update_content = 0x7f0a020a;

  public static final int loadError = 0x7f0a020b;

  public static final int load_cl = 0x7f0a020c;

  public static final int load_iv = 0x7f0a020d;

  public static final int load_ll = 0x7f0a020e;

  public static final int load_progress_bar = 0x7f0a0213;

  public static final int load_progress_tv = 0x7f0a0214;

  public static final int loadingLottie = 0x7f0a0216;

  public static final int loading_view = 0x7f0a0219;

  public static final int loginRootCl = 0x7f0a021a;

  public static final int loginVerificationCodeBtn = 0x7f0a021b;

  public static final int loginVerificationCodeSl = 0x7f0a021c;

  public static final int lottie = 0x7f0a021d;

  public static final int lottieView = 0x7f0a021e;

  public static final int lottie_animation_view = 0x7f0a021f;

  public static final int mainVp = 0x7f0a0222;

  public static final int make_photo_tv = 0x7f0a0223;

  public static final int mineAboutUsLl = 0x7f0a023d;

  public static final int mineCustomerServiceLl = 0x7f0a023e;

  public static final int mineOpenTipTv = 0x7f0a023f;

  public static final int mineOpenTv = 0x7f0a0240;

  public static final int mineSettingLl = 0x7f0a0241;

  public static final int mineTopSl = 0x7f0a0242;

  public static final int mineUnsubscribeLl = 0x7f0a0243;

  public static final int mineVipMsg = 0x7f0a0244;

  public static final int mineVipTipTv = 0x7f0a0245;

  public static final int mine_tab = 0x7f0a0246;

  public static final int mine_title_tv = 0x7f0a0247;

  /**
   * n_process_per (0x7f0a026c), n_process_per_total (0x7f0a026d), n_progress (0x7f0a026e), n_time
   * (0x7f0a026f) and n_title (0x7f0a0270) form another consecutive run. As with the line fields,
   * nothing guarantees they stay adjacent, so refer to each by name.
   */
  public static final int n_process_per = 0x7f0a026c;

  public static final int n_process_per_total = 0x7f0a026d;

  public static final int n_progress = 0x7f0a026e;

  public static final int n_time = 0x7f0a026f;

  public static final int n_title = 0x7f0a0270;

  public static final int noNetworkLl = 0x7f0a027b;

  public static final int no_network_retry_view = 0x7f0a027e;

  public static final int no_network_view = 0x7f0a027f;

  public static final int oldPriceTv = 0x7f0a0287;

  public static final int parentRecyclerView = 0x7f0a0293;

  public static final int payWayIv = 0x7f0a0299;

  public static final int payWayNameTv = 0x7f0a029a;

  public static final int payWayRv = 0x7f0a029b;

  public static final int pb1 = 0x7f0a029c;

  public static final int pbUnsubscribeDoing = 0x7f0a029d;

  public static final int phoneEt = 0x7f0a02a1;

  public static final int phoneTil = 0x7f0a02a2;

  public static final int picture_iv = 0x7f0a02a3;

  public static final int picture_srl = 0x7f0a02a4;

  public static final int preview_iv = 0x7f0a02a9;

  public static final int priceTv = 0x7f0a02aa;

  public static final int qqTv = 0x7f0a02bf;

  /**
   * The digits in rb_1080, rb_480 and rb_720 do not order their values by size. rb_1080 is
   * 0x7f0a02c2, below rb_480 at 0x7f0a02c3, because the values follow the character order of the
   * names and '1' comes before '4'. Do not compare or sort these constants expecting the suffix
   * numbers to be reflected.
   */
  public static final int rb_1080 = 0x7f0a02c2;

  public static final int rb_480 = 0x7f0a02c3;

  public static final int rb_720 = 0x7f0a02c4;

  public static final int rb_camera = 0x7f0a02c5;

  public static final int rb_live = 0x7f0a02c6;

  public static final int recycler_colors = 0x7f0a02c9;

  public static final int refreshLayoutRecyclerView = 0x7f0a02ca;

  public static final int repeal_btn = 0x7f0a02cb;

  public static final int resultTextureView = 0x7f0a02cd;

  public static final int retryTv = 0x7f0a02ce;

  public static final int rg_effect = 0x7f0a02d1;

  public static final int rg_resolution = 0x7f0a02d2;

  public static final int right_ll = 0x7f0a02d6;

  public static final int rl_base_bottom_bar = 0x7f0a02d8;

  public static final int rl_beauty = 0x7f0a02d9;

  public static final int rl_effect_type = 0x7f0a02da;

  public static final int rl_item = 0x7f0a02db;

  public static final int rl_performance = 0x7f0a02dc;

  public static final int rl_resolution = 0x7f0a02dd;

  /**
   * root (0x7f0a02df) and root_view (0x7f0a02e2) are distinct. Passing the wrong one to a lookup
   * yields a miss rather than a compile error.
   */
  public static final int root = 0x7f0a02df;

  public static final int root_view = 0x7f0a02e2;

  public static final int rv = 0x7f0a02e8;

  public static final int rvCategory = 0x7f0a02e9;

  public static final int rvQuickLink = 0x7f0a02ea;

  public static final int rvQuickLink2 = 0x7f0a02eb;

  public static final int rv_item_view_page = 0x7f0a02ec;

  public static final int savePicHeader = 0x7f0a02ed;

  public static final int save_btn = 0x7f0a02ee;

  public static final int save_pic_result_msv = 0x7f0a02f1;

  public static final int save_tv = 0x7f0a02f2;

  public static final int scan_iv = 0x7f0a02f5;

  public static final int seek_bar = 0x7f0a0306;

  public static final int settingAccountCancelTv = 0x7f0a030b;

  public static final int settingAppVersionTv = 0x7f0a030c;

  public static final int settingLoginTv = 0x7f0a030d;

  public static final int settingLogout = 0x7f0a030e;

  public static final int settingPrivateTv = 0x7f0a030f;

  public static final int settingUpdateTv = 0x7f0a0310;

  public static final int settingUserPrivateTv = 0x7f0a0311;

  public static final int shareQQTv = 0x7f0a0312;

  public static final int shareToTv = 0x7f0a0313;

  public static final int shareWechatTv = 0x7f0a0314;

  public static final int show_original_iv = 0x7f0a031b;

  public static final int snackbarIv = 0x7f0a0321;

  public static final int snackbarTv = 0x7f0a0322;

  public static final int space1 = 0x7f0a032b;

  public static final int status_bar = 0x7f0a0342;

  public static final int submitTv = 0x7f0a0346;

  public static final int sw_beauty = 0x7f0a034a;

  public static final int sw_performance = 0x7f0a034b;

  public static final int tabFl = 0x7f0a034d;

  public static final int tabLine = 0x7f0a034e;

  public static final int tagTv = 0x7f0a0350;

  public static final int take_photo_ll = 0x7f0a0361;

  /**
   * title, titleTv, tvTitle and tv_title are four distinct values (0x7f0a0380, 0x7f0a0383,
   * 0x7f0a03d6, 0x7f0a03f3). The tv-prefixed fields from here on fall into two bands by spelling
   * style: the camel-case tv names sit at 0x7f0a039f to 0x7f0a03de, and the underscore tv_ names
   * sit at 0x7f0a03e0 to 0x7f0a03f9.
   */
  public static final int title = 0x7f0a0380;

  public static final int titleTv = 0x7f0a0383;

  public static final int title_fps = 0x7f0a0386;

  public static final int title_performance = 0x7f0a0387;

  public static final int title_resolution = 0x7f0a0388;

  public static final int title_slam_extra = 0x7f0a0389;

  public static final int tl_board_head = 0x7f0a038b;

  public static final int toolbar = 0x7f0a038d;

  public static final int toolbarCamera = 0x7f0a038e;

  public static final int toolbarTitleTv = 0x7f0a038f;

  public static final int topView = 0x7f0a0392;

  public static final int touchView = 0x7f0a0395;

  /**
   * From tvAddPerson on, the camel-case tv names run nearly back to back, e.g. tvAgain at
   * 0x7f0a03a0 and tvAgainTips at 0x7f0a03a1. There are occasional skips, such as 0x7f0a03a4
   * between tvBack and tvCancel, so position in the file is not a reliable offset.
   */
  public static final int tvAddPerson = 0x7f0a039f;

  public static final int tvAgain = 0x7f0a03a0;

  public static final int tvAgainTips = 0x7f0a03a1;

  public static final int tvAgree = 0x7f0a03a2;

  public static final int tvBack = 0x7f0a03a3;

  public static final int tvCancel = 0x7f0a03a5;

  public static final int tvCenter = 0x7f0a03a6;

  public static final int tvCloseOp = 0x7f0a03a8;

  public static final int tvContent = 0x7f0a03a9;

  public static final int tvContentTitle = 0x7f0a03aa;

  public static final int tvEmail = 0x7f0a03ab;

  public static final int tvEmail2 = 0x7f0a03ac;

  public static final int tvEmailCopy = 0x7f0a03ad;

  public static final int tvFlipOp = 0x7f0a03ae;

  public static final int tvFront = 0x7f0a03af;

  public static final int tvGuildBtn = 0x7f0a03b0;

  public static final int tvHeaderContent = 0x7f0a03b1;

  public static final int tvHeaderSubTitle = 0x7f0a03b2;

  public static final int tvHeaderTitle = 0x7f0a03b3;

  public static final int tvHint = 0x7f0a03b4;

  public static final int tvLeft = 0x7f0a03b5;

  public static final int tvLogin = 0x7f0a03b6;

  public static final int tvLoginTips = 0x7f0a03b7;

  public static final int tvLoginUserError = 0x7f0a03b8;

  public static final int tvMineCustomerService = 0x7f0a03b9;

  public static final int tvNextPayDate = 0x7f0a03ba;

  public static final int tvNextPayDateTitle = 0x7f0a03bb;

  public static final int tvNextPayMoney = 0x7f0a03bc;

  public static final int tvNextPayMoneyTitle = 0x7f0a03bd;

  public static final int tvNextPayType = 0x7f0a03be;

  public static final int tvNextPayTypeTitle = 0x7f0a03bf;

  public static final int tvNotAgree = 0x7f0a03c0;

  public static final int tvOpenDate = 0x7f0a03c1;

  public static final int tvOpenOrder = 0x7f0a03c2;

  public static final int tvOrderId = 0x7f0a03c3;

  public static final int tvOrderIdCopy = 0x7f0a03c4;

  public static final int tvOrderStatus = 0x7f0a03c5;

  public static final int tvPayType = 0x7f0a03c6;

  public static final int tvPhoneTitle = 0x7f0a03c7;

  public static final int tvPolicyContent = 0x7f0a03c8;

  public static final int tvPolicyHint = 0x7f0a03c9;

  public static final int tvPrivacyCheckedTips = 0x7f0a03ca;

  public static final int tvPrivacyPolicyTitle = 0x7f0a03cb;

  public static final int tvRefundTips = 0x7f0a03cc;

  public static final int tvRenewalOrder = 0x7f0a03cd;

  public static final int tvRight = 0x7f0a03ce;

  public static final int tvScaleOp = 0x7f0a03cf;

  public static final int tvSettingLoginName = 0x7f0a03d0;

  public static final int tvSettingPleaseLogin = 0x7f0a03d1;

  public static final int tvSubTitle = 0x7f0a03d2;

  public static final int tvSubmit = 0x7f0a03d3;

  public static final int tvSure = 0x7f0a03d4;

  public static final int tvTag = 0x7f0a03d5;

  public static final int tvTitle = 0x7f0a03d6;

  public static final int tvUnsubscribe = 0x7f0a03d7;

  public static final int tvUnsubscribeDoing = 0x7f0a03d8;

  public static final int tvVipManager = 0x7f0a03d9;

  public static final int tvVipNotify = 0x7f0a03da;

  public static final int tvVipOrder = 0x7f0a03db;

  public static final int tvVipOrderMark = 0x7f0a03dc;

  public static final int tvVipOrderStart = 0x7f0a03dd;

  public static final int tvVipPri = 0x7f0a03de;

  /**
   * The underscore-style tv_ entries start here at 0x7f0a03e0, after tvVipPri at 0x7f0a03de. The
   * skipped 0x7f0a03df is held by no field in this class.
   */
  public static final int tv_back_download = 0x7f0a03e0;

  public static final int tv_desc = 0x7f0a03e5;

  public static final int tv_desc_face_options = 0x7f0a03e6;

  public static final int tv_download_progress = 0x7f0a03e7;

  public static final int tv_download_title = 0x7f0a03e8;

  public static final int tv_fps = 0x7f0a03eb;

  public static final int tv_resolution = 0x7f0a03ee;

  public static final int tv_slam_extra = 0x7f0a03f0;

  public static final int tv_time = 0x7f0a03f1;

  public static final int tv_tip_desc = 0x7f0a03f2;

  public static final int tv_title = 0x7f0a03f3;

  public static final int tv_title_face_options = 0x7f0a03f4;

  public static final int tv_title_identify = 0x7f0a03f5;

  public static final int tv_update = 0x7f0a03f7;

  public static final int tv_update_cancel = 0x7f0a03f8;

  public static final int tv_version = 0x7f0a03f9;

  public static final int userIdLl = 0x7f0a040d;

  public static final int userIdTv = 0x7f0a040e;

  public static final int v_face_options = 0x7f0a040f;

  public static final int verificationCodeEt = 0x7f0a0410;

  public static final int verificationCodeLoginCb = 0x7f0a0411;

  public static final int verificationCodePrivacyLl = 0x7f0a0412;

  public static final int verificationCodePrivacyTv = 0x7f0a0413;

  public static final int verificationCodeTil = 0x7f0a0414;

  /**
   * viewBottom (0x7f0a041a) and view_bottom (0x7f0a0421) are different values. So are viewLine and
   * the line fields above. A reader must use the exact constant its counterpart uses.
   */
  public static final int viewBottom = 0x7f0a041a;

  public static final int viewHeader = 0x7f0a041b;

  public static final int viewLine = 0x7f0a041c;

  public static final int viewOpenMark = 0x7f0a041d;

  public static final int viewPager2 = 0x7f0a041e;

  public static final int viewRenewalMark = 0x7f0a041f;

  public static final int view_board_bottom = 0x7f0a0420;

  public static final int view_bottom = 0x7f0a0421;

  public static final int vipBannerIv = 0x7f0a0427;

  public static final int vpContent = 0x7f0a042a;

  public static final int vp_board_content = 0x7f0a042b;

  /**
   * This is the highest value in the listing, with low half 0x042d. The class declares 409 fields
   * across a span of 1047 possible low-half values from 0x0017 to 0x042d, so most numbers in that
   * range belong to no field here.
   */
  public static final int webView = 0x7f0a042d;

  /**
   * The private constructor and the final class keep all access static. No instance or subclass
   * can exist, and the constants are the class's only purpose.
   */
  private R$id() {}
}
