/*
 * Maps each name to a fixed int, held as public static final int fields of a final class that has
 * no methods, state or behaviour beyond the values themselves. Each initializer is a literal, so
 * each field is a compile-time constant that the Java compiler copies into any class that reads
 * it; a changed number therefore reaches callers only after they are recompiled. The values rise
 * strictly down the list, from 2131755008 for Day to 2131756125 for zxing_msg_default_status, so
 * no two fields share a value and any of them can serve together as case labels in one switch. The
 * list order follows the names' character codes, uppercase before lowercase, and the numbers are
 * not a dense run, since a few are skipped between neighbours.
 */
package app.drawable;

//string资源id
public final class StringIds {
    /**
     * Day takes the lowest number, 2131755008, and sorts ahead of every lowercase name because
     * uppercase letters have smaller character codes. It is a separate field from day further
     * down, since Java names are case-sensitive.
     */
    public static final int Day = 2131755008;
    public static final int Month = 2131755009;
    /**
     * X_auto_cancel_order and X_stage sit between Month and Year because 'X' (88) falls between
     * 'M' (77) and 'Y' (89) in character order, and the numbers follow that order: Month
     * 2131755009, X_auto_cancel_order 2131755010, X_stage 2131755011, Year 2131755012.
     */
    public static final int X_auto_cancel_order = 2131755010;
    public static final int X_stage = 2131755011;
    public static final int Year = 2131755012;
    /**
     * The first lowercase name takes 2131755013, one past Year's 2131755012, so the uppercase and
     * lowercase names share one numbering sequence rather than each starting its own.
     */
    public static final int abc_action_bar_home_description = 2131755013;
    public static final int abc_action_bar_up_description = 2131755014;
    public static final int abc_action_menu_overflow_description = 2131755015;
    public static final int abc_action_mode_done = 2131755016;
    public static final int abc_activity_chooser_view_see_all = 2131755017;
    public static final int abc_activitychooserview_choose_application = 2131755018;
    public static final int abc_capital_off = 2131755019;
    public static final int abc_capital_on = 2131755020;
    public static final int abc_menu_alt_shortcut_label = 2131755021;
    public static final int abc_menu_ctrl_shortcut_label = 2131755022;
    public static final int abc_menu_delete_shortcut_label = 2131755023;
    public static final int abc_menu_enter_shortcut_label = 2131755024;
    public static final int abc_menu_function_shortcut_label = 2131755025;
    public static final int abc_menu_meta_shortcut_label = 2131755026;
    public static final int abc_menu_shift_shortcut_label = 2131755027;
    public static final int abc_menu_space_shortcut_label = 2131755028;
    public static final int abc_menu_sym_shortcut_label = 2131755029;
    public static final int abc_prepend_shortcut_label = 2131755030;
    public static final int abc_search_hint = 2131755031;
    public static final int abc_searchview_description_clear = 2131755032;
    public static final int abc_searchview_description_query = 2131755033;
    public static final int abc_searchview_description_search = 2131755034;
    public static final int abc_searchview_description_submit = 2131755035;
    public static final int abc_searchview_description_voice = 2131755036;
    public static final int abc_shareactionprovider_share_with = 2131755037;
    public static final int abc_shareactionprovider_share_with_application = 2131755038;
    public static final int abc_toolbar_collapse_description = 2131755039;
    public static final int about_brand = 2131755040;
    public static final int about_hll = 2131755041;
    /**
     * account_pwd_login is 2131755043, two above about_hll at 2131755041, because the numbering
     * skips 2131755042 here. An id therefore cannot be found by adding one to its neighbour's
     * value: stepping by arithmetic from about_hll lands on a number that no field in this class
     * holds.
     */
    public static final int account_pwd_login = 2131755043;
    public static final int account_safe_setting = 2131755044;
    public static final int account_trouble = 2131755045;
    public static final int active_coupon = 2131755046;
    public static final int activity = 2131755047;
    public static final int activity_coupon = 2131755048;
    public static final int activity_coupon_simple = 2131755049;
    public static final int activity_deposit = 2131755050;
    public static final int actual_payed_amount_colon = 2131755051;
    public static final int actual_payment = 2131755052;
    public static final int adapt_all = 2131755053;
    public static final int adapt_device = 2131755054;
    public static final int adapt_x = 2131755055;
    public static final int add_address = 2131755056;
    public static final int add_description = 2131755057;
    public static final int add_note = 2131755058;
    public static final int add_shipping_address = 2131755059;
    public static final int add_teacher_in_charge_wx = 2131755060;
    public static final int add_teacher_in_charge_wx_hint = 2131755061;
    public static final int add_teacher_wx = 2131755062;
    public static final int add_teacher_wx_hint = 2131755063;
    public static final int add_to_shipping_cart = 2131755064;
    public static final int advisory = 2131755065;
    public static final int after_class_homework = 2131755066;
    /**
     * after_class_homework_ differs from after_class_homework only by a trailing underscore and
     * carries the next number, 2131755067 against 2131755066. The shorter name sorts first because
     * a string precedes any longer string that starts with it. Writing one where the other is
     * meant still compiles but selects the other number.
     */
    public static final int after_class_homework_ = 2131755067;
    public static final int afternoon_x = 2131755068;
    public static final int agree_to_use = 2131755069;
    public static final int all = 2131755070;
    public static final int all_choose = 2131755071;
    public static final int all_discount = 2131755072;
    public static final int already_arrive_x = 2131755073;
    public static final int already_cache = 2131755074;
    public static final int already_cancel = 2131755075;
    public static final int already_change_definition_to_x = 2131755076;
    public static final int already_choose_character_count = 2131755077;
    public static final int already_choose_class_count = 2131755078;
    public static final int already_choose_x_course = 2131755079;
    public static final int already_discounts_amount = 2131755080;
    public static final int already_download_video_count = 2131755081;
    public static final int already_end = 2131755082;
    public static final int already_lock = 2131755083;
    public static final int already_out_time = 2131755084;
    public static final int already_overdue = 2131755085;
    public static final int already_overdue_coupons = 2131755086;
    public static final int already_pay = 2131755087;
    public static final int already_refund = 2131755088;
    public static final int already_send_x = 2131755089;
    public static final int already_sign_up = 2131755090;
    public static final int already_study_x = 2131755091;
    public static final int already_used_coupons = 2131755092;
    public static final int already_was_default_address = 2131755093;
    public static final int already_x_sign_up = 2131755094;
    public static final int amount_x = 2131755095;
    public static final int android_phone = 2131755096;
    public static final int android_phone_hint = 2131755097;
    public static final int answer_questions_service = 2131755098;
    public static final int apk_download_url_is_empty = 2131755099;
    public static final int app_name = 2131755100;
    public static final int appbar_scrolling_view_behavior = 2131755101;
    public static final int apple_mac = 2131755102;
    public static final int apple_mac_hint = 2131755103;
    public static final int apple_pad = 2131755104;
    public static final int apple_phone = 2131755105;
    public static final int apple_phone_hint = 2131755106;
    public static final int archives = 2131755107;
    public static final int are_sure_logout = 2131755108;
    public static final int area = 2131755109;
    public static final int area_choose = 2131755110;
    public static final int attention = 2131755111;
    public static final int auto_cancel = 2131755112;
    public static final int auto_play_count = 2131755113;
    public static final int auto_play_next_page = 2131755114;
    public static final int back = 2131755115;
    public static final int back_to_today = 2131755116;
    public static final int bank_card_and_num = 2131755117;
    public static final int bank_card_tranfer_accounts = 2131755118;
    public static final int banner_adapter_null_error = 2131755119;
    public static final int bind_phone_num = 2131755120;
    /**
     * birthday is 2131755122 while bind_phone_num just above is 2131755120, so 2131755121 is
     * another number that no field here holds.
     */
    public static final int birthday = 2131755122;
    public static final int bottom_sheet_behavior = 2131755123;
    public static final int branch = 2131755124;
    public static final int brvah_load_complete = 2131755125;
    public static final int brvah_load_end = 2131755126;
    public static final int brvah_load_failed = 2131755127;
    public static final int brvah_loading = 2131755128;
    public static final int buy_agreement = 2131755129;
    public static final int buy_now = 2131755130;
    public static final int cache = 2131755131;
    public static final int cache_more_video = 2131755132;
    public static final int cached = 2131755133;
    public static final int cached_gift_x = 2131755134;
    public static final int caching = 2131755135;
    public static final int camera_all_photo = 2131755136;
    public static final int camera_all_video = 2131755137;
    public static final int camera_complete = 2131755138;
    public static final int camera_complete_num = 2131755139;
    public static final int camera_delete_photo = 2131755140;
    public static final int camera_edit = 2131755141;
    public static final int camera_edit_photo = 2131755142;
    public static final int camera_empty_media = 2131755143;
    public static final int camera_empty_photo = 2131755144;
    public static final int camera_empty_video = 2131755145;
    public static final int camera_folder_suffix = 2131755146;
    public static final int camera_gallery = 2131755147;
    public static final int camera_local_photo_not_exist = 2131755148;
    public static final int camera_modify_photo_cancel_tips = 2131755149;
    public static final int camera_nine = 2131755150;
    public static final int camera_please_take_video_least_five_seconds = 2131755151;
    public static final int camera_preview = 2131755152;
    public static final int camera_preview_checked_photo = 2131755153;
    public static final int camera_read_video_failure = 2131755154;
    public static final int camera_return_take_video = 2131755155;
    public static final int camera_rotate_90 = 2131755156;
    public static final int camera_single_take_photo_max_num = 2131755157;
    public static final int camera_take_picture = 2131755158;
    public static final int camera_take_video = 2131755159;
    public static final int cameraview_default_autofocus_marker = 2131755160;
    public static final int cameraview_filter_autofix = 2131755161;
    public static final int cameraview_filter_black_and_white = 2131755162;
    public static final int cameraview_filter_brightness = 2131755163;
    public static final int cameraview_filter_contrast = 2131755164;
    public static final int cameraview_filter_cross_process = 2131755165;
    public static final int cameraview_filter_documentary = 2131755166;
    public static final int cameraview_filter_duotone = 2131755167;
    public static final int cameraview_filter_fill_light = 2131755168;
    public static final int cameraview_filter_gamma = 2131755169;
    public static final int cameraview_filter_grain = 2131755170;
    public static final int cameraview_filter_grayscale = 2131755171;
    public static final int cameraview_filter_hue = 2131755172;
    public static final int cameraview_filter_invert_colors = 2131755173;
    public static final int cameraview_filter_lomoish = 2131755174;
    public static final int cameraview_filter_none = 2131755175;
    public static final int cameraview_filter_posterize = 2131755176;
    public static final int cameraview_filter_saturation = 2131755177;
    public static final int cameraview_filter_sepia = 2131755178;
    public static final int cameraview_filter_sharpness = 2131755179;
    public static final int cameraview_filter_temperature = 2131755180;
    public static final int cameraview_filter_tint = 2131755181;
    public static final int cameraview_filter_vignette = 2131755182;
    public static final int can_consult = 2131755183;
    public static final int can_draw = 2131755184;
    public static final int can_not_upgrade = 2131755185;
    public static final int can_not_use_coupon = 2131755186;
    public static final int can_not_use_deposit_card = 2131755187;
    public static final int can_not_watch_learn_data_without_storage_permission = 2131755188;
    public static final int can_sound = 2131755189;
    public static final int can_use_coupon = 2131755190;
    public static final int can_use_deposit_card = 2131755191;
    public static final int can_write = 2131755192;
    /**
     * cancel comes after can_write even though both begin with "can", because '_' (95) sorts below
     * 'c' (99). The numbers keep that order: can_write is 2131755192 and cancel is 2131755193.
     */
    public static final int cancel = 2131755193;
    public static final int cancel_apply = 2131755194;
    public static final int cancel_fail = 2131755195;
    public static final int cancel_order = 2131755196;
    public static final int cancel_refund = 2131755197;
    public static final int cancel_success = 2131755198;
    public static final int card_half_year = 2131755199;
    public static final int card_season = 2131755200;
    public static final int card_year = 2131755201;
    public static final int chair_course = 2131755202;
    /**
     * change_definition_to_x is 2131755204 and chair_course above it is 2131755202, so the
     * sequence skips 2131755203 at this point.
     */
    public static final int change_definition_to_x = 2131755204;
    public static final int change_password_tip = 2131755205;
    public static final int change_phone_num = 2131755206;
    public static final int change_pwd = 2131755207;
    public static final int change_to_account_pwd_login = 2131755208;
    public static final int change_to_phone_num_login = 2131755209;
    public static final int character_counter_content_description = 2131755210;
    public static final int character_counter_overflowed_content_description = 2131755211;
    public static final int character_counter_pattern = 2131755212;
    public static final int check_agreement = 2131755213;
    public static final int check_agreement_plz = 2131755214;
    public static final int check_password = 2131755215;
    public static final int chinese_painting = 2131755216;
    public static final int chinese_str_placeholder = 2131755217;
    public static final int chip_text = 2131755218;
    public static final int choose_birthday = 2131755219;
    public static final int choose_city = 2131755220;
    public static final int choose_course_hint = 2131755221;
    public static final int choose_courses_list = 2131755222;
    public static final int choose_education = 2131755223;
    public static final int choose_finish_num = 2131755224;
    public static final int choose_from_gallery = 2131755225;
    public static final int choose_image = 2131755226;
    public static final int choose_in_area = 2131755227;
    public static final int choose_plz = 2131755228;
    public static final int choose_sexy = 2131755229;
    public static final int choose_upgrade_order = 2131755230;
    public static final int clarity = 2131755231;
    /**
     * class_msg is 2131755233 and clarity above it is 2131755231, which leaves 2131755232 unused
     * between the two.
     */
    public static final int class_msg = 2131755233;
    public static final int class_schedule = 2131755234;
    public static final int clear_cache = 2131755235;
    public static final int clear_cache_tip = 2131755236;
    public static final int clear_overdue_course = 2131755237;
    public static final int clear_screen = 2131755238;
    public static final int clear_text_end_icon_content_description = 2131755239;
    public static final int click_i_want_to_study_plz = 2131755240;
    public static final int click_input = 2131755241;
    public static final int click_retry = 2131755242;
    public static final int click_to_reload = 2131755243;
    public static final int click_to_retry = 2131755244;
    public static final int close = 2131755245;
    public static final int close_account = 2131755246;
    public static final int close_account_x = 2131755247;
    public static final int close_mic = 2131755248;
    public static final int closing_mic = 2131755249;
    public static final int comments = 2131755250;
    public static final int commit = 2131755251;
    public static final int common_function = 2131755252;
    public static final int common_google_play_services_unknown_issue = 2131755253;
    public static final int common_problem = 2131755254;
    public static final int company_hint = 2131755255;
    public static final int confirm = 2131755256;
    public static final int confirm_cancel = 2131755257;
    public static final int confirm_clear = 2131755258;
    public static final int confirm_leave = 2131755259;
    public static final int confirm_order = 2131755260;
    public static final int confirm_pay = 2131755261;
    public static final int confirm_to_leave_pay = 2131755262;
    public static final int confirm_to_leave_pay_hint = 2131755263;
    public static final int confirm_upload = 2131755264;
    public static final int connect_mic = 2131755265;
    public static final int connect_mic_end = 2131755266;
    public static final int connecting_mic = 2131755267;
    public static final int connection_error = 2131755268;
    public static final int consult_hint = 2131755269;
    public static final int consumer_hotline = 2131755270;
    public static final int consumer_hotline_num = 2131755271;
    public static final int contact_details = 2131755272;
    public static final int contact_phone_num = 2131755273;
    public static final int contact_service = 2131755274;
    public static final int continue_pay = 2131755275;
    /**
     * copy, copy_2 and copy_right hold 2131755276, 2131755277 and 2131755278. '2' (50) sorts
     * before 'r' (114), which puts copy_2 ahead of copy_right. The near-identical names are
     * distinct constants, so choosing between them decides which number a caller receives.
     */
    public static final int copy = 2131755276;
    public static final int copy_2 = 2131755277;
    public static final int copy_right = 2131755278;
    public static final int copy_success = 2131755279;
    public static final int count_live_course = 2131755280;
    public static final int coupon = 2131755281;
    public static final int coupon_amount_colon = 2131755282;
    public static final int coupon_can_use_course_count_colon = 2131755283;
    public static final int coupon_can_use_explain_colon = 2131755284;
    public static final int coupon_code_colon = 2131755285;
    public static final int coupon_code_x = 2131755286;
    public static final int coupon_detail = 2131755287;
    public static final int coupon_get_end_time_colon = 2131755288;
    public static final int coupon_get_time_colon = 2131755289;
    public static final int coupon_info = 2131755290;
    public static final int coupon_instructions = 2131755291;
    public static final int coupon_instructions_x = 2131755292;
    public static final int coupon_name_colon = 2131755293;
    public static final int coupon_name_x = 2131755294;
    public static final int coupon_out_of_time_tip = 2131755295;
    public static final int coupon_overdue_hint = 2131755296;
    public static final int coupon_price_x = 2131755297;
    public static final int coupon_use_guide = 2131755298;
    public static final int coupon_use_guide_detail = 2131755299;
    public static final int coupon_use_hint = 2131755300;
    public static final int coupon_use_hint_detail_1 = 2131755301;
    public static final int coupon_use_hint_detail_2 = 2131755302;
    public static final int coupon_useful_time_n_x = 2131755303;
    public static final int coupon_valid_duration_colon = 2131755304;
    public static final int coupon_value_x = 2131755305;
    public static final int course = 2131755306;
    public static final int course_content = 2131755307;
    public static final int course_coupon = 2131755308;
    public static final int course_coupon_simple = 2131755309;
    public static final int course_deduct = 2131755310;
    public static final int course_deposit = 2131755311;
    public static final int course_detail = 2131755312;
    public static final int course_filter = 2131755313;
    public static final int course_info = 2131755314;
    public static final int course_introduce = 2131755315;
    public static final int course_lock_hint = 2131755316;
    public static final int course_open_time = 2131755317;
    public static final int course_open_time_colon_x = 2131755318;
    public static final int course_overdue_clear_hint = 2131755319;
    public static final int course_overdue_hint = 2131755320;
    public static final int course_share_desc = 2131755321;
    public static final int course_total_price = 2131755322;
    public static final int course_trouble = 2131755323;
    public static final int create_pay_fail = 2131755324;
    public static final int cur_video_cannot_change_to_ld = 2131755325;
    /**
     * day is 2131755326, a different field and value from Day at 2131755008. Mixing up the two
     * spellings compiles without complaint and yields the other number.
     */
    public static final int day = 2131755326;
    public static final int deal_with_it_now = 2131755327;
    public static final int debug_entry = 2131755328;
    public static final int debug_tool = 2131755329;
    public static final int definition = 2131755330;
    public static final int definition_change_fail = 2131755331;
    public static final int delete = 2131755332;
    public static final int delete_address_tip = 2131755333;
    public static final int delete_count = 2131755334;
    public static final int delete_fail = 2131755335;
    public static final int delete_order = 2131755336;
    public static final int delete_see_class_record_tip = 2131755337;
    public static final int delete_success = 2131755338;
    public static final int delete_x = 2131755339;
    public static final int delicacy_course = 2131755340;
    public static final int delicacy_course_share_title = 2131755341;
    public static final int delicacy_select = 2131755342;
    public static final int deposit_buy = 2131755343;
    public static final int deposit_buy_date = 2131755344;
    public static final int deposit_code = 2131755345;
    public static final int deposit_denomination = 2131755346;
    public static final int deposit_detail = 2131755347;
    public static final int deposit_name = 2131755348;
    public static final int deposit_overdue_hint = 2131755349;
    public static final int deposit_price = 2131755350;
    public static final int deposit_x_equal_x = 2131755351;
    public static final int description = 2131755352;
    public static final int details = 2131755353;
    public static final int details_address = 2131755354;
    public static final int determine = 2131755355;
    public static final int device = 2131755356;
    public static final int device_hint = 2131755357;
    public static final int device_offline_tip = 2131755358;
    public static final int dir_imagenum = 2131755359;
    public static final int disconnect_mic = 2131755360;
    public static final int discount_coupon = 2131755361;
    public static final int discount_detail = 2131755362;
    public static final int discount_detail_hint = 2131755363;
    public static final int discover_new_versions = 2131755364;
    public static final int dislike = 2131755365;
    public static final int do_later = 2131755366;
    public static final int do_next_time = 2131755367;
    public static final int dollar_x = 2131755368;
    public static final int download_count = 2131755369;
    public static final int download_error_please_check_net_link = 2131755370;
    public static final int download_video_definition = 2131755371;
    public static final int downloading = 2131755372;
    public static final int due = 2131755373;
    public static final int edit = 2131755374;
    public static final int edit_info = 2131755375;
    public static final int edit_shipping_address = 2131755376;
    public static final int edit_user_info_tip = 2131755377;
    public static final int education = 2131755378;
    public static final int empty = 2131755379;
    public static final int empty_coupon_course_hint = 2131755380;
    public static final int empty_coupon_hint = 2131755381;
    public static final int empty_course = 2131755382;
    public static final int empty_data = 2131755383;
    public static final int empty_default = 2131755384;
    public static final int empty_express = 2131755385;
    public static final int empty_introduce = 2131755386;
    public static final int end_service = 2131755387;
    public static final int end_service_date = 2131755388;
    public static final int end_time_x = 2131755389;
    public static final int english = 2131755390;
    public static final int ep_not_success = 2131755391;
    public static final int ep_null_body = 2131755392;
    public static final int ep_null_data = 2131755393;
    public static final int ep_token_expired = 2131755394;
    public static final int error = 2131755395;
    public static final int error_download = 2131755396;
    public static final int error_icon_content_description = 2131755397;
    public static final int error_refresh = 2131755398;
    public static final int error_tap_to_reload = 2131755399;
    public static final int evaluate = 2131755400;
    public static final int excellent_teacher = 2131755401;
    public static final int expected_delivery_at_x = 2131755402;
    public static final int exposed_dropdown_menu_content_description = 2131755403;
    public static final int express_status = 2131755404;
    public static final int fab_transformation_scrim_behavior = 2131755405;
    public static final int fab_transformation_sheet_behavior = 2131755406;
    public static final int fail_deposit = 2131755407;
    public static final int feedback = 2131755408;
    public static final int feedback_msg = 2131755409;
    public static final int feedback_record = 2131755410;
    public static final int feedback_success_tip = 2131755411;
    public static final int feedback_type = 2131755412;
    public static final int female = 2131755413;
    public static final int file_path_not_exist = 2131755414;
    public static final int file_watch_file_hint = 2131755415;
    public static final int fill_in_the_question = 2131755416;
    public static final int fill_student_info = 2131755417;
    public static final int fill_student_info_hint = 2131755418;
    public static final int fill_x_minus_x = 2131755419;
    public static final int filter_watched_finish = 2131755420;
    public static final int final_payment = 2131755421;
    public static final int final_payment_des = 2131755422;
    public static final int finish = 2131755423;
    public static final int fluency_definition = 2131755424;
    /**
     * forget_password, forget_pwd and forgot_pwd are three separate constants, 2131755425,
     * 2131755427 and 2131755429. A one-letter change in the name selects a different value, and
     * the compiler cannot flag the swap.
     */
    public static final int forget_password = 2131755425;
    public static final int forget_password_tip = 2131755426;
    public static final int forget_pwd = 2131755427;
    public static final int forget_pwd_and_other_way_check = 2131755428;
    public static final int forgot_pwd = 2131755429;
    public static final int free = 2131755430;
    public static final int free_open_course = 2131755431;
    public static final int free_share_video_title = 2131755432;
    public static final int free_sign_up = 2131755433;
    public static final int fresh_information = 2131755434;
    public static final int fri = 2131755435;
    public static final int from_x = 2131755436;
    public static final int function_advice = 2131755437;
    public static final int get_coupon_date_x = 2131755438;
    public static final int get_coupon_end_time_x = 2131755439;
    public static final int get_grade_info_fail = 2131755440;
    public static final int get_subjects_fail = 2131755441;
    public static final int get_success = 2131755442;
    public static final int get_teacher_info_fail = 2131755443;
    public static final int gift = 2131755444;
    /**
     * gift_course and gift_course_2 hold 2131755445 and 2131755446. The suffixed name sorts
     * directly after its base because it only extends it.
     */
    public static final int gift_course = 2131755445;
    public static final int gift_course_2 = 2131755446;
    public static final int gift_give = 2131755447;
    public static final int go_choose_course = 2131755448;
    public static final int go_in_hly = 2131755449;
    public static final int go_now = 2131755450;
    public static final int go_to_learn = 2131755451;
    public static final int go_to_watch = 2131755452;
    public static final int go_use = 2131755453;
    public static final int gold_teacher = 2131755454;
    public static final int grade = 2131755455;
    public static final int grant_permission = 2131755456;
    /**
     * h_h, h_s, h_shang and h_x come before has_been_used because '_' (95) is below 'a' (97) at
     * the second character. h_s precedes h_shang because it is a prefix of it, so they take
     * 2131755458 and 2131755459 in that order.
     */
    public static final int h_h = 2131755457;
    public static final int h_s = 2131755458;
    public static final int h_shang = 2131755459;
    public static final int h_x = 2131755460;
    public static final int has_been_used = 2131755461;
    public static final int has_been_voided = 2131755462;
    public static final int has_finished = 2131755463;
    public static final int has_started = 2131755464;
    public static final int have = 2131755465;
    public static final int have_help = 2131755466;
    public static final int head_portrait = 2131755467;
    public static final int help_and_feedback = 2131755468;
    public static final int help_center = 2131755469;
    public static final int hh_sign_teacher = 2131755470;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755471;
    public static final int high_definition = 2131755472;
    public static final int high_quality_courses = 2131755473;
    public static final int high_quality_courses_ad = 2131755474;
    public static final int high_school = 2131755475;
    public static final int high_school_grade_1 = 2131755476;
    public static final int high_school_grade_2 = 2131755477;
    public static final int high_school_grade_3 = 2131755478;
    /**
     * high_school_grade_one (2131755479) is a separate field from high_school_grade_1
     * (2131755476). Digits sort before letters, so the three numbered grades take the three values
     * just ahead of it.
     */
    public static final int high_school_grade_one = 2131755479;
    public static final int hly_coupon_can_not_use_hint = 2131755480;
    public static final int home_page = 2131755481;
    public static final int home_page_footer_tip = 2131755482;
    public static final int homework = 2131755483;
    /**
     * i_know, i_know2 and i_know3 are three distinct constants, 2131755484, 2131755485 and
     * 2131755486. A caller's choice among them fixes which number it passes on.
     */
    public static final int i_know = 2131755484;
    public static final int i_know2 = 2131755485;
    public static final int i_know3 = 2131755486;
    public static final int i_think_more = 2131755487;
    public static final int i_want_feedback = 2131755488;
    public static final int i_want_study = 2131755489;
    public static final int icon_content_description = 2131755490;
    public static final int illustrate = 2131755491;
    public static final int image = 2131755492;
    public static final int image_choose_page = 2131755493;
    public static final int image_compress_failure = 2131755494;
    public static final int image_load_failed = 2131755495;
    public static final int image_save_failed = 2131755496;
    public static final int image_save_failed_and_retry = 2131755497;
    /**
     * image_save_success (2131755498) and image_save_successfully (2131755499) are separate
     * fields. The shorter name sorts first as a prefix of the longer, and the two are not
     * interchangeable at call sites.
     */
    public static final int image_save_success = 2131755498;
    public static final int image_save_successfully = 2131755499;
    public static final int immediate_payment = 2131755500;
    public static final int in_living = 2131755501;
    public static final int in_refund_x_time = 2131755502;
    public static final int in_refunding = 2131755503;
    public static final int in_service = 2131755504;
    public static final int indicator_color_error = 2131755505;
    public static final int industry_choose = 2131755506;
    public static final int information_share_title = 2131755507;
    public static final int input_correct_number_plz = 2131755508;
    public static final int input_feedback_phone_num_plz = 2131755509;
    public static final int input_feedback_plz = 2131755510;
    /**
     * input_new_pwd_again_plz is 2131755512 and input_feedback_plz above it is 2131755510, so
     * 2131755511 is skipped here.
     */
    public static final int input_new_pwd_again_plz = 2131755512;
    public static final int input_new_pwd_plz = 2131755513;
    public static final int input_nickname_plz = 2131755514;
    public static final int input_note_plz = 2131755515;
    public static final int input_old_pwd_plz = 2131755516;
    public static final int input_phone_number_plz = 2131755517;
    public static final int input_pwd_plz = 2131755518;
    /**
     * input_shipping_person_plz is 2131755520 and input_pwd_plz above it is 2131755518, so the
     * number between them, 2131755519, is not held by any field.
     */
    public static final int input_shipping_person_plz = 2131755520;
    public static final int input_shipping_phone_num_plz = 2131755521;
    public static final int input_signature_plz = 2131755522;
    public static final int input_street_plz = 2131755523;
    public static final int input_text_plz = 2131755524;
    public static final int input_verify_code_plz = 2131755525;
    public static final int interact = 2131755526;
    public static final int interact_plz = 2131755527;
    public static final int interests_deduct = 2131755528;
    public static final int introduce = 2131755529;
    public static final int is_beyond_max_select_count = 2131755530;
    public static final int is_sure_cancel_pay = 2131755531;
    public static final int item_view_role_description = 2131755532;
    public static final int joined_hly_x_days = 2131755533;
    public static final int jump_setting_activity = 2131755534;
    public static final int junior_college = 2131755535;
    public static final int junior_high_school = 2131755536;
    public static final int last_days = 2131755537;
    public static final int last_learn = 2131755538;
    public static final int last_pay_date = 2131755539;
    public static final int last_watch_colon = 2131755540;
    public static final int latest_news = 2131755541;
    public static final int latest_news_ad = 2131755542;
    public static final int lean_data_print_hint = 2131755543;
    public static final int learn = 2131755544;
    public static final int learn_data = 2131755545;
    public static final int learn_data_choose_course_hint = 2131755546;
    public static final int learn_detail = 2131755547;
    public static final int learn_info = 2131755548;
    public static final int live = 2131755549;
    public static final int live_and_video = 2131755550;
    public static final int live_course = 2131755551;
    /**
     * live_course2 (2131755552) sorts between live_course (2131755551) and live_course_count_x
     * (2131755553) because '2' (50) is below '_' (95).
     */
    public static final int live_course2 = 2131755552;
    public static final int live_course_count_x = 2131755553;
    public static final int live_exception = 2131755554;
    public static final int live_lock_hint = 2131755555;
    public static final int live_not_start = 2131755556;
    public static final int live_table = 2131755557;
    public static final int living_already_played_x = 2131755558;
    public static final int living_finished = 2131755559;
    public static final int living_finished_is_creating_play_back = 2131755560;
    public static final int living_is_not_start = 2131755561;
    public static final int loaction_position = 2131755562;
    public static final int load_buy_agreement_fail = 2131755563;
    public static final int load_image_failed = 2131755564;
    public static final int load_video_error_retry_plz = 2131755565;
    public static final int loading = 2131755566;
    public static final int loading_more = 2131755567;
    public static final int loc_network_bad = 2131755568;
    public static final int loc_perm_denied = 2131755569;
    public static final int loc_unknown_fail = 2131755570;
    public static final int local_image_not_exist = 2131755571;
    public static final int local_phone_num_login = 2131755572;
    public static final int locating = 2131755573;
    public static final int location_city = 2131755574;
    public static final int location_need_permission = 2131755575;
    public static final int login = 2131755576;
    /**
     * login_device_manage is 2131755578 and login above it is 2131755576, so the sequence passes
     * over 2131755577.
     */
    public static final int login_device_manage = 2131755578;
    public static final int login_or_register = 2131755579;
    public static final int login_other_phone_num = 2131755580;
    public static final int login_password = 2131755581;
    public static final int logout = 2131755582;
    public static final int logout_current_account = 2131755583;
    public static final int long_click_save_pic = 2131755584;
    public static final int look_over = 2131755585;
    public static final int look_over_expand_photo = 2131755586;
    public static final int look_over_my_courses = 2131755587;
    public static final int lost_effective = 2131755588;
    public static final int lower_net_and_reduce_definition = 2131755589;
    public static final int main_page = 2131755590;
    public static final int male = 2131755591;
    public static final int manage = 2131755592;
    public static final int master = 2131755593;
    public static final int matched_learning_materials = 2131755594;
    public static final int matched_learning_materials_hint = 2131755595;
    public static final int material = 2131755596;
    public static final int material_deduct = 2131755597;
    public static final int material_slider_range_end = 2131755598;
    public static final int material_slider_range_start = 2131755599;
    public static final int math = 2131755600;
    public static final int message = 2131755601;
    public static final int middle_school = 2131755602;
    public static final int middle_school_grade_1 = 2131755603;
    public static final int middle_school_grade_2 = 2131755604;
    public static final int middle_school_grade_3 = 2131755605;
    public static final int mine = 2131755606;
    public static final int mine_live_course_timetable = 2131755607;
    public static final int mine_note = 2131755608;
    public static final int mine_order = 2131755609;
    public static final int mine_receive_address = 2131755610;
    public static final int minute = 2131755611;
    public static final int mobile_pad_online = 2131755612;
    /**
     * mon lands where its name sorts, like fri, sat, sun, thu, tue and wed. The weekday values are
     * therefore scattered and give no calendar sequence, for example mon is 2131755613 while sun
     * is 2131755963.
     */
    public static final int mon = 2131755613;
    public static final int money_symbol = 2131755614;
    public static final int more = 2131755615;
    public static final int more_than_pwd_error_times = 2131755616;
    public static final int more_than_send_verify_code_times = 2131755617;
    public static final int most_image_choose = 2131755618;
    /**
     * The mtrl_ names precede multi_speed because 't' (116) is below 'u' (117) at the second
     * letter. Their numbers run from 2131755619 to 2131755653 with no skip.
     */
    public static final int mtrl_badge_numberless_content_description = 2131755619;
    public static final int mtrl_chip_close_icon_content_description = 2131755620;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131755621;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131755622;
    public static final int mtrl_picker_a11y_next_month = 2131755623;
    public static final int mtrl_picker_a11y_prev_month = 2131755624;
    public static final int mtrl_picker_announce_current_selection = 2131755625;
    public static final int mtrl_picker_cancel = 2131755626;
    public static final int mtrl_picker_confirm = 2131755627;
    public static final int mtrl_picker_date_header_selected = 2131755628;
    public static final int mtrl_picker_date_header_title = 2131755629;
    public static final int mtrl_picker_date_header_unselected = 2131755630;
    public static final int mtrl_picker_day_of_week_column_header = 2131755631;
    public static final int mtrl_picker_invalid_format = 2131755632;
    public static final int mtrl_picker_invalid_format_example = 2131755633;
    public static final int mtrl_picker_invalid_format_use = 2131755634;
    public static final int mtrl_picker_invalid_range = 2131755635;
    public static final int mtrl_picker_navigate_to_year_description = 2131755636;
    public static final int mtrl_picker_out_of_range = 2131755637;
    public static final int mtrl_picker_range_header_only_end_selected = 2131755638;
    public static final int mtrl_picker_range_header_only_start_selected = 2131755639;
    public static final int mtrl_picker_range_header_selected = 2131755640;
    public static final int mtrl_picker_range_header_title = 2131755641;
    public static final int mtrl_picker_range_header_unselected = 2131755642;
    public static final int mtrl_picker_save = 2131755643;
    public static final int mtrl_picker_text_input_date_hint = 2131755644;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131755645;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131755646;
    public static final int mtrl_picker_text_input_day_abbr = 2131755647;
    public static final int mtrl_picker_text_input_month_abbr = 2131755648;
    public static final int mtrl_picker_text_input_year_abbr = 2131755649;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131755650;
    public static final int mtrl_picker_toggle_to_day_selection = 2131755651;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131755652;
    public static final int mtrl_picker_toggle_to_year_selection = 2131755653;
    public static final int multi_speed = 2131755654;
    public static final int multiple_play = 2131755655;
    public static final int multiples = 2131755656;
    public static final int must_choose = 2131755657;
    public static final int my_archives = 2131755658;
    public static final int my_cache = 2131755659;
    public static final int my_coupon = 2131755660;
    public static final int my_deposit = 2131755661;
    public static final int my_deposit_price = 2131755662;
    public static final int my_deposit_time = 2131755663;
    public static final int my_notes = 2131755664;
    public static final int my_notes_num = 2131755665;
    public static final int my_order = 2131755666;
    public static final int my_qa_service = 2131755667;
    public static final int my_school = 2131755668;
    public static final int my_study = 2131755669;
    public static final int name = 2131755670;
    public static final int need_install_permission_go_for_open = 2131755671;
    public static final int need_pay_before_x = 2131755672;
    public static final int need_pay_final_payment = 2131755673;
    public static final int net_setting = 2131755674;
    public static final int net_slow_recommend_turn_down_clarity = 2131755675;
    /**
     * network_error, network_error2, network_error_2 and network_error_please_refresh hold
     * 2131755676 through 2131755679. network_error2 sorts ahead of network_error_2 because '2'
     * (50) is below '_' (95), and each spelling is its own constant.
     */
    public static final int network_error = 2131755676;
    public static final int network_error2 = 2131755677;
    public static final int network_error_2 = 2131755678;
    public static final int network_error_please_refresh = 2131755679;
    public static final int new_pwd_not_same = 2131755680;
    public static final int nickname = 2131755681;
    public static final int no = 2131755682;
    public static final int no_cache_now = 2131755683;
    public static final int no_coupon_useful_course_tip = 2131755684;
    public static final int no_deposit = 2131755685;
    public static final int no_edit_data = 2131755686;
    public static final int no_express_info_now = 2131755687;
    public static final int no_feed_back_record_now = 2131755688;
    public static final int no_learn_data = 2131755689;
    public static final int no_message_yet = 2131755690;
    public static final int no_more = 2131755691;
    public static final int no_more_content = 2131755692;
    public static final int no_more_data = 2131755693;
    public static final int no_need_update_version = 2131755694;
    public static final int no_network_retry_later = 2131755695;
    public static final int no_no_shipping_address_now = 2131755696;
    public static final int no_order_now = 2131755697;
    public static final int no_pb_video = 2131755698;
    public static final int no_qa_service_now = 2131755699;
    public static final int no_record = 2131755700;
    public static final int no_see_class_record_now = 2131755701;
    public static final int no_use_record = 2131755702;
    public static final int noon_x = 2131755703;
    public static final int normal = 2131755704;
    public static final int not_bind = 2131755705;
    public static final int not_check_agreement = 2131755706;
    public static final int not_have = 2131755707;
    public static final int not_input = 2131755708;
    public static final int not_now = 2131755709;
    public static final int not_offer_single_service = 2131755710;
    public static final int not_pay = 2131755711;
    public static final int not_setting_now = 2131755712;
    public static final int not_setting_pwd = 2131755713;
    public static final int not_start = 2131755714;
    public static final int not_support_buy_alone = 2131755715;
    public static final int not_support_service_alone = 2131755716;
    public static final int not_use_yet = 2131755717;
    public static final int not_wifi_hint = 2131755718;
    public static final int note = 2131755719;
    public static final int note_details = 2131755720;
    public static final int offer_details = 2131755721;
    public static final int offline_cache = 2131755722;
    public static final int ok = 2131755723;
    public static final int only_hly_app_use = 2131755724;
    public static final int only_see_teacher = 2131755725;
    public static final int open_course = 2131755726;
    public static final int open_course_ad = 2131755727;
    public static final int open_course_share_title = 2131755728;
    public static final int open_course_start_remain = 2131755729;
    public static final int open_file_per = 2131755730;
    public static final int open_up = 2131755731;
    public static final int open_wx_fail = 2131755732;
    public static final int opening_wait = 2131755733;
    public static final int order = 2131755734;
    public static final int order_detail = 2131755735;
    public static final int order_info = 2131755736;
    public static final int order_info_not_exist = 2131755737;
    public static final int order_num = 2131755738;
    public static final int order_num_2 = 2131755739;
    public static final int order_num_already_copy = 2131755740;
    public static final int order_num_colon = 2131755741;
    public static final int order_pay = 2131755742;
    public static final int order_paying = 2131755743;
    public static final int order_paying_tip = 2131755744;
    public static final int order_remian_x_time = 2131755745;
    public static final int order_submit_fail = 2131755746;
    public static final int order_time = 2131755747;
    public static final int order_time_colon = 2131755748;
    public static final int original_painting = 2131755749;
    public static final int other_login_ways = 2131755750;
    /**
     * other_login_ways2 (2131755751) follows other_login_ways (2131755750) directly because it
     * only extends that name with a digit.
     */
    public static final int other_login_ways2 = 2131755751;
    public static final int other_phone_num_login = 2131755752;
    public static final int other_questions = 2131755753;
    public static final int other_ways_check = 2131755754;
    public static final int others = 2131755755;
    public static final int others_trouble = 2131755756;
    public static final int ought_to_pay_amount_colon = 2131755757;
    public static final int out_time_long_hint = 2131755758;
    public static final int overdue_course = 2131755759;
    public static final int pack_up = 2131755760;
    public static final int paid = 2131755761;
    public static final int part_already_refund = 2131755762;
    public static final int password_toggle_content_description = 2131755763;
    public static final int path_password_eye = 2131755764;
    public static final int path_password_eye_mask_strike_through = 2131755765;
    public static final int path_password_eye_mask_visible = 2131755766;
    public static final int path_password_strike_through = 2131755767;
    public static final int pause_download = 2131755768;
    public static final int pay_again = 2131755769;
    public static final int pay_fail = 2131755770;
    public static final int pay_fail_hint = 2131755771;
    public static final int pay_info = 2131755772;
    public static final int pay_now = 2131755773;
    public static final int pay_order = 2131755774;
    public static final int pay_remain_time = 2131755775;
    public static final int pay_result = 2131755776;
    public static final int pay_success = 2131755777;
    public static final int pay_time_colon = 2131755778;
    public static final int pay_type_colon = 2131755779;
    public static final int payment_by_stages = 2131755780;
    public static final int pc_online = 2131755781;
    public static final int pending_download = 2131755782;
    public static final int permission_name_activity_recognition = 2131755783;
    public static final int permission_name_calendar = 2131755784;
    public static final int permission_name_call_log = 2131755785;
    public static final int permission_name_camera = 2131755786;
    public static final int permission_name_contacts = 2131755787;
    public static final int permission_name_location = 2131755788;
    public static final int permission_name_microphone = 2131755789;
    public static final int permission_name_phone = 2131755790;
    public static final int permission_name_sensors = 2131755791;
    public static final int permission_name_sms = 2131755792;
    public static final int permission_name_storage = 2131755793;
    public static final int permission_requesting = 2131755794;
    public static final int permission_setting_error = 2131755795;
    public static final int personal_center = 2131755796;
    public static final int phase_count = 2131755797;
    public static final int phone_num = 2131755798;
    public static final int phone_num_des = 2131755799;
    public static final int phone_num_login = 2131755800;
    public static final int phone_num_login_and_register = 2131755801;
    public static final int phone_num_verify_code_login = 2131755802;
    public static final int photo = 2131755803;
    public static final int photo_des = 2131755804;
    public static final int photo_tips = 2131755805;
    public static final int photo_view = 2131755806;
    public static final int photo_view_page_indicator = 2131755807;
    /**
     * picker_all_image (2131755808) sorts ahead of the pickerview_ names because '_' (95) is below
     * 'v' (118) at the seventh character.
     */
    public static final int picker_all_image = 2131755808;
    public static final int pickerview_cancel = 2131755809;
    public static final int pickerview_day = 2131755810;
    public static final int pickerview_hours = 2131755811;
    public static final int pickerview_minutes = 2131755812;
    public static final int pickerview_month = 2131755813;
    public static final int pickerview_seconds = 2131755814;
    public static final int pickerview_submit = 2131755815;
    public static final int pickerview_year = 2131755816;
    public static final int play_finish = 2131755817;
    public static final int play_speed = 2131755818;
    public static final int please_choose = 2131755819;
    public static final int please_choose_course_first = 2131755820;
    public static final int please_choose_payment_type = 2131755821;
    public static final int please_choose_receive_address = 2131755822;
    public static final int please_choose_split_munber = 2131755823;
    public static final int please_describe_your_problem_in_text = 2131755824;
    public static final int please_input_recommend_code = 2131755825;
    public static final int please_input_your_contact = 2131755826;
    public static final int please_login_or_register = 2131755827;
    public static final int please_retry_later = 2131755828;
    public static final int please_upload_img = 2131755829;
    public static final int please_wait = 2131755830;
    public static final int policy_and_agreement = 2131755831;
    public static final int policy_and_agreement_content = 2131755832;
    public static final int policy_and_agreement_content_bottom = 2131755833;
    public static final int preparation_before_class = 2131755834;
    public static final int preview = 2131755835;
    public static final int primary_school = 2131755836;
    public static final int print = 2131755837;
    public static final int privacy_policy = 2131755838;
    public static final int product_share_title = 2131755839;
    public static final int professional_achievement_quality = 2131755840;
    public static final int pwd_login = 2131755841;
    public static final int pwd_rules = 2131755842;
    public static final int qa_service = 2131755843;
    public static final int qq = 2131755844;
    public static final int qq_friends = 2131755845;
    public static final int qq_login = 2131755846;
    public static final int qq_not_install = 2131755847;
    public static final int question_des = 2131755848;
    public static final int question_hint = 2131755849;
    /**
     * raise_hand_apply_mic is 2131755851 and question_hint above it is 2131755849, so 2131755850
     * is a skipped number.
     */
    public static final int raise_hand_apply_mic = 2131755851;
    public static final int real_name = 2131755852;
    public static final int real_pay_amount_colon_x = 2131755853;
    public static final int receive_goods_address = 2131755854;
    public static final int receive_goods_address_hint = 2131755855;
    public static final int receive_goods_address_x = 2131755856;
    public static final int record = 2131755857;
    public static final int record_learning_and_growth = 2131755858;
    public static final int reduce_definition = 2131755859;
    public static final int refresh = 2131755860;
    public static final int refund_deduct_detail = 2131755861;
    public static final int refund_detail = 2131755862;
    public static final int refund_fail_x_time = 2131755863;
    public static final int refund_hint = 2131755864;
    public static final int refund_info = 2131755865;
    public static final int refund_res = 2131755866;
    public static final int refund_success_x_time = 2131755867;
    public static final int refund_total_amount = 2131755868;
    public static final int refund_type = 2131755869;
    public static final int refunding = 2131755870;
    public static final int regain = 2131755871;
    public static final int regain_verify_code = 2131755872;
    public static final int reload = 2131755873;
    public static final int remain = 2131755874;
    public static final int replay_is_generating = 2131755875;
    public static final int replay_is_overdue = 2131755876;
    public static final int return_by_the_way_came = 2131755877;
    public static final int reverse_x_amount = 2131755878;
    public static final int revocation_message = 2131755879;
    public static final int rules = 2131755880;
    public static final int sat = 2131755881;
    public static final int save = 2131755882;
    public static final int save_img_need_sd_permission = 2131755883;
    public static final int save_img_need_sd_permission_take_photo_need_camera_permission = 2131755884;
    public static final int save_learn_data_need_sd_permission = 2131755885;
    public static final int save_pic = 2131755886;
    public static final int save_pic_and_open_wechat = 2131755887;
    public static final int save_to_local = 2131755888;
    public static final int say_something = 2131755889;
    public static final int school = 2131755890;
    public static final int screen_shot_video = 2131755891;
    public static final int search = 2131755892;
    public static final int search_menu_title = 2131755893;
    public static final int search_teacher_or_course = 2131755894;
    public static final int see_class_record = 2131755895;
    public static final int see_details = 2131755896;
    public static final int see_productions = 2131755897;
    public static final int see_use_details = 2131755898;
    public static final int see_video = 2131755899;
    public static final int see_video_ad = 2131755900;
    public static final int select_all = 2131755901;
    public static final int select_course = 2131755902;
    public static final int select_course_hint = 2131755903;
    public static final int select_course_now = 2131755904;
    public static final int select_course_questions = 2131755905;
    public static final int select_from_photo_album = 2131755906;
    public static final int selections = 2131755907;
    public static final int selections_finished = 2131755908;
    public static final int send = 2131755909;
    public static final int send_to_wechat = 2131755910;
    public static final int send_verify_code = 2131755911;
    public static final int senior_high_school = 2131755912;
    public static final int serve_end_time_no_serve = 2131755913;
    public static final int serve_end_time_x = 2131755914;
    public static final int server_agreement = 2131755915;
    public static final int server_error = 2131755916;
    public static final int service = 2131755917;
    public static final int service_phone_num = 2131755918;
    public static final int set_grade = 2131755919;
    public static final int set_nickname = 2131755920;
    public static final int setting = 2131755921;
    public static final int setting_agreement = 2131755922;
    public static final int setting_new_pwd = 2131755923;
    public static final int setting_to_default_address = 2131755924;
    public static final int sexy = 2131755925;
    public static final int share = 2131755926;
    public static final int share_to = 2131755927;
    public static final int shipping_address = 2131755928;
    public static final int shipping_person = 2131755929;
    public static final int should_pay_amount = 2131755930;
    public static final int should_pay_amount_colon = 2131755931;
    public static final int should_pay_colon = 2131755932;
    public static final int should_pay_diff_colon = 2131755933;
    public static final int sign_person_count = 2131755934;
    public static final int sign_up_fail = 2131755935;
    public static final int sign_up_right_now = 2131755936;
    public static final int sign_up_success = 2131755937;
    public static final int signature = 2131755938;
    public static final int skip = 2131755939;
    public static final int small_fruit = 2131755940;
    public static final int speaker_teacher = 2131755941;
    public static final int special_grade_teacher = 2131755942;
    public static final int split_pay = 2131755943;
    public static final int square_brackets_x = 2131755944;
    public static final int stage_pay = 2131755945;
    public static final int standard_definition = 2131755946;
    public static final int star = 2131755947;
    public static final int star_x = 2131755948;
    public static final int start_learn = 2131755949;
    public static final int start_refund_x_time = 2131755950;
    public static final int start_time_x = 2131755951;
    public static final int status = 2131755952;
    public static final int status_bar_notification_info_overflow = 2131755953;
    public static final int storage_state = 2131755954;
    public static final int subject = 2131755955;
    public static final int subject_show_setting = 2131755956;
    public static final int subjects_sort_hint = 2131755957;
    public static final int submit = 2131755958;
    public static final int submit_agreement_hint = 2131755959;
    public static final int submit_order = 2131755960;
    public static final int sum_to = 2131755961;
    public static final int summation = 2131755962;
    public static final int sun = 2131755963;
    public static final int super_definition = 2131755964;
    public static final int super_dislike = 2131755965;
    public static final int super_teacher = 2131755966;
    public static final int super_zan = 2131755967;
    public static final int sure = 2131755968;
    public static final int sure_cancel = 2131755969;
    public static final int sure_download_count_x = 2131755970;
    public static final int sure_to_cancel_order = 2131755971;
    public static final int sync_delicate_course = 2131755972;
    public static final int sync_selected_course = 2131755973;
    public static final int sys_msg = 2131755974;
    public static final int system_bug = 2131755975;
    public static final int take_photo = 2131755976;
    /**
     * take_photo2 (2131755977) follows take_photo (2131755976) and precedes
     * take_photo_need_camera_permission (2131755978), again because '2' sorts below '_'.
     */
    public static final int take_photo2 = 2131755977;
    public static final int take_photo_need_camera_permission = 2131755978;
    public static final int teacher_exclusive_recommend_code = 2131755979;
    public static final int teacher_introduce = 2131755980;
    public static final int teacher_is_connecting_with_x = 2131755981;
    public static final int teacher_main_page = 2131755982;
    public static final int teacher_share_title = 2131755983;
    public static final int teachers_are_looking_forward_your_evaluate = 2131755984;
    public static final int temporarily_no_use_coupon = 2131755985;
    public static final int temporarily_no_use_deposit = 2131755986;
    public static final int test = 2131755987;
    public static final int text_count = 2131755988;
    public static final int the_video_was_deleted = 2131755989;
    public static final int the_x_phase = 2131755990;
    public static final int the_x_phase_pay_time_colon = 2131755991;
    public static final int the_x_phase_pay_type_colon = 2131755992;
    public static final int there_no_order_data = 2131755993;
    public static final int this_man_no_signature = 2131755994;
    public static final int thu = 2131755995;
    public static final int time = 2131755996;
    public static final int time_left_x = 2131755997;
    public static final int to_account_safe_check_pwd_plz = 2131755998;
    public static final int to_account_safe_check_verify_code_plz = 2131755999;
    public static final int to_open = 2131756000;
    public static final int to_see = 2131756001;
    public static final int to_setting = 2131756002;
    public static final int to_setting_password_tip = 2131756003;
    public static final int to_x_day = 2131756004;
    public static final int today = 2131756005;
    public static final int today_study = 2131756006;
    public static final int token_time_out = 2131756007;
    public static final int total = 2131756008;
    public static final int total_coupon = 2131756009;
    public static final int total_course = 2131756010;
    public static final int total_is_colon = 2131756011;
    public static final int total_live_course_count_x = 2131756012;
    public static final int total_price = 2131756013;
    public static final int total_study_time = 2131756014;
    public static final int total_video_course_count_x = 2131756015;
    public static final int total_x_course = 2131756016;
    public static final int total_x_course_comma = 2131756017;
    public static final int total_x_course_no_brackets = 2131756018;
    public static final int traditional_chinese_painting = 2131756019;
    public static final int tue = 2131756020;
    public static final int turn_down_the_clarity = 2131756021;
    public static final int type = 2131756022;
    public static final int u_are_x_apply_user = 2131756023;
    public static final int un_must_choose_x = 2131756024;
    public static final int unbind_phone_num_tip = 2131756025;
    public static final int under_graduate = 2131756026;
    public static final int unite_buy_price = 2131756027;
    public static final int unite_course = 2131756028;
    public static final int unpaid = 2131756029;
    public static final int unpaid_order_warning = 2131756030;
    public static final int unselect_all = 2131756031;
    public static final int update = 2131756032;
    public static final int update_content = 2131756033;
    public static final int update_now = 2131756034;
    public static final int update_pwd_success = 2131756035;
    public static final int update_version = 2131756036;
    public static final int upgrade = 2131756037;
    public static final int upload_error_origin = 2131756038;
    public static final int upload_error_url = 2131756039;
    /**
     * upload_fail (2131756040) and upload_failed (2131756041) are separate constants whose names
     * differ by two letters. Swapping one for the other compiles and yields the other value.
     */
    public static final int upload_fail = 2131756040;
    public static final int upload_failed = 2131756041;
    public static final int upload_img_failed = 2131756042;
    public static final int upload_log = 2131756043;
    public static final int upload_success = 2131756044;
    public static final int uploading = 2131756045;
    public static final int uploading_image = 2131756046;
    public static final int url_is_wrong = 2131756047;
    /**
     * use_time_limit_x is 2131756049 and url_is_wrong above it is 2131756047, so 2131756048 is
     * skipped at this point.
     */
    public static final int use_time_limit_x = 2131756049;
    public static final int used_deposit = 2131756050;
    public static final int useful_course_x = 2131756051;
    public static final int useful_courses = 2131756052;
    public static final int valid_time_to_x_day = 2131756053;
    public static final int valid_time_x_to_x = 2131756054;
    public static final int verify_code_login = 2131756055;
    public static final int version_update = 2131756056;
    public static final int video = 2131756057;
    public static final int video_and_live_course = 2131756058;
    public static final int video_course = 2131756059;
    /**
     * video_course2 (2131756060) sits between video_course (2131756059) and video_course_count_x
     * (2131756061), following the same digit-before-underscore rule as live_course2.
     */
    public static final int video_course2 = 2131756060;
    public static final int video_course_count_x = 2131756061;
    public static final int video_play_fail = 2131756062;
    public static final int video_play_fail_with_reason = 2131756063;
    public static final int view_more = 2131756064;
    public static final int wait_pay = 2131756065;
    public static final int wait_pay_order_time_out = 2131756066;
    public static final int waiting_use = 2131756067;
    public static final int ware_lock_hint = 2131756068;
    public static final int waring = 2131756069;
    public static final int was_due = 2131756070;
    public static final int watch_course_guide = 2131756071;
    public static final int watch_course_guide_detail = 2131756072;
    public static final int watch_detail = 2131756073;
    public static final int watch_homework = 2131756074;
    public static final int watch_logistics = 2131756075;
    public static final int watch_material_list = 2131756076;
    public static final int watch_my_coupon = 2131756077;
    public static final int watch_production = 2131756078;
    public static final int watch_refund_progress = 2131756079;
    public static final int watch_replay = 2131756080;
    public static final int watch_teacher_in_charge = 2131756081;
    public static final int we_chat = 2131756082;
    public static final int wed = 2131756083;
    public static final int weekday = 2131756084;
    /**
     * what_is_unite_course is 2131756087 and weekday above it is 2131756084, so two numbers in a
     * row, 2131756085 and 2131756086, are held by no field. This is the widest skip in the
     * sequence.
     */
    public static final int what_is_unite_course = 2131756087;
    public static final int windows_computer = 2131756088;
    public static final int windows_computer_hint = 2131756089;
    public static final int wx_circle_friends = 2131756090;
    public static final int wx_friends = 2131756091;
    public static final int wx_login = 2131756092;
    public static final int wx_not_install_hint = 2131756093;
    public static final int wx_pay = 2131756094;
    /**
     * x_M (2131756095) precedes x_days because 'M' (77) is below 'd' (100). The ordering compares
     * raw character codes and is not case-insensitive.
     */
    public static final int x_M = 2131756095;
    public static final int x_days = 2131756096;
    public static final int x_discount = 2131756097;
    public static final int x_dollar = 2131756098;
    public static final int x_live_count_and_x_ware = 2131756099;
    public static final int x_multiple = 2131756100;
    public static final int x_num_applied = 2131756101;
    public static final int x_people_already_learn = 2131756102;
    public static final int x_people_already_sign_up = 2131756103;
    public static final int x_period = 2131756104;
    public static final int x_phase_refund_total_amount = 2131756105;
    public static final int x_phase_x_amount_need_pay_at_x = 2131756106;
    public static final int x_time_open_course = 2131756107;
    public static final int x_to_x = 2131756108;
    public static final int x_update = 2131756109;
    public static final int x_update1 = 2131756110;
    public static final int x_video_line_x_live = 2131756111;
    public static final int x_video_x_live = 2131756112;
    public static final int x_x = 2131756113;
    public static final int x_year_x_month = 2131756114;
    public static final int yes = 2131756115;
    public static final int yesterday = 2131756116;
    public static final int you_apply_success_to_learn_right_now = 2131756117;
    public static final int you_banned_to_post = 2131756118;
    public static final int you_were_removed_from_living_room = 2131756119;
    public static final int zero_time = 2131756120;
    public static final int zfb_pay = 2131756121;
    public static final int zxing_app_name = 2131756122;
    public static final int zxing_button_ok = 2131756123;
    public static final int zxing_msg_camera_framework_bug = 2131756124;
    /**
     * zxing_msg_default_status holds 2131756125, the highest value in the class and still well
     * below Integer.MAX_VALUE (2147483647). Every id therefore fits a signed int and stays
     * positive, so none of them collides with zero or a negative sentinel.
     */
    public static final int zxing_msg_default_status = 2131756125;
}
