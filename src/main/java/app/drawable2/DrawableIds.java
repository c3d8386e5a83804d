/*
 * Holds a flat table of named int constants in one final class and nothing else: no method reads
 * or combines them, so the values matter only to code that refers to the fields by name. Of the
 * 469 fields, 415 get a literal in their declaration and are compile-time constants, while 54 are
 * blank finals filled in by the single static initializer at the end. The two forms behave
 * differently for callers: constant ones are copied into the referring class at compile time and
 * can serve as switch case labels, whereas blank finals are read at run time and force the class
 * to initialize first.
 */
package app.drawable2;

/**
 * Declares no constructor, so Java supplies an implicit public no-argument one; an instance would
 * carry no state, because every field is static. Being final, the class cannot be subclassed, so
 * no subclass field can hide one of these names.
 */
public final class DrawableIds {
    /**
     * Declared with a literal, so this is a constant variable. 0x7f0d0002 is 2131558402 in
     * decimal, below Integer.MAX_VALUE of 2147483647, so it stays a positive int. Every literal in
     * this class begins with 0x7f0d and only the low four hex digits vary, from 0x0002 here up to
     * 0x01f5 on the last field, so each value lies between 2131558402 and 2131558901.
     */
    public static final int black_empty_img = 0x7f0d0002;
    public static final int black_error_img = 0x7f0d0003;
    /**
     * Blank final: it gets its value, 0x7f0d0004, only when the static initializer runs. Because
     * the declaration has no constant initializer, the field is not a constant expression, so it
     * cannot appear as a case label in a switch, and each read goes through the field at run time
     * instead of being inlined into the caller.
     */
    public static final int card_type_default_bg;
    public static final int card_type_gift_bg;
    public static final int card_type_half_year_bg;
    /**
     * Shows how the two forms interleave by value: 0x7f0d0007 sits between card_type_half_year_bg
     * at 0x7f0d0006 and card_type_season_bg at 0x7f0d0008, both assigned in the static block.
     * Anyone picking or checking a value must search the declarations and the static initializer
     * together, because Java reports no error when two int fields share a value.
     */
    public static final int card_type_open_bg = 0x7f0d0007;
    public static final int card_type_season_bg;
    public static final int card_type_service_bg;
    public static final int card_type_year_bg;
    /**
     * The value just below this one, 0x7f0d000b, appears in neither the declarations nor the
     * static block, so the low digits are not a gapless count: the run jumps from 0x000a to
     * 0x000c. Similar skips recur further down, for example 0x000f between 0x000e and 0x0010.
     */
    public static final int course_introduce_bg = 0x7f0d000c;
    public static final int course_table_in_status_bg = 0x7f0d000d;
    public static final int course_table_out_status_bg = 0x7f0d000e;
    public static final int date_touch = 0x7f0d0010;
    public static final int date_touch_2 = 0x7f0d0011;
    public static final int ic_about_us = 0x7f0d0015;
    public static final int ic_acount_safe = 0x7f0d0016;
    public static final int ic_add_picture = 0x7f0d0018;
    public static final int ic_add_teacher_wx = 0x7f0d0019;
    public static final int ic_advisory = 0x7f0d001a;
    public static final int ic_after_course_bg = 0x7f0d001b;
    public static final int ic_agreement_check = 0x7f0d001c;
    public static final int ic_agreement_uncheck = 0x7f0d001d;
    public static final int ic_already_out_time = 0x7f0d001e;
    public static final int ic_already_pay = 0x7f0d001f;
    public static final int ic_already_study = 0x7f0d0020;
    public static final int ic_annual_card = 0x7f0d0021;
    public static final int ic_annual_card_subject = 0x7f0d0022;
    public static final int ic_answer_questions_service = 0x7f0d0023;
    /**
     * Blank final whose value, 0x7f0d0024, is one below the literal 0x7f0d0025 on
     * ic_apply_mic_arrow. Giving this field a declared literal would make it a constant variable;
     * any class compiled against it would then hold a copied value and need recompiling to see a
     * later change, whereas as declared each read fetches the value set at initialization.
     */
    public static final int ic_apply_mic;
    public static final int ic_apply_mic_arrow = 0x7f0d0025;
    public static final int ic_archives = 0x7f0d0026;
    public static final int ic_arrow_up = 0x7f0d0027;
    public static final int ic_auto_play = 0x7f0d0028;
    public static final int ic_back = 0x7f0d0029;
    public static final int ic_banner1 = 0x7f0d002a;
    public static final int ic_bottom_arrow = 0x7f0d002b;
    /**
     * ic_bullet_screen_close and ic_bullet_screen_open are blank finals that take 0x7f0d002c and
     * 0x7f0d002d in the static block, filling the space between ic_bottom_arrow at 0x002b and
     * ic_cache at 0x002e.
     */
    public static final int ic_bullet_screen_close;
    public static final int ic_bullet_screen_open;
    public static final int ic_cache = 0x7f0d002e;
    public static final int ic_cache_video_delete = 0x7f0d002f;
    public static final int ic_cached_video = 0x7f0d0030;
    public static final int ic_calendar_icon = 0x7f0d0031;
    /**
     * Assigned 0x7f0d0032 in the static block, directly after ic_calendar_icon's literal
     * 0x7f0d0031. The card icons that follow mix the two forms: within the run 0x0033 to 0x0038,
     * only ic_card_open at 0x0035 carries its own literal.
     */
    public static final int ic_cancel_apply_mic;
    public static final int ic_card_gift;
    public static final int ic_card_half_year;
    public static final int ic_card_open = 0x7f0d0035;
    public static final int ic_card_season;
    public static final int ic_card_service;
    public static final int ic_card_year;
    public static final int ic_center_player = 0x7f0d0039;
    public static final int ic_chapter_arrow = 0x7f0d003b;
    public static final int ic_chat_help_teacher_label = 0x7f0d003c;
    public static final int ic_chat_land_help_teacher_label = 0x7f0d003d;
    public static final int ic_chat_land_teacher_label = 0x7f0d003e;
    public static final int ic_chat_new_msg = 0x7f0d003f;
    public static final int ic_chat_teacher_label = 0x7f0d0040;
    public static final int ic_check = 0x7f0d0041;
    public static final int ic_choose_courses_list = 0x7f0d0042;
    public static final int ic_city_choose_close = 0x7f0d0043;
    public static final int ic_city_close = 0x7f0d0044;
    public static final int ic_class_msg = 0x7f0d0045;
    public static final int ic_clear_bullet_screen = 0x7f0d0046;
    public static final int ic_clear_cache = 0x7f0d0047;
    public static final int ic_clear_phone_num = 0x7f0d0048;
    /**
     * ic_clock and ic_close_bullet take 0x0049 and 0x004a in the static block, and
     * ic_close_mic_volume, ic_closing_mic and ic_closing_volume take 0x004d to 0x004f, while the
     * constants between them hold 0x004b and 0x004c.
     */
    public static final int ic_clock;
    public static final int ic_close_bullet;
    public static final int ic_close_edit_content = 0x7f0d004b;
    public static final int ic_close_eye = 0x7f0d004c;
    public static final int ic_close_mic_volume;
    public static final int ic_closing_mic;
    public static final int ic_closing_volume;
    public static final int ic_connect_mic_bell = 0x7f0d0050;
    public static final int ic_connect_wave = 0x7f0d0051;
    public static final int ic_copy_link = 0x7f0d0052;
    public static final int ic_coupon_check = 0x7f0d0053;
    public static final int ic_coupon_course_down = 0x7f0d0054;
    public static final int ic_coupon_detail_bottom = 0x7f0d0055;
    public static final int ic_coupon_detail_has_been_used = 0x7f0d0056;
    public static final int ic_coupon_detail_lost_effective = 0x7f0d0057;
    public static final int ic_coupon_detail_nail = 0x7f0d0058;
    public static final int ic_coupon_detail_top_bg = 0x7f0d0059;
    public static final int ic_coupon_detail_unpaid = 0x7f0d005a;
    public static final int ic_coupon_detail_wating_use = 0x7f0d005b;
    public static final int ic_coupon_hint_bell = 0x7f0d005c;
    public static final int ic_coupon_instructions_bottom = 0x7f0d005d;
    public static final int ic_coupon_instructions_dot_line = 0x7f0d005e;
    public static final int ic_coupon_instructions_point = 0x7f0d005f;
    public static final int ic_coupon_instructions_right_footer = 0x7f0d0060;
    public static final int ic_coupon_instructions_tap = 0x7f0d0061;
    public static final int ic_coupon_instructions_top_dot_line = 0x7f0d0062;
    public static final int ic_coupon_instructions_triangle = 0x7f0d0063;
    public static final int ic_coupon_nouse = 0x7f0d0064;
    public static final int ic_coupon_out_of_time_warning = 0x7f0d0065;
    public static final int ic_coupon_pay_box = 0x7f0d0066;
    public static final int ic_coupon_right_arrow = 0x7f0d0067;
    public static final int ic_coupon_rule_star = 0x7f0d0068;
    public static final int ic_coupon_uncheck = 0x7f0d0069;
    public static final int ic_course_back = 0x7f0d006a;
    public static final int ic_course_cache = 0x7f0d006b;
    public static final int ic_course_down = 0x7f0d006c;
    public static final int ic_course_download = 0x7f0d006d;
    public static final int ic_course_fire = 0x7f0d006e;
    public static final int ic_course_icon = 0x7f0d006f;
    public static final int ic_course_label_bg = 0x7f0d0070;
    public static final int ic_course_list_indicator = 0x7f0d0071;
    public static final int ic_course_list_share = 0x7f0d0072;
    public static final int ic_course_list_tab_icon = 0x7f0d0073;
    public static final int ic_course_list_tab_live_icon = 0x7f0d0074;
    public static final int ic_course_lock = 0x7f0d0076;
    public static final int ic_course_player = 0x7f0d0077;
    public static final int ic_course_select_finish_img = 0x7f0d0078;
    public static final int ic_course_share = 0x7f0d0079;
    public static final int ic_course_tab_indicator = 0x7f0d007a;
    public static final int ic_course_table_exception = 0x7f0d007b;
    public static final int ic_course_table_start = 0x7f0d007c;
    public static final int ic_course_table_title_icon = 0x7f0d007d;
    public static final int ic_course_table_type_icon = 0x7f0d007e;
    public static final int ic_course_table_watch_replay = 0x7f0d007f;
    public static final int ic_course_up = 0x7f0d0080;
    public static final int ic_courses_login = 0x7f0d0081;
    public static final int ic_create_note = 0x7f0d0082;
    public static final int ic_date_left = 0x7f0d0083;
    public static final int ic_date_right = 0x7f0d0084;
    public static final int ic_deal_refund = 0x7f0d0085;
    /**
     * Assigned 0x7f0d0086 in the static block. It is a separate field from ic_header_default,
     * which carries the literal 0x7f0d00c1; the two names differ only in word order, so changing
     * one leaves the other untouched.
     */
    public static final int ic_default_header;
    public static final int ic_delete_address = 0x7f0d0087;
    public static final int ic_delete_picture = 0x7f0d0089;
    public static final int ic_deposit_no_normal = 0x7f0d008a;
    public static final int ic_deposit_normal = 0x7f0d008b;
    public static final int ic_device_android_phone = 0x7f0d008c;
    public static final int ic_device_apple_mac = 0x7f0d008d;
    public static final int ic_device_apple_pad = 0x7f0d008e;
    public static final int ic_device_apple_phone = 0x7f0d008f;
    public static final int ic_device_right = 0x7f0d0091;
    public static final int ic_device_windows = 0x7f0d0092;
    public static final int ic_dialog_right_close = 0x7f0d0093;
    public static final int ic_disconnect_mic = 0x7f0d0094;
    public static final int ic_discount_coupon = 0x7f0d0095;
    public static final int ic_dot_line = 0x7f0d0096;
    public static final int ic_down = 0x7f0d0097;
    public static final int ic_download_check = 0x7f0d0098;
    public static final int ic_download_uncheck = 0x7f0d0099;
    public static final int ic_downloading = 0x7f0d009a;
    /**
     * Starts a run of ten blank finals, ic_e_dislike through ic_e_super_zan_select, that take the
     * contiguous values 0x009b to 0x00a4 in the static block in the order declared here. Each
     * plain name comes one below its _select partner, for instance ic_e_help at 0x009d and
     * ic_e_help_select at 0x009e.
     */
    public static final int ic_e_dislike;
    public static final int ic_e_dislike_select;
    public static final int ic_e_help;
    public static final int ic_e_help_select;
    public static final int ic_e_normal;
    public static final int ic_e_normal_select;
    public static final int ic_e_super_dislike;
    public static final int ic_e_super_dislike_select;
    public static final int ic_e_super_zan;
    public static final int ic_e_super_zan_select;
    public static final int ic_edit_address = 0x7f0d00a5;
    public static final int ic_edit_user_camera = 0x7f0d00a6;
    public static final int ic_edit_user_info_arrow = 0x7f0d00a7;
    public static final int ic_ellipsis = 0x7f0d00a8;
    public static final int ic_empty_my_coupon_list = 0x7f0d00a9;
    public static final int ic_exit_full = 0x7f0d00aa;
    public static final int ic_expand_note_frame = 0x7f0d00ab;
    public static final int ic_express_empty = 0x7f0d00ac;
    public static final int ic_eye = 0x7f0d00ad;
    public static final int ic_feedback_check = 0x7f0d00b0;
    public static final int ic_feedback_msg = 0x7f0d00b1;
    public static final int ic_feedback_uncheck = 0x7f0d00b2;
    public static final int ic_fill_info = 0x7f0d00b3;
    public static final int ic_fire = 0x7f0d00b4;
    /**
     * Blank final set to 0x7f0d00b5, one below ic_forbid_apply_mic_arrow's literal 0x7f0d00b6, the
     * same pairing as ic_apply_mic and ic_apply_mic_arrow.
     */
    public static final int ic_forbid_apply_connect_mic;
    public static final int ic_forbid_apply_mic_arrow = 0x7f0d00b6;
    public static final int ic_fork_close = 0x7f0d00b7;
    public static final int ic_gift_give_bg = 0x7f0d00b8;
    public static final int ic_gift_icon = 0x7f0d00b9;
    public static final int ic_gift_label = 0x7f0d00ba;
    public static final int ic_gold_teacher = 0x7f0d00bb;
    public static final int ic_grade_dialog_close = 0x7f0d00bc;
    public static final int ic_grade_right = 0x7f0d00bd;
    public static final int ic_gray_check = 0x7f0d00be;
    public static final int ic_gray_point = 0x7f0d00bf;
    public static final int ic_gray_uncheck = 0x7f0d00c0;
    public static final int ic_header_default = 0x7f0d00c1;
    public static final int ic_help_and_feedback = 0x7f0d00c2;
    public static final int ic_help_center_banner = 0x7f0d00c3;
    public static final int ic_hly_chapter_close = 0x7f0d00c4;
    public static final int ic_hly_chapter_open = 0x7f0d00c5;
    public static final int ic_hly_coupon_check = 0x7f0d00c6;
    public static final int ic_hly_coupon_entry = 0x7f0d00c7;
    public static final int ic_hly_coupon_uncheck = 0x7f0d00c8;
    public static final int ic_hly_course_list_lock = 0x7f0d00ca;
    public static final int ic_hly_homepage_frame_placeholder = 0x7f0d00cd;
    public static final int ic_hly_homepage_news_placeholder = 0x7f0d00ce;
    public static final int ic_hly_homepage_production_placeholder = 0x7f0d00cf;
    public static final int ic_hly_homepage_quality_course_placeholder = 0x7f0d00d0;
    public static final int ic_hly_homepage_teacher_placeholder = 0x7f0d00d1;
    public static final int ic_hly_subchapter_close = 0x7f0d00d2;
    public static final int ic_hly_subchapter_open = 0x7f0d00d3;
    public static final int ic_hly_time_table = 0x7f0d00d4;
    public static final int ic_home_page_select = 0x7f0d00d5;
    public static final int ic_home_page_unselect = 0x7f0d00d6;
    public static final int ic_home_work_finish_living = 0x7f0d00d7;
    public static final int ic_homework_dialog_close = 0x7f0d00d8;
    public static final int ic_hui_le_ya_course_select = 0x7f0d00d9;
    public static final int ic_hui_le_ya_course_un_select = 0x7f0d00da;
    public static final int ic_hui_le_ya_home_page_card_lable = 0x7f0d00db;
    public static final int ic_hui_le_ya_home_page_indicator1 = 0x7f0d00dc;
    public static final int ic_hui_le_ya_home_page_indicator2 = 0x7f0d00dd;
    public static final int ic_hui_le_ya_home_page_open_class_frame_bottom = 0x7f0d00de;
    public static final int ic_hui_le_ya_home_page_right_arrow = 0x7f0d00df;
    public static final int ic_hui_le_ya_home_page_select = 0x7f0d00e0;
    public static final int ic_hui_le_ya_home_page_slogan = 0x7f0d00e1;
    public static final int ic_hui_le_ya_home_page_slogan2 = 0x7f0d00e2;
    public static final int ic_hui_le_ya_home_page_un_select = 0x7f0d00e3;
    public static final int ic_hui_le_ya_personal_center_about = 0x7f0d00e4;
    public static final int ic_hui_le_ya_personal_center_feedback = 0x7f0d00e5;
    public static final int ic_hui_le_ya_personal_center_my_cache = 0x7f0d00e6;
    public static final int ic_hui_le_ya_personal_center_my_notes = 0x7f0d00e7;
    public static final int ic_hui_le_ya_personal_center_my_order = 0x7f0d00e8;
    public static final int ic_hui_le_ya_personal_center_my_qa = 0x7f0d00e9;
    public static final int ic_hui_le_ya_personal_center_my_record = 0x7f0d00ea;
    public static final int ic_hui_le_ya_personal_center_select = 0x7f0d00eb;
    public static final int ic_hui_le_ya_personal_center_setting = 0x7f0d00ec;
    public static final int ic_hui_le_ya_personal_center_top_bg = 0x7f0d00ed;
    public static final int ic_hui_le_ya_personal_center_un_select = 0x7f0d00ee;
    public static final int ic_hui_le_ya_right_arrow = 0x7f0d00ef;
    public static final int ic_in_pay = 0x7f0d00f1;
    /**
     * ic_in_refund and ic_in_refund_gray are blank finals at 0x00f2 and 0x00f3; ic_in_pay above
     * holds 0x00f1, and 0x00f0 is absent from both forms.
     */
    public static final int ic_in_refund;
    public static final int ic_in_refund_gray;
    public static final int ic_introduce_try_play = 0x7f0d00f4;
    public static final int ic_item_right_arrow = 0x7f0d00f5;
    public static final int ic_land_has_new_message = 0x7f0d00f6;
    public static final int ic_last_watch_delete = 0x7f0d00f7;
    public static final int ic_last_watch_player = 0x7f0d00f8;
    public static final int ic_launcher = 0x7f0d00f9;
    public static final int ic_launcher_round = 0x7f0d00fb;
    public static final int ic_learn_cause_time = 0x7f0d00fc;
    public static final int ic_learn_data_course_icon = 0x7f0d00fd;
    public static final int ic_learn_data_empty = 0x7f0d00fe;
    public static final int ic_learn_data_right_arrow = 0x7f0d00ff;
    public static final int ic_learn_data_share_wx = 0x7f0d0100;
    public static final int ic_learn_select = 0x7f0d0101;
    public static final int ic_learn_tab_bottom = 0x7f0d0102;
    public static final int ic_learn_time_icon = 0x7f0d0103;
    public static final int ic_learn_time_icon_2 = 0x7f0d0104;
    public static final int ic_learn_unselect = 0x7f0d0105;
    public static final int ic_learning_materials = 0x7f0d0106;
    public static final int ic_live_exception = 0x7f0d0107;
    public static final int ic_live_icon = 0x7f0d0108;
    public static final int ic_live_table = 0x7f0d0109;
    public static final int ic_living_back = 0x7f0d010a;
    public static final int ic_living_brightness = 0x7f0d010b;
    public static final int ic_living_bullet_close = 0x7f0d010c;
    public static final int ic_living_bullet_off = 0x7f0d010d;
    public static final int ic_living_bullet_on = 0x7f0d010e;
    public static final int ic_living_bullet_open = 0x7f0d010f;
    public static final int ic_living_camera = 0x7f0d0110;
    public static final int ic_living_finish_time = 0x7f0d0111;
    public static final int ic_living_full_screen = 0x7f0d0112;
    public static final int ic_living_homework = 0x7f0d0113;
    public static final int ic_living_land_close = 0x7f0d0114;
    public static final int ic_living_note = 0x7f0d0115;
    /**
     * Blank finals at 0x0116 and 0x0117, so they can be compared with == at run time but cannot
     * label switch cases, while the ic_living_bullet fields and ic_living_portrait_close around
     * them are constants and can.
     */
    public static final int ic_living_pause;
    public static final int ic_living_play;
    public static final int ic_living_portrait_close = 0x7f0d0118;
    public static final int ic_living_share = 0x7f0d0119;
    public static final int ic_living_volume = 0x7f0d011a;
    public static final int ic_living_volume_default = 0x7f0d011b;
    public static final int ic_loading_bg = 0x7f0d011c;
    public static final int ic_loading_logo = 0x7f0d011d;
    public static final int ic_location_small = 0x7f0d011e;
    public static final int ic_log = 0x7f0d011f;
    public static final int ic_login_back = 0x7f0d0120;
    public static final int ic_login_bg = 0x7f0d0121;
    public static final int ic_logistics = 0x7f0d0122;
    public static final int ic_message = 0x7f0d0125;
    public static final int ic_more = 0x7f0d0126;
    public static final int ic_more_action = 0x7f0d0127;
    public static final int ic_my_deposit = 0x7f0d0128;
    public static final int ic_my_note_num = 0x7f0d0129;
    public static final int ic_net = 0x7f0d012a;
    public static final int ic_news_page_view = 0x7f0d012b;
    public static final int ic_next_m = 0x7f0d012c;
    public static final int ic_no_cached_video = 0x7f0d012d;
    public static final int ic_no_coupon_useful_course = 0x7f0d012e;
    public static final int ic_no_feed_back_record = 0x7f0d012f;
    public static final int ic_no_order_list = 0x7f0d0130;
    public static final int ic_no_qa_service = 0x7f0d0131;
    public static final int ic_no_see_class_record = 0x7f0d0132;
    public static final int ic_no_shipping_address = 0x7f0d0133;
    public static final int ic_normal_close = 0x7f0d0134;
    public static final int ic_note_download = 0x7f0d0136;
    public static final int ic_note_play = 0x7f0d0137;
    public static final int ic_notes = 0x7f0d0138;
    public static final int ic_offline_cache_chapter = 0x7f0d0139;
    public static final int ic_offline_cache_chapter_video = 0x7f0d013a;
    public static final int ic_offline_cache_checked = 0x7f0d013b;
    public static final int ic_offline_cache_definition = 0x7f0d013c;
    public static final int ic_offline_cache_gray_uncheck = 0x7f0d013d;
    public static final int ic_offline_cache_load_more = 0x7f0d013e;
    public static final int ic_offline_cache_loaded = 0x7f0d013f;
    public static final int ic_offline_cache_locked = 0x7f0d0140;
    public static final int ic_offline_cache_sub_chapter = 0x7f0d0141;
    public static final int ic_offline_cache_uncheck = 0x7f0d0142;
    public static final int ic_offline_course = 0x7f0d0143;
    public static final int ic_offline_course_live = 0x7f0d0144;
    public static final int ic_offline_delete = 0x7f0d0145;
    public static final int ic_offline_download_right_arrow = 0x7f0d0146;
    public static final int ic_offline_expand = 0x7f0d0147;
    public static final int ic_offline_sub_chapter_arrow = 0x7f0d0148;
    public static final int ic_only_see_teacher_off = 0x7f0d0149;
    public static final int ic_only_see_teacher_on = 0x7f0d014a;
    public static final int ic_open_chair_label_bg = 0x7f0d014b;
    public static final int ic_open_course_banner = 0x7f0d014c;
    public static final int ic_open_course_img = 0x7f0d014d;
    public static final int ic_open_course_label = 0x7f0d014e;
    public static final int ic_open_course_share = 0x7f0d014f;
    public static final int ic_open_eye = 0x7f0d0150;
    public static final int ic_open_list_clock = 0x7f0d0151;
    /**
     * ic_open_mic and ic_opening_volume take 0x0152 and 0x0153 in the static block; like
     * ic_closing_mic and ic_closing_volume above, their values exist only once the class has been
     * initialized.
     */
    public static final int ic_open_mic;
    public static final int ic_opening_volume;
    public static final int ic_order = 0x7f0d0154;
    public static final int ic_order_address_add = 0x7f0d0155;
    public static final int ic_order_address_icon = 0x7f0d0156;
    public static final int ic_order_cancel = 0x7f0d0157;
    public static final int ic_order_close = 0x7f0d0159;
    public static final int ic_order_down = 0x7f0d015a;
    public static final int ic_order_haft_year_class_label = 0x7f0d015b;
    public static final int ic_order_list_warning = 0x7f0d015c;
    public static final int ic_order_point1 = 0x7f0d015d;
    public static final int ic_order_subject_label = 0x7f0d015e;
    public static final int ic_order_up = 0x7f0d015f;
    public static final int ic_other_login = 0x7f0d0161;
    public static final int ic_page_view = 0x7f0d0162;
    public static final int ic_page_view2 = 0x7f0d0163;
    public static final int ic_part_already_refund = 0x7f0d0164;
    public static final int ic_pause_download = 0x7f0d0165;
    public static final int ic_pay_res_rect = 0x7f0d0166;
    public static final int ic_pay_success_label = 0x7f0d0167;
    public static final int ic_paying_gif_shadow = 0x7f0d0168;
    public static final int ic_pdf = 0x7f0d0169;
    public static final int ic_pending_download = 0x7f0d016a;
    public static final int ic_personal_center_edit = 0x7f0d016b;
    public static final int ic_personal_center_right_arrow = 0x7f0d016c;
    public static final int ic_personal_center_select = 0x7f0d016d;
    public static final int ic_personal_center_unselect = 0x7f0d016e;
    public static final int ic_personal_study_label = 0x7f0d016f;
    public static final int ic_play_class_record = 0x7f0d0171;
    /**
     * ic_play_lock at 0x0172 and ic_play_unlock at 0x0174 are blank finals on either side of
     * ic_play_position, whose literal 0x0173 separates them, so adjacent values do not imply
     * adjacent fields of the same form.
     */
    public static final int ic_play_lock;
    public static final int ic_play_position = 0x7f0d0173;
    public static final int ic_play_unlock;
    public static final int ic_player = 0x7f0d0175;
    public static final int ic_player_download_video = 0x7f0d0176;
    public static final int ic_portrait_banned = 0x7f0d0177;
    public static final int ic_portrait_connecting_mic_bg = 0x7f0d0178;
    public static final int ic_preferential = 0x7f0d0179;
    public static final int ic_qa_item_bg = 0x7f0d017a;
    public static final int ic_qa_service_subject_label = 0x7f0d017b;
    public static final int ic_qq = 0x7f0d017c;
    /**
     * Blank final set to 0x7f0d017d in the static block, between the literals 0x017c above and
     * 0x017e below; the blank final two lines down follows the same pattern with 0x017f.
     */
    public static final int ic_qq_friend;
    public static final int ic_qq_launcher = 0x7f0d017e;
    public static final int ic_qq_zone;
    public static final int ic_quotation_mark = 0x7f0d0180;
    public static final int ic_red_point = 0x7f0d0181;
    public static final int ic_red_triangle = 0x7f0d0182;
    public static final int ic_refund_caution = 0x7f0d0183;
    /**
     * ic_refund_fail and ic_refund_success take 0x0184 and 0x0185, and the two blank finals after
     * ic_right_icon at 0x0186 continue the sequence with 0x0187 and 0x0188.
     */
    public static final int ic_refund_fail;
    public static final int ic_refund_success;
    public static final int ic_right_icon = 0x7f0d0186;
    public static final int ic_safe_qq;
    public static final int ic_safe_wx;
    public static final int ic_search = 0x7f0d0189;
    public static final int ic_search_delete = 0x7f0d018a;
    public static final int ic_see_class_record_indicator = 0x7f0d018b;
    public static final int ic_see_class_record_right_icon = 0x7f0d018c;
    public static final int ic_see_productions = 0x7f0d018d;
    /**
     * ic_see_teacher_off and ic_see_teacher_on, at 0x018e and 0x018f, are distinct from
     * ic_only_see_teacher_off and ic_only_see_teacher_on at 0x0149 and 0x014a, which are
     * constants; a comparison against one pair never matches the other.
     */
    public static final int ic_see_teacher_off;
    public static final int ic_see_teacher_on;
    public static final int ic_see_user_details = 0x7f0d0190;
    public static final int ic_see_video_finish = 0x7f0d0191;
    public static final int ic_see_video_pause = 0x7f0d0192;
    public static final int ic_see_videos_green_line = 0x7f0d0193;
    public static final int ic_see_videos_share = 0x7f0d0194;
    public static final int ic_see_videos_want_to_study = 0x7f0d0195;
    public static final int ic_select_course_icon = 0x7f0d0196;
    public static final int ic_selections_expand = 0x7f0d0197;
    public static final int ic_selections_subject = 0x7f0d0198;
    public static final int ic_selections_switch_off = 0x7f0d0199;
    public static final int ic_selections_switch_on = 0x7f0d019a;
    public static final int ic_service = 0x7f0d019b;
    public static final int ic_service_label = 0x7f0d019c;
    public static final int ic_setting = 0x7f0d019d;
    public static final int ic_settings = 0x7f0d019e;
    public static final int ic_share = 0x7f0d019f;
    public static final int ic_shipping_address = 0x7f0d01a0;
    public static final int ic_shopping_cart = 0x7f0d01a1;
    public static final int ic_shopping_cart_delete = 0x7f0d01a2;
    /**
     * Blank final at 0x01a3; ic_snap_shot is the other blank final in this stretch, at 0x01a9.
     * Between them, 0x01a6 is skipped, falling between ic_sign_start at 0x01a5 and
     * ic_simple_live_icon at 0x01a7.
     */
    public static final int ic_show_bullet;
    public static final int ic_sign_end = 0x7f0d01a4;
    public static final int ic_sign_start = 0x7f0d01a5;
    public static final int ic_simple_live_icon = 0x7f0d01a7;
    public static final int ic_small_right_arrow = 0x7f0d01a8;
    public static final int ic_snap_shot;
    public static final int ic_splash = 0x7f0d01aa;
    public static final int ic_start_download = 0x7f0d01ab;
    public static final int ic_study_record_class_type_bg = 0x7f0d01ac;
    public static final int ic_study_record_out_of_date = 0x7f0d01ad;
    public static final int ic_study_record_watch = 0x7f0d01ae;
    public static final int ic_sub_chapter_close = 0x7f0d01af;
    public static final int ic_sub_chapter_icon = 0x7f0d01b0;
    public static final int ic_sub_chapter_open = 0x7f0d01b1;
    public static final int ic_sub_chapter_player = 0x7f0d01b2;
    public static final int ic_subject_choose_icon = 0x7f0d01b3;
    public static final int ic_subjects_sort_close = 0x7f0d01b5;
    public static final int ic_switch_off = 0x7f0d01b6;
    public static final int ic_switch_on = 0x7f0d01b7;
    public static final int ic_sync_course_label = 0x7f0d01b8;
    public static final int ic_sys_msg = 0x7f0d01b9;
    public static final int ic_teacher_art_bg = 0x7f0d01ba;
    /**
     * Assigned 0x7f0d01bb in the static block, one above ic_teacher_art_bg's 0x01ba and one below
     * ic_teacher_home_art_bg's 0x01bc; ic_teacher_list_default further down is a separate constant
     * at 0x01c1.
     */
    public static final int ic_teacher_default;
    public static final int ic_teacher_home_art_bg = 0x7f0d01bc;
    public static final int ic_teacher_icon = 0x7f0d01bd;
    public static final int ic_teacher_introduce_empty = 0x7f0d01be;
    public static final int ic_teacher_introduce_top = 0x7f0d01bf;
    public static final int ic_teacher_left_circle = 0x7f0d01c0;
    public static final int ic_teacher_list_default = 0x7f0d01c1;
    public static final int ic_teacher_right_circle = 0x7f0d01c2;
    public static final int ic_time_icon = 0x7f0d01c4;
    public static final int ic_timetable_empty = 0x7f0d01c5;
    public static final int ic_title_bar_right_delete = 0x7f0d01c6;
    public static final int ic_to_full = 0x7f0d01c7;
    public static final int ic_to_learn = 0x7f0d01c8;
    public static final int ic_to_login1 = 0x7f0d01c9;
    public static final int ic_toast = 0x7f0d01ca;
    public static final int ic_top_arrow = 0x7f0d01cb;
    public static final int ic_uncheck = 0x7f0d01cc;
    public static final int ic_unpaid_red_point = 0x7f0d01cd;
    public static final int ic_update = 0x7f0d01cf;
    public static final int ic_update_top = 0x7f0d01d0;
    public static final int ic_video_item_2_icon = 0x7f0d01d1;
    public static final int ic_video_locked = 0x7f0d01d2;
    public static final int ic_video_note_delete = 0x7f0d01d3;
    public static final int ic_video_note_play = 0x7f0d01d4;
    public static final int ic_video_played_time_point = 0x7f0d01d5;
    public static final int ic_video_refresh = 0x7f0d01d6;
    public static final int ic_wait_pay = 0x7f0d01d7;
    public static final int ic_ware_empty = 0x7f0d01d8;
    public static final int ic_watch = 0x7f0d01d9;
    public static final int ic_wechat = 0x7f0d01da;
    public static final int ic_welcome_1 = 0x7f0d01db;
    public static final int ic_welcome_2 = 0x7f0d01dc;
    public static final int ic_welcome_3 = 0x7f0d01dd;
    public static final int ic_welcome_4 = 0x7f0d01de;
    public static final int ic_wx = 0x7f0d01df;
    /**
     * These are the last blank finals among the declarations: 0x01e0, 0x01e2 and 0x01e3 are
     * assigned in the static block, around the constant 0x01e1 on the line between them.
     */
    public static final int ic_wx_friend;
    public static final int ic_wx_launcher = 0x7f0d01e1;
    public static final int ic_wx_zone;
    public static final int ic_xinlang_weibo;
    public static final int ic_zfb = 0x7f0d01e4;
    public static final int ic_zoom_full_screen = 0x7f0d01e5;
    public static final int icon_offline_download = 0x7f0d01e6;
    public static final int icon_see_productions = 0x7f0d01e7;
    public static final int img_pay_fail = 0x7f0d01e8;
    public static final int img_pay_success = 0x7f0d01e9;
    public static final int learn_live_label_right_img = 0x7f0d01ea;
    public static final int order_cancel_bg = 0x7f0d01eb;
    public static final int order_pay_success_bg = 0x7f0d01ec;
    public static final int order_wait_pay_bg = 0x7f0d01ed;
    public static final int popup_triangle = 0x7f0d01ee;
    public static final int sync_course_arrow = 0x7f0d01ef;
    /**
     * Values 0x01f0 to 0x01f3 appear in neither form, so this field's 0x01f4 follows
     * sync_course_arrow's 0x01ef with a jump of five.
     */
    public static final int video_timer_thumb = 0x7f0d01f4;
    /**
     * Carries the largest value in the class, 0x7f0d01f5. A new literal above it cannot clash with
     * an existing field, while a lower one must be checked against both the declarations and the
     * static block.
     */
    public static final int white_left_arrow = 0x7f0d01f5;

    static {
        // Runs once, when the class is first initialized, for example on the first read of any of
        // the 54 blank finals; reads of the literal-initialized constants from other classes are
        // inlined and do not trigger it. Java requires each blank final to be assigned exactly
        // once here, so dropping an assignment or assigning a field twice fails to compile.
        card_type_default_bg = 0x7f0d0004;
        card_type_gift_bg = 0x7f0d0005;
        card_type_half_year_bg = 0x7f0d0006;
        card_type_season_bg = 0x7f0d0008;
        card_type_service_bg = 0x7f0d0009;
        card_type_year_bg = 0x7f0d000a;
        // The assigned values rise steadily down this block, from 0x0004 on the first line to
        // 0x01e3 on the last, so a new blank final can be placed by value. No assignment reads
        // another field, so reordering these lines would change no value.
        ic_apply_mic = 0x7f0d0024;
        ic_bullet_screen_close = 0x7f0d002c;
        ic_bullet_screen_open = 0x7f0d002d;
        ic_cancel_apply_mic = 0x7f0d0032;
        ic_card_gift = 0x7f0d0033;
        ic_card_half_year = 0x7f0d0034;
        ic_card_season = 0x7f0d0036;
        ic_card_service = 0x7f0d0037;
        ic_card_year = 0x7f0d0038;
        ic_clock = 0x7f0d0049;
        ic_close_bullet = 0x7f0d004a;
        ic_close_mic_volume = 0x7f0d004d;
        ic_closing_mic = 0x7f0d004e;
        ic_closing_volume = 0x7f0d004f;
        ic_default_header = 0x7f0d0086;
        // These ten contiguous values, 0x009b through 0x00a4, sit between ic_downloading's literal
        // 0x009a and ic_edit_address's literal 0x00a5, so no free value remains on either side of
        // the run.
        ic_e_dislike = 0x7f0d009b;
        ic_e_dislike_select = 0x7f0d009c;
        ic_e_help = 0x7f0d009d;
        ic_e_help_select = 0x7f0d009e;
        ic_e_normal = 0x7f0d009f;
        ic_e_normal_select = 0x7f0d00a0;
        ic_e_super_dislike = 0x7f0d00a1;
        ic_e_super_dislike_select = 0x7f0d00a2;
        ic_e_super_zan = 0x7f0d00a3;
        ic_e_super_zan_select = 0x7f0d00a4;
        ic_forbid_apply_connect_mic = 0x7f0d00b5;
        ic_in_refund = 0x7f0d00f2;
        ic_in_refund_gray = 0x7f0d00f3;
        // Until this line runs, any code that reads ic_living_pause during class initialization
        // would see the int default of 0, which is not in the 0x7f0d range used by every other
        // value here.
        ic_living_pause = 0x7f0d0116;
        ic_living_play = 0x7f0d0117;
        ic_open_mic = 0x7f0d0152;
        ic_opening_volume = 0x7f0d0153;
        ic_play_lock = 0x7f0d0172;
        ic_play_unlock = 0x7f0d0174;
        ic_qq_friend = 0x7f0d017d;
        ic_qq_zone = 0x7f0d017f;
        ic_refund_fail = 0x7f0d0184;
        ic_refund_success = 0x7f0d0185;
        // Together with the next line, these two assignments, 0x0187 and 0x0188, are the pair that
        // follows ic_right_icon's literal 0x0186 in value.
        ic_safe_qq = 0x7f0d0187;
        ic_safe_wx = 0x7f0d0188;
        ic_see_teacher_off = 0x7f0d018e;
        ic_see_teacher_on = 0x7f0d018f;
        ic_show_bullet = 0x7f0d01a3;
        ic_snap_shot = 0x7f0d01a9;
        ic_teacher_default = 0x7f0d01bb;
        ic_wx_friend = 0x7f0d01e0;
        ic_wx_zone = 0x7f0d01e2;
        // Last assignment. Once the initializer completes, all 54 blank finals hold their values
        // and stay fixed, since a static final field cannot be reassigned outside its static
        // initializer.
        ic_xinlang_weibo = 0x7f0d01e3;
    }
}
