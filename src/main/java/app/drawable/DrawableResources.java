/*
 * Holds drawable resource identifiers as public static final int fields, so other code can name an
 * image by field instead of by raw number; the class has no methods. Most fields carry their
 * number in the declaration and so are compile-time constants. The rest are declared blank and get
 * their number in the static initializer at the end. At run time both kinds read the same. The
 * numbers are written out as literals and computed from nothing here, so they must be kept equal
 * to the identifiers the resource build produces.
 */
package app.drawable;

/**
 * 存放android studio的R中的drawable标识
 */
public final class DrawableResources {
    /**
     * A literal initializer makes this a constant variable. The compiler copies 2131558404 into
     * every class that reads card_type_default_bg, so a new number here reaches a caller only
     * after that caller is compiled again.
     */
    public static final int card_type_default_bg = 2131558404;
    public static final int black_error_img = 2131558403;
    public static final int black_empty_img = 2131558402;
    public static final int action_out_status_bg = 2131558401;
    /**
     * Declared blank; its value 2131558400 arrives only when the static initializer runs. It is
     * not a constant expression, so a switch with case DrawableResources.action_in_status_bg fails
     * to compile, while the same label with action_out_status_bg (2131558401) is accepted.
     */
    public static final int action_in_status_bg;
    /**
     * Declaration order carries no meaning. ic_normal_close (2131558708) follows
     * action_out_status_bg (2131558401) with a gap of 307, and callers reach each field by name,
     * so fields can be moved without changing any value.
     */
    public static final int ic_normal_close = 2131558708;
    public static final int ic_learn_unselect = 2131558661;
    public static final int ic_learn_select = 2131558657;
    public static final int ic_home_page_unselect = 2131558614;
    public static final int ic_home_page_select = 2131558613;
    /**
     * ic_launcher (2131558649) and ic_launcher_round (2131558651, declared far below) are separate
     * literals two apart. Nothing here ties one to the other, so changing one leaves the other as
     * it was.
     */
    public static final int ic_launcher = 2131558649;
    public static final int ic_after_course_bg = 2131558427;
    public static final int ic_choose_courses_list = 2131558466;
    public static final int ic_feedback_msg = 2131558577;
    public static final int ic_notes = 2131558712;
    public static final int ic_qa_item_bg = 2131558778;
    public static final int ic_course_select_finish_img = 2131558520;
    public static final int ic_course_fire = 2131558510;
    public static final int ic_downloading = 2131558554;
    /**
     * ic_download_check and ic_download_uncheck are blank and get 2131558552 and 2131558553 in the
     * static block. Under Java's definite-assignment rules, a new blank field added here must get
     * exactly one assignment there, or the class does not compile.
     */
    public static final int ic_download_check;
    public static final int ic_download_uncheck;
    public static final int ic_pending_download;
    /**
     * ic_start_download (2131558827) is a compile-time constant, but the nearby ic_pause_download
     * gets 2131558757 only from the static block. A switch with both as case labels is therefore
     * rejected by the compiler, though comparing them with == at run time works.
     */
    public static final int ic_start_download = 2131558827;
    public static final int ic_pause_download;
    /**
     * The three coupon fields are declared as check, uncheck, entry, but the static block gives
     * them 2131558598, 2131558600 and 2131558599, which do not follow that order. Each name is
     * bound to its own literal, so reordering declarations or assignments changes no value.
     */
    public static final int ic_hly_coupon_check;
    public static final int ic_hly_coupon_uncheck;
    public static final int ic_hly_coupon_entry;
    public static final int ic_open_list_clock;
    public static final int ic_already_out_time = 2131558430;
    public static final int ic_already_study = 2131558432;
    public static final int ic_banner1 = 2131558442;
    public static final int ic_clock = 2131558473;
    public static final int ic_cached_video = 2131558448;
    public static final int ic_coupon_rule_star = 2131558504;
    public static final int ic_coupon_right_arrow = 2131558503;
    public static final int ic_coupon_out_of_time_warning = 2131558501;
    public static final int ic_coupon_nouse = 2131558500;
    /**
     * ic_feedback_uncheck (2131558578) and ic_feedback_check (2131558576, declared further down)
     * are both plain ints. Swapping them at a call site compiles without complaint and shows the
     * other image.
     */
    public static final int ic_feedback_uncheck = 2131558578;
    public static final int ic_coupon_detail_bottom = 2131558485;
    public static final int ic_coupon_detail_nail = 2131558488;
    public static final int ic_coupon_detail_wating_use = 2131558491;
    public static final int ic_coupon_detail_unpaid = 2131558490;
    public static final int ic_coupon_detail_lost_effective = 2131558487;
    public static final int ic_coupon_detail_has_been_used = 2131558486;
    public static final int ic_coupon_detail_top_bg = 2131558489;
    public static final int ic_coupon_course_down = 2131558484;
    /**
     * This is a different pair from the ic_hly_coupon_* fields above. ic_coupon_check is
     * 2131558483 and ic_coupon_uncheck is 2131558505, so the two families share no numbers.
     */
    public static final int ic_coupon_check = 2131558483;
    public static final int ic_coupon_uncheck = 2131558505;
    public static final int ic_last_watch_player = 2131558648;
    public static final int ic_last_watch_delete = 2131558647;
    public static final int ic_eye = 2131558573;
    public static final int ic_no_cached_video = 2131558701;
    /**
     * Three offline-cache fields here are blank and get 2131558715, 2131558717 and 2131558722 from
     * the static block. ic_offline_cache_loaded and ic_offline_cache_load_more just below hold
     * 2131558719 and 2131558718 inline. The two groups interleave numerically, so neither kind of
     * field occupies its own range.
     */
    public static final int ic_offline_cache_checked;
    public static final int ic_offline_cache_gray_uncheck;
    public static final int ic_offline_cache_uncheck;
    public static final int ic_offline_cache_loaded = 2131558719;
    public static final int ic_offline_cache_load_more = 2131558718;
    public static final int ic_course_download = 2131558509;
    public static final int ic_logistics = 2131558690;
    public static final int ic_order_list_warning = 2131558748;
    public static final int ic_grade_right = 2131558589;
    public static final int ic_grade_dialog_close = 2131558588;
    public static final int ic_logout = 2131558691;
    public static final int ic_deal_refund = 2131558533;
    public static final int ic_bottom_arrow = 2131558443;
    public static final int ic_wait_pay = 2131558871;
    public static final int ic_paying_gif_shadow = 2131558760;
    /**
     * ic_my_deposit gets 2131558696 in the static block. Reading a blank field like this from
     * another class first initializes DrawableResources if that has not happened yet, which runs
     * the whole static block once.
     */
    public static final int ic_my_deposit;
    public static final int ic_dot_line = 2131558550;
    public static final int ic_cancel_apply_mic = 2131558450;
    public static final int ic_apply_mic_arrow = 2131558437;
    public static final int ic_disconnect_mic = 2131558548;
    public static final int ic_connect_mic_bell = 2131558480;
    public static final int ic_closing_mic = 2131558478;
    public static final int ic_portrait_connecting_mic_bg = 2131558776;
    public static final int ic_closing_volume = 2131558479;
    public static final int ic_close_mic_volume = 2131558477;
    public static final int ic_forbid_apply_connect_mic = 2131558581;
    public static final int ic_forbid_apply_mic_arrow = 2131558582;
    public static final int ic_open_mic = 2131558738;
    public static final int ic_portrait_banned = 2131558775;
    public static final int ic_connect_wave = 2131558481;
    /**
     * ic_default_header (blank, 2131558534) and ic_header_default (inline, 2131558593) differ only
     * in word order. A mix-up still compiles and silently picks the other image.
     */
    public static final int ic_default_header;
    public static final int ic_land_has_new_message = 2131558646;
    /**
     * The four chat label fields are declared in one order and assigned in another:
     * ic_chat_help_teacher_label gets 2131558460 first and ic_chat_teacher_label gets 2131558464
     * last. Each assignment stores a separate literal, so the order of those statements has no
     * effect.
     */
    public static final int ic_chat_teacher_label;
    public static final int ic_chat_help_teacher_label;
    public static final int ic_chat_land_teacher_label;
    public static final int ic_chat_land_help_teacher_label;
    /**
     * This is the partner of ic_feedback_uncheck declared near the top. Its value 2131558576 sits
     * two below that field's 2131558578.
     */
    public static final int ic_feedback_check = 2131558576;
    public static final int ic_play_unlock = 2131558772;
    public static final int ic_play_lock = 2131558770;
    public static final int ic_play_position = 2131558771;
    public static final int ic_video_locked = 2131558866;
    public static final int ic_introduce_try_play = 2131558644;
    public static final int ic_course_tab_indicator = 2131558522;
    public static final int ic_gray_check = 2131558590;
    public static final int ic_gray_uncheck = 2131558592;
    public static final int ic_service = 2131558811;
    public static final int ic_answer_questions_service = 2131558435;
    public static final int ic_no_qa_service = 2131558705;
    /**
     * date_touch_2 is declared long before date_touch, yet its number comes right after:
     * 2131558417 against 2131558416. The static block assigns both.
     */
    public static final int date_touch_2;
    public static final int ic_annual_card = 2131558433;
    public static final int ic_small_right_arrow = 2131558824;
    /**
     * ic_add_picture (2131558424) is one above ic_add_image (2131558423, assigned in the static
     * block). Adjacent numbers here do not mean one value is derived from the other; each is its
     * own literal.
     */
    public static final int ic_add_picture = 2131558424;
    public static final int ic_preferential = 2131558777;
    public static final int ic_service_label = 2131558812;
    public static final int ic_course_icon = 2131558511;
    public static final int ic_offline_course_live;
    public static final int ic_offline_course;
    public static final int ic_courses_login = 2131558529;
    public static final int ic_e_help_select = 2131558558;
    public static final int ic_e_help = 2131558557;
    public static final int ic_e_super_zan_select = 2131558564;
    public static final int ic_e_super_zan = 2131558563;
    public static final int ic_e_super_dislike_select = 2131558562;
    /**
     * ic_f_unselect sits among inline ic_e_* constants but is blank, taking 2131558575 in the
     * static block. ic_f_select, declared a few lines below, takes 2131558574. Every ic_e_* field
     * between them has its value inline.
     */
    public static final int ic_f_unselect;
    public static final int ic_e_super_dislike = 2131558561;
    public static final int ic_e_normal_select = 2131558560;
    public static final int ic_e_normal = 2131558559;
    public static final int ic_e_dislike_select = 2131558556;
    public static final int ic_e_dislike = 2131558555;
    public static final int ic_f_select;
    public static final int teacher_detail_tab_bg;
    public static final int ic_course_share = 2131558521;
    public static final int ic_course_back = 2131558506;
    public static final int ic_exit_full = 2131558570;
    public static final int ic_living_full_screen = 2131558674;
    public static final int ic_add_teacher_wx = 2131558425;
    public static final int ic_qq = 2131558780;
    public static final int ic_wx_zone = 2131558882;
    public static final int ic_wx_friend = 2131558880;
    public static final int ic_zfb = 2131558884;
    public static final int ic_add_image;
    public static final int ic_already_pay = 2131558431;
    public static final int ic_refund_caution = 2131558787;
    public static final int ic_fire = 2131558580;
    public static final int ic_hly_time_table = 2131558612;
    public static final int ic_to_learn = 2131558856;
    public static final int ic_order_point1 = 2131558749;
    public static final int ic_order = 2131558740;
    public static final int ic_class_msg = 2131558469;
    /**
     * ic_page_view2 (2131558755) and ic_page_view (2131558754, declared later) are separate
     * constants. The trailing digit is part of the name and not an index, so nothing computes one
     * from the other.
     */
    public static final int ic_page_view2 = 2131558755;
    public static final int ic_device_manage = 2131558544;
    public static final int ic_device_apple_phone = 2131558543;
    public static final int ic_device_apple_pad = 2131558542;
    public static final int ic_device_apple_mac = 2131558541;
    public static final int ic_device_android_phone = 2131558540;
    public static final int ic_shipping_address = 2131558816;
    public static final int ic_delete_address = 2131558535;
    public static final int ic_xinlang_weibo = 2131558883;
    public static final int ic_see_class_record_right_icon = 2131558796;
    public static final int ic_play_class_record = 2131558769;
    public static final int ic_see_class_record_indicator = 2131558795;
    public static final int ic_no_see_class_record = 2131558706;
    public static final int ic_timetable_empty = 2131558853;
    public static final int learn_live_label_right_img = 2131558890;
    public static final int ic_hui_le_ya_personal_center_select = 2131558635;
    public static final int ic_hui_le_ya_personal_center_un_select = 2131558638;
    public static final int ic_quotation_mark = 2131558784;
    public static final int ic_close_edit_content = 2131558475;
    public static final int ic_edit_address = 2131558565;
    public static final int ic_log = 2131558687;
    public static final int ic_offline_delete = 2131558725;
    public static final int ic_sync_course_label = 2131558840;
    public static final int ic_sub_chapter_player = 2131558834;
    public static final int ic_teacher_right_circle = 2131558850;
    public static final int ic_teacher_left_circle = 2131558848;
    public static final int course_introduce_bg = 2131558412;
    /**
     * In this bullet-screen pair, close is 2131558444 and open is 2131558445. The
     * ic_living_bullet_* fields further down use their own numbers from 2131558668 to 2131558671.
     */
    public static final int ic_bullet_screen_close = 2131558444;
    public static final int ic_bullet_screen_open = 2131558445;
    public static final int ic_clear_bullet_screen = 2131558470;
    /**
     * In the off/on pair here, off is 2131558729 and on is 2131558730. The later
     * ic_see_teacher_off and ic_see_teacher_on are a separate pair, 2131558798 and 2131558799,
     * declared on-first.
     */
    public static final int ic_only_see_teacher_off = 2131558729;
    public static final int ic_only_see_teacher_on = 2131558730;
    public static final int sync_course_arrow = 2131558895;
    public static final int ic_other_login = 2131558753;
    public static final int ic_create_note = 2131558530;
    public static final int teacher_black_share = 2131558896;
    public static final int teacher_white_share = 2131558899;
    public static final int ic_course_table_title_icon = 2131558525;
    public static final int ic_course_table_type_icon = 2131558526;
    public static final int ic_course_table_start = 2131558524;
    public static final int ic_course_table_exception = 2131558523;
    public static final int ic_live_exception = 2131558663;
    public static final int course_img_bottom = 2131558411;
    public static final int ic_course_lock = 2131558518;
    public static final int ic_uncheck = 2131558860;
    public static final int ic_check = 2131558465;
    public static final int ic_clear_cache = 2131558471;
    public static final int ic_m_bell = 2131558692;
    public static final int ic_update = 2131558863;
    public static final int ic_loading_bg = 2131558684;
    public static final int ic_cache_video_delete = 2131558447;
    /**
     * icon_offline_download uses the icon_ prefix and takes 2131558886 from the static block. The
     * prefix belongs to the name: icon_see_productions (2131558887) and ic_see_productions
     * (2131558797) share the rest of the name but hold different numbers.
     */
    public static final int icon_offline_download;
    public static final int ic_net = 2131558698;
    public static final int ic_clear_phone_num = 2131558472;
    public static final int ic_qq_launcher = 2131558782;
    public static final int ic_wx_launcher = 2131558881;
    public static final int ic_next_m = 2131558700;
    public static final int ic_qq_friend = 2131558781;
    public static final int ic_qq_zone = 2131558783;
    public static final int ic_offline_sub_chapter_arrow = 2131558728;
    public static final int ic_offline_cache_definition = 2131558716;
    public static final int ic_course_down = 2131558508;
    public static final int ic_course_up = 2131558528;
    public static final int ic_top_arrow = 2131558859;
    public static final int ic_offline_cache_chapter = 2131558713;
    public static final int ic_offline_cache_sub_chapter = 2131558721;
    public static final int ic_offline_expand = 2131558727;
    public static final int ic_offline_cache_chapter_video = 2131558714;
    public static final int ic_player_download_video = 2131558774;
    /**
     * There are three left-arrow fields with separate numbers: hly_black_left_arrow (2131558418,
     * inline), hly_white_left_arrow (2131558420, static block) and white_left_arrow (2131558901,
     * the last field declared).
     */
    public static final int hly_black_left_arrow = 2131558418;
    public static final int hly_white_left_arrow;
    public static final int ic_right_icon = 2131558790;
    public static final int ic_expand_note_frame = 2131558571;
    public static final int ic_close_eye = 2131558476;
    public static final int ic_open_eye = 2131558736;
    public static final int ic_course_cache = 2131558507;
    public static final int ic_note_download = 2131558710;
    public static final int ic_teacher_tab_bottom = 2131558851;
    public static final int ic_see_videos_green_line = 2131558803;
    public static final int ic_subjects_sort_close = 2131558837;
    public static final int ic_video_played_time_point = 2131558869;
    public static final int ic_delete_feedback = 2131558536;
    public static final int ic_advisory = 2131558426;
    public static final int ic_delete_picture = 2131558537;
    public static final int ic_gold_teacher = 2131558587;
    public static final int ic_toast = 2131558858;
    public static final int ic_select_course_icon = 2131558806;
    public static final int ic_simple_live_icon = 2131558823;
    public static final int ic_live_icon = 2131558664;
    public static final int ic_hui_le_ya_course_select = 2131558617;
    public static final int ic_hui_le_ya_course_un_select = 2131558618;
    public static final int ic_annual_card_subject = 2131558434;
    /**
     * The card_type_*_bg fields are spread through the class, yet their values run 2131558404 to
     * 2131558410 in the alphabetical order of their suffixes: default, gift, half_year, open,
     * season, service, year. Each is still a separate literal and can change on its own.
     */
    public static final int card_type_service_bg = 2131558409;
    public static final int ic_hly_course_down = 2131558601;
    public static final int ic_hly_course_up = 2131558604;
    public static final int ic_order_clock = 2131558744;
    public static final int ic_coupon_hint_bell = 2131558492;
    /**
     * The ic_card_* icons form their own run, 2131558451 to 2131558456, from gift to year in the
     * same alphabetical order. There is no ic_card_default, so this family has six members against
     * seven card_type backgrounds.
     */
    public static final int ic_card_season = 2131558454;
    public static final int ic_card_year = 2131558456;
    public static final int ic_card_half_year = 2131558452;
    public static final int ic_card_gift = 2131558451;
    public static final int ic_card_service = 2131558455;
    public static final int ic_card_open = 2131558453;
    public static final int ic_teacher_introduce_empty = 2131558846;
    public static final int ic_fill_info = 2131558579;
    public static final int ic_course_list_indicator = 2131558513;
    public static final int ic_live_table = 2131558665;
    public static final int ic_homework_dialog_close = 2131558616;
    public static final int ic_order_cancel = 2131558743;
    public static final int img_pay_fail = 2131558888;
    public static final int img_pay_success = 2131558889;
    public static final int ic_watch = 2131558873;
    public static final int ic_ellipsis = 2131558568;
    public static final int ic_auto_play = 2131558440;
    public static final int ic_order_subject_label = 2131558750;
    public static final int ic_snap_shot = 2131558825;
    public static final int ic_note_play = 2131558711;
    public static final int ic_sub_chapter_icon = 2131558832;
    public static final int ic_hui_le_ya_home_page_right_arrow = 2131558623;
    public static final int ic_hui_le_ya_home_page_open_class_frame_bottom = 2131558622;
    public static final int ic_hui_le_ya_right_arrow = 2131558639;
    public static final int ic_hui_le_ya_home_page_card_lable = 2131558619;
    public static final int ic_open_course_label = 2131558734;
    public static final int ic_open_course_img = 2131558733;
    public static final int ic_open_course_banner = 2131558732;
    public static final int ic_study_record_class_type_bg = 2131558828;
    public static final int ic_study_record_out_of_date = 2131558829;
    public static final int ic_study_record_watch = 2131558830;
    public static final int ic_selections_expand = 2131558807;
    /**
     * All four fields in this group are blank. In each open/close pair, close is one lower:
     * chapter 2131558596 against 2131558597, and subchapter 2131558610 against 2131558611.
     * ic_sub_chapter_open and ic_sub_chapter_close further down are an inline pair with other
     * values.
     */
    public static final int ic_hly_chapter_open;
    public static final int ic_hly_chapter_close;
    public static final int ic_hly_subchapter_open;
    public static final int ic_hly_subchapter_close;
    public static final int ic_selections_switch_on = 2131558810;
    public static final int ic_selections_switch_off = 2131558809;
    public static final int ic_order_down = 2131558746;
    public static final int ic_order_up = 2131558751;
    public static final int ic_discount_coupon = 2131558549;
    public static final int ic_red_point = 2131558785;
    public static final int ic_sub_chapter_open = 2131558833;
    public static final int ic_sub_chapter_close = 2131558831;
    public static final int ic_to_login1 = 2131558857;
    public static final int ic_personal_center_select = 2131558765;
    public static final int ic_personal_center_unselect = 2131558766;
    /**
     * Both tab icon fields are blank. The live one gets 2131558516 and the plain one 2131558515,
     * so the declaration order here is the reverse of the numeric order.
     */
    public static final int ic_course_list_tab_live_icon;
    public static final int ic_course_list_tab_icon;
    public static final int ic_page_view = 2131558754;
    public static final int ic_news_page_view = 2131558699;
    /**
     * Seven personal_center fields in this run are blank and get values between 2131558628 and
     * 2131558636. The values are not consecutive: 2131558634 and 2131558635 belong to inline
     * personal_center fields declared elsewhere. video_timer_thumb (2131558900), declared among
     * them, is inline.
     */
    public static final int ic_hui_le_ya_personal_center_setting;
    public static final int video_timer_thumb = 2131558900;
    public static final int ic_hui_le_ya_personal_center_my_qa;
    public static final int ic_hui_le_ya_personal_center_my_order;
    public static final int ic_hui_le_ya_personal_center_my_cache;
    public static final int ic_hui_le_ya_personal_center_about;
    public static final int ic_hui_le_ya_personal_center_my_notes;
    public static final int ic_hui_le_ya_personal_center_feedback;
    public static final int ic_personal_center_edit = 2131558763;
    public static final int ic_personal_center_right_arrow = 2131558764;
    public static final int ic_edit_user_info_arrow = 2131558567;
    public static final int ic_edit_user_camera = 2131558566;
    public static final int ic_learn_tab_bottom = 2131558658;
    public static final int ic_update_top = 2131558864;
    public static final int ic_teacher_introduce_top = 2131558847;
    public static final int ic_refund_success = 2131558789;
    public static final int ic_refund_fail = 2131558788;
    public static final int ic_see_teacher_on = 2131558799;
    public static final int ic_see_teacher_off = 2131558798;
    public static final int ic_share = 2131558815;
    public static final int ic_red_triangle = 2131558786;
    public static final int ic_sys_msg = 2131558841;
    public static final int ic_location_small = 2131558686;
    public static final int ic_title_bar_right_delete = 2131558854;
    public static final int ic_video_item_2_icon = 2131558865;
    public static final int ic_course_list_share = 2131558514;
    public static final int ic_close_bullet = 2131558474;
    public static final int ic_no_order_list = 2131558704;
    public static final int ic_video_note_delete = 2131558867;
    public static final int ic_hui_le_ya_personal_center_top_bg = 2131558637;
    public static final int card_type_gift_bg = 2131558405;
    public static final int card_type_half_year_bg = 2131558406;
    public static final int card_type_open_bg = 2131558407;
    public static final int card_type_season_bg = 2131558408;
    public static final int card_type_year_bg = 2131558410;
    /**
     * These three course_table fields get 2131558413, 2131558414 and 2131558415 in the static
     * block. The similarly named action_in_status_bg and action_out_status_bg at the top hold
     * 2131558400 and 2131558401, so the two in/out pairs are different resources.
     */
    public static final int course_table_in_status_bg;
    public static final int course_table_out_status_bg;
    public static final int course_table_top_bg;
    public static final int date_touch;
    public static final int hly_open_course_top_bg = 2131558419;
    public static final int ic_about_us = 2131558421;
    public static final int ic_acount_safe = 2131558422;
    public static final int ic_agreement_check = 2131558428;
    public static final int ic_agreement_uncheck = 2131558429;
    public static final int ic_apply_mic = 2131558436;
    public static final int ic_archives = 2131558438;
    public static final int ic_arrow_up = 2131558439;
    public static final int ic_back = 2131558441;
    public static final int ic_cache = 2131558446;
    public static final int ic_calendar_icon = 2131558449;
    public static final int ic_center_player = 2131558457;
    public static final int ic_change_pwd = 2131558458;
    public static final int ic_chapter_arrow = 2131558459;
    public static final int ic_chat_new_msg = 2131558463;
    public static final int ic_city_choose_close = 2131558467;
    public static final int ic_city_close = 2131558468;
    public static final int ic_copy_link = 2131558482;
    public static final int ic_coupon_instructions_bottom = 2131558493;
    public static final int ic_coupon_instructions_dot_line = 2131558494;
    public static final int ic_coupon_instructions_point = 2131558495;
    public static final int ic_coupon_instructions_right_footer = 2131558496;
    public static final int ic_coupon_instructions_tap = 2131558497;
    public static final int ic_coupon_instructions_top_dot_line = 2131558498;
    public static final int ic_coupon_instructions_triangle = 2131558499;
    public static final int ic_coupon_pay_box = 2131558502;
    public static final int ic_course_label_bg = 2131558512;
    /**
     * ic_course_living is blank and gets 2131558517. ic_in_living (2131558640) and
     * ic_course_table_watch_replay (blank, 2131558527) are separate constants despite the related
     * names.
     */
    public static final int ic_course_living;
    public static final int ic_course_player = 2131558519;
    public static final int ic_course_table_watch_replay;
    public static final int ic_date_left = 2131558531;
    public static final int ic_date_right = 2131558532;
    /**
     * Both deposit fields are blank. ic_deposit_no_normal gets 2131558538 and ic_deposit_normal
     * gets 2131558539.
     */
    public static final int ic_deposit_no_normal;
    public static final int ic_deposit_normal;
    public static final int ic_device_right = 2131558545;
    public static final int ic_device_windows = 2131558546;
    public static final int ic_dialog_right_close = 2131558547;
    public static final int ic_down = 2131558551;
    public static final int ic_empty_my_coupon_list = 2131558569;
    public static final int ic_express_empty = 2131558572;
    public static final int ic_fork_close = 2131558583;
    public static final int ic_gift_give_bg = 2131558584;
    public static final int ic_gift_icon = 2131558585;
    public static final int ic_gift_label = 2131558586;
    public static final int ic_gray_point = 2131558591;
    public static final int ic_header_default = 2131558593;
    public static final int ic_help_and_feedback = 2131558594;
    public static final int ic_help_center_banner = 2131558595;
    public static final int ic_hly_course_list_lock = 2131558602;
    /**
     * ic_hly_course_unchoose (2131558603) and the five homepage placeholder fields are blank. The
     * placeholders get 2131558605 through 2131558609 in the alphabetical order of their middle
     * word: frame, news, production, quality_course, teacher.
     */
    public static final int ic_hly_course_unchoose;
    public static final int ic_hly_homepage_frame_placeholder;
    public static final int ic_hly_homepage_news_placeholder;
    public static final int ic_hly_homepage_production_placeholder;
    public static final int ic_hly_homepage_quality_course_placeholder;
    public static final int ic_hly_homepage_teacher_placeholder;
    public static final int ic_home_work_finish_living = 2131558615;
    public static final int ic_hui_le_ya_home_page_indicator1;
    public static final int ic_hui_le_ya_home_page_indicator2;
    public static final int ic_hui_le_ya_home_page_select = 2131558624;
    public static final int ic_hui_le_ya_home_page_slogan;
    public static final int ic_hui_le_ya_home_page_slogan2;
    public static final int ic_hui_le_ya_home_page_un_select = 2131558627;
    public static final int ic_hui_le_ya_personal_center_my_record = 2131558634;
    public static final int ic_in_living = 2131558640;
    public static final int ic_in_pay = 2131558641;
    public static final int ic_in_refund = 2131558642;
    public static final int ic_in_refund_gray = 2131558643;
    public static final int ic_item_right_arrow = 2131558645;
    public static final int ic_launcher_round = 2131558651;
    public static final int ic_learn_cause_time = 2131558652;
    public static final int ic_learn_data_course_icon = 2131558653;
    public static final int ic_learn_data_empty = 2131558654;
    public static final int ic_learn_data_right_arrow = 2131558655;
    public static final int ic_learn_data_share_wx = 2131558656;
    /**
     * ic_learn_time_icon is blank and gets 2131558659 in the static block. ic_learn_time_icon_2 on
     * the next line is an inline constant, 2131558660.
     */
    public static final int ic_learn_time_icon;
    public static final int ic_learn_time_icon_2 = 2131558660;
    public static final int ic_learning_materials = 2131558662;
    public static final int ic_living_back = 2131558666;
    public static final int ic_living_brightness = 2131558667;
    public static final int ic_living_bullet_close = 2131558668;
    public static final int ic_living_bullet_off = 2131558669;
    public static final int ic_living_bullet_on = 2131558670;
    public static final int ic_living_bullet_open = 2131558671;
    public static final int ic_living_camera = 2131558672;
    public static final int ic_living_finish_time = 2131558673;
    public static final int ic_living_homework = 2131558675;
    public static final int ic_living_land_close = 2131558676;
    public static final int ic_living_note = 2131558677;
    public static final int ic_living_pause = 2131558678;
    public static final int ic_living_play = 2131558679;
    public static final int ic_living_portrait_close = 2131558680;
    public static final int ic_living_share = 2131558681;
    public static final int ic_living_volume = 2131558682;
    public static final int ic_living_volume_default = 2131558683;
    public static final int ic_loading_logo = 2131558685;
    public static final int ic_login_back = 2131558688;
    public static final int ic_login_bg = 2131558689;
    public static final int ic_message = 2131558693;
    public static final int ic_more = 2131558694;
    public static final int ic_more_action = 2131558695;
    public static final int ic_my_note_num = 2131558697;
    public static final int ic_no_coupon_useful_course = 2131558702;
    public static final int ic_no_feed_back_record = 2131558703;
    public static final int ic_no_shipping_address = 2131558707;
    public static final int ic_not_start = 2131558709;
    /**
     * ic_offline_cache_locked (blank, 2131558720) is one of several lock images with separate
     * numbers. Others are ic_course_lock 2131558518, ic_hly_course_list_lock 2131558602 and
     * ic_video_locked 2131558866.
     */
    public static final int ic_offline_cache_locked;
    public static final int ic_offline_download_right_arrow = 2131558726;
    public static final int ic_open_chair_label_bg = 2131558731;
    public static final int ic_open_course_share = 2131558735;
    public static final int ic_opening_volume = 2131558739;
    public static final int ic_order_address_add = 2131558741;
    public static final int ic_order_address_icon = 2131558742;
    public static final int ic_order_close = 2131558745;
    public static final int ic_order_haft_year_class_label = 2131558747;
    public static final int ic_order_user_icon = 2131558752;
    public static final int ic_part_already_refund = 2131558756;
    public static final int ic_pay_res_rect = 2131558758;
    public static final int ic_pay_success_label = 2131558759;
    public static final int ic_pdf = 2131558761;
    public static final int ic_personal_study_label = 2131558767;
    public static final int ic_phone = 2131558768;
    public static final int ic_player = 2131558773;
    public static final int ic_qa_service_subject_label = 2131558779;
    public static final int ic_safe_qq = 2131558791;
    public static final int ic_safe_wx = 2131558792;
    public static final int ic_search = 2131558793;
    public static final int ic_search_delete = 2131558794;
    public static final int ic_see_productions = 2131558797;
    public static final int ic_see_user_details = 2131558800;
    public static final int ic_see_video_finish = 2131558801;
    public static final int ic_see_video_pause = 2131558802;
    public static final int ic_see_videos_share = 2131558804;
    public static final int ic_see_videos_want_to_study = 2131558805;
    public static final int ic_selections_subject = 2131558808;
    public static final int ic_setting = 2131558813;
    public static final int ic_settings = 2131558814;
    public static final int ic_shopping_cart = 2131558817;
    public static final int ic_shopping_cart_delete = 2131558818;
    public static final int ic_show_bullet = 2131558819;
    public static final int ic_sign_end = 2131558820;
    public static final int ic_sign_start = 2131558821;
    public static final int ic_sign_up_count_icon = 2131558822;
    public static final int ic_splash = 2131558826;
    /**
     * Both subject-choose fields are blank. The plain one gets 2131558835 and the _2 variant
     * 2131558836.
     */
    public static final int ic_subject_choose_icon;
    public static final int ic_subject_choose_icon_2;
    public static final int ic_switch_off = 2131558838;
    public static final int ic_switch_on = 2131558839;
    public static final int ic_teacher_art_bg = 2131558842;
    /**
     * ic_teacher_default (2131558843) and ic_teacher_list_default (2131558849, three lines below)
     * are both blank. They are set separately in the static block.
     */
    public static final int ic_teacher_default;
    public static final int ic_teacher_home_art_bg = 2131558844;
    public static final int ic_teacher_icon = 2131558845;
    public static final int ic_teacher_list_default;
    public static final int ic_time_icon = 2131558852;
    public static final int ic_to_full = 2131558855;
    public static final int ic_unpaid_red_point = 2131558861;
    public static final int ic_up = 2131558862;
    /**
     * ic_video_note_play is blank and gets 2131558868. ic_note_play (2131558711) and
     * ic_video_note_delete (2131558867) are inline constants with their own values.
     */
    public static final int ic_video_note_play;
    public static final int ic_video_refresh = 2131558870;
    public static final int ic_ware_empty = 2131558872;
    public static final int ic_wechat = 2131558874;
    public static final int ic_welcome_1 = 2131558875;
    public static final int ic_welcome_2 = 2131558876;
    public static final int ic_welcome_3 = 2131558877;
    public static final int ic_welcome_4 = 2131558878;
    public static final int ic_wx = 2131558879;
    public static final int ic_zoom_full_screen = 2131558885;
    public static final int icon_see_productions = 2131558887;
    /**
     * These three order backgrounds are blank. They are declared cancel, pay_success, wait_pay and
     * get 2131558891, 2131558892 and 2131558893, although the static block assigns them in the
     * reverse order.
     */
    public static final int order_cancel_bg;
    public static final int order_pay_success_bg;
    public static final int order_wait_pay_bg;
    public static final int popup_triangle = 2131558894;
    public static final int teacher_course_fire_icon;
    /**
     * The last field declared. Its value 2131558901 is the highest number written in the class,
     * and it is an inline constant.
     */
    public static final int white_left_arrow = 2131558901;

    static {
        // Runs once, while DrawableResources is being initialized. A caller that reads only inline
        // constants never triggers it, because those reads compile to the literal itself. Each
        // statement stores a literal, so the block cannot fail part way, and no field initializer
        // above reads a field that is still unset.
        action_in_status_bg = 2131558400;
        hly_white_left_arrow = 2131558420;
        ic_offline_course_live = 2131558724;
        ic_offline_course = 2131558723;
        ic_course_table_watch_replay = 2131558527;
        ic_add_image = 2131558423;
        ic_teacher_list_default = 2131558849;
        ic_teacher_default = 2131558843;
        icon_offline_download = 2131558886;
        order_wait_pay_bg = 2131558893;
        order_pay_success_bg = 2131558892;
        order_cancel_bg = 2131558891;
        teacher_course_fire_icon = 2131558897;
        teacher_detail_tab_bg = 2131558898;
        course_table_in_status_bg = 2131558413;
        course_table_out_status_bg = 2131558414;
        course_table_top_bg = 2131558415;
        date_touch = 2131558416;
        date_touch_2 = 2131558417;
        ic_chat_help_teacher_label = 2131558460;
        ic_chat_land_help_teacher_label = 2131558461;
        ic_chat_land_teacher_label = 2131558462;
        ic_chat_teacher_label = 2131558464;
        ic_course_list_tab_icon = 2131558515;
        ic_course_list_tab_live_icon = 2131558516;
        ic_course_living = 2131558517;
        ic_default_header = 2131558534;
        ic_deposit_no_normal = 2131558538;
        ic_deposit_normal = 2131558539;
        ic_download_check = 2131558552;
        ic_download_uncheck = 2131558553;
        ic_f_select = 2131558574;
        ic_f_unselect = 2131558575;
        ic_hly_chapter_close = 2131558596;
        ic_hly_chapter_open = 2131558597;
        ic_hly_coupon_check = 2131558598;
        ic_hly_coupon_entry = 2131558599;
        ic_hly_coupon_uncheck = 2131558600;
        ic_hly_course_unchoose = 2131558603;
        ic_hly_homepage_frame_placeholder = 2131558605;
        ic_hly_homepage_news_placeholder = 2131558606;
        ic_hly_homepage_production_placeholder = 2131558607;
        ic_hly_homepage_quality_course_placeholder = 2131558608;
        ic_hly_homepage_teacher_placeholder = 2131558609;
        ic_hly_subchapter_close = 2131558610;
        ic_hly_subchapter_open = 2131558611;
        ic_hui_le_ya_home_page_indicator1 = 2131558620;
        ic_hui_le_ya_home_page_indicator2 = 2131558621;
        ic_hui_le_ya_home_page_slogan = 2131558625;
        ic_hui_le_ya_home_page_slogan2 = 2131558626;
        ic_hui_le_ya_personal_center_about = 2131558628;
        ic_hui_le_ya_personal_center_feedback = 2131558629;
        ic_hui_le_ya_personal_center_my_cache = 2131558630;
        ic_hui_le_ya_personal_center_my_notes = 2131558631;
        ic_hui_le_ya_personal_center_my_order = 2131558632;
        ic_hui_le_ya_personal_center_my_qa = 2131558633;
        ic_hui_le_ya_personal_center_setting = 2131558636;
        ic_learn_time_icon = 2131558659;
        ic_my_deposit = 2131558696;
        ic_offline_cache_checked = 2131558715;
        ic_offline_cache_gray_uncheck = 2131558717;
        ic_offline_cache_locked = 2131558720;
        ic_offline_cache_uncheck = 2131558722;
        ic_open_list_clock = 2131558737;
        ic_pause_download = 2131558757;
        ic_pending_download = 2131558762;
        ic_subject_choose_icon = 2131558835;
        ic_subject_choose_icon_2 = 2131558836;
        // Each blank final declared above needs exactly one statement in this block. A second
        // assignment, or one to a field that already has an initializer, is a compile error, so
        // adding or converting a field means editing both places.
        ic_video_note_play = 2131558868;
    }
}
