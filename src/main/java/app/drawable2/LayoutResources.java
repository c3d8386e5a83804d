/*
 * Gives each name a distinct positive int, from 2131492864 at a_common up to 2131493386 at
 * zxing_capture. Values climb as names advance in character order, where '_' sorts below every
 * lowercase letter. There is no state and no method: callers read the fields statically. Because
 * each field is a compile-time constant, its number is copied into the reading class, so a changed
 * value reaches that class only when it is recompiled. The values form dense runs one apart,
 * broken by gaps of 2 to 28, so nearness in name says nothing firm about nearness in value.
 */
package app.drawable2;

/**
 * Declared final, so no subclass can add or shadow fields; because the values rise strictly, any
 * two fields differ and can sit together as case labels of one switch without a duplicate-label
 * error.
 */
public final class LayoutResources {
    /**
     * Lowest value in the class; every other field here is larger and every ArrayResources value
     * is smaller, so a value from 2131492864 to 2131493386 never matches an ArrayResources field.
     */
    public static final int a_common = 2131492864;
    public static final int a_gallery = 2131492865;
    /**
     * a_gallery is 2131492865 and a_photoview 2131492869, a step of 4, so the offset between
     * fields cannot be assumed to be 1: a_gallery plus 1 gives 2131492866, which no field here
     * holds.
     */
    public static final int a_photoview = 2131492869;
    public static final int a_qq_result = 2131492870;
    /**
     * Starts a run of 28 abc_ fields, 2131492875 through 2131492902, one apart; the step into it
     * from a_qq_result at 2131492870 is 5.
     */
    public static final int abc_action_bar_title_item = 2131492875;
    public static final int abc_action_bar_up_container = 2131492876;
    public static final int abc_action_menu_item_layout = 2131492877;
    public static final int abc_action_menu_layout = 2131492878;
    public static final int abc_action_mode_bar = 2131492879;
    public static final int abc_action_mode_close_item_material = 2131492880;
    public static final int abc_activity_chooser_view = 2131492881;
    public static final int abc_activity_chooser_view_list_item = 2131492882;
    public static final int abc_alert_dialog_button_bar_material = 2131492883;
    public static final int abc_alert_dialog_material = 2131492884;
    public static final int abc_alert_dialog_title_material = 2131492885;
    public static final int abc_cascading_menu_item_layout = 2131492886;
    public static final int abc_dialog_title_material = 2131492887;
    public static final int abc_expanded_menu_layout = 2131492888;
    public static final int abc_list_menu_item_checkbox = 2131492889;
    public static final int abc_list_menu_item_icon = 2131492890;
    public static final int abc_list_menu_item_layout = 2131492891;
    public static final int abc_list_menu_item_radio = 2131492892;
    public static final int abc_popup_menu_header_item_layout = 2131492893;
    public static final int abc_popup_menu_item_layout = 2131492894;
    public static final int abc_screen_content_include = 2131492895;
    public static final int abc_screen_simple = 2131492896;
    public static final int abc_screen_simple_overlay_action_mode = 2131492897;
    public static final int abc_screen_toolbar = 2131492898;
    public static final int abc_search_dropdown_item_icons_2line = 2131492899;
    public static final int abc_search_view = 2131492900;
    public static final int abc_select_dialog_material = 2131492901;
    /**
     * abc_tooltip closes that run; the next field, apply_connect_mic_view at 2131492925, lies 23
     * higher.
     */
    public static final int abc_tooltip = 2131492902;
    public static final int apply_connect_mic_view = 2131492925;
    public static final int base_loading_cell_layout = 2131492926;
    public static final int brvah_quick_view_load_more = 2131492927;
    /**
     * c_dirchoose at 2131492930, c_imagechoose at 2131492958 and c_select_coupon at 2131492960 are
     * spaced 28 and 2 apart, and 28 is the widest step in the file, so these names sort together
     * while their values do not.
     */
    public static final int c_dirchoose = 2131492930;
    public static final int c_imagechoose = 2131492958;
    public static final int c_select_coupon = 2131492960;
    public static final int common_empty_cell = 2131492984;
    public static final int common_error_cell = 2131492985;
    public static final int common_tab_custom_view = 2131492986;
    /**
     * connect_mic_view, connecting_mic_view and connecting_mic_view2 take 2131492987, 2131492988
     * and 2131492989; '_' sorts below 'i', so connect_ comes before connecting_, and the
     * unsuffixed name precedes the one ending in 2.
     */
    public static final int connect_mic_view = 2131492987;
    public static final int connecting_mic_view = 2131492988;
    public static final int connecting_mic_view2 = 2131492989;
    public static final int coupon_left = 2131492990;
    public static final int coupon_right = 2131492991;
    public static final int custom_dialog = 2131492992;
    public static final int custom_tab = 2131492993;
    public static final int cv_layout_calendar_view = 2131492994;
    public static final int cv_week_bar = 2131492995;
    /**
     * Opens a run of 23 fields one apart, from common_empty_cell at 2131492984 to d_course_bottom
     * at 2131493006, crossing several name prefixes without a break in value.
     */
    public static final int d_app_loading = 2131492996;
    public static final int d_app_update = 2131492997;
    public static final int d_buy_agreement = 2131492998;
    public static final int d_choose_course_hint = 2131492999;
    public static final int d_city_picker = 2131493000;
    public static final int d_clear_course_overdue = 2131493001;
    public static final int d_consult = 2131493002;
    public static final int d_coupon = 2131493003;
    public static final int d_coupon_course_filter = 2131493004;
    public static final int d_coupon_recyclerview = 2131493005;
    public static final int d_course_bottom = 2131493006;
    /**
     * d_course_over_due is 2131493008, two above d_course_bottom; from here to d_watch_teachers at
     * 2131493030, the d_ fields step by 1, 2 or 3.
     */
    public static final int d_course_over_due = 2131493008;
    public static final int d_course_select_finish = 2131493009;
    public static final int d_download = 2131493011;
    public static final int d_edit = 2131493012;
    public static final int d_evaluate = 2131493013;
    public static final int d_feedback_succ = 2131493014;
    public static final int d_gift_courses = 2131493015;
    public static final int d_grade_choose = 2131493016;
    public static final int d_homework = 2131493018;
    public static final int d_in_pay_status = 2131493019;
    public static final int d_item_device = 2131493020;
    public static final int d_learn_data_print = 2131493022;
    public static final int d_leave_pay = 2131493023;
    public static final int d_policy = 2131493024;
    public static final int d_share = 2131493027;
    public static final int d_subjects_sort = 2131493028;
    public static final int d_teacher_homework = 2131493029;
    public static final int d_watch_teachers = 2131493030;
    public static final int demand_video_bottom_control_view = 2131493031;
    public static final int demand_video_create_note = 2131493032;
    /**
     * Opens an unbroken run of 50 fields, from design_bottom_navigation_item at 2131493035 to
     * enhance_tab_layout at 2131493084, covering every design_ and dialog_ field; the step into it
     * from demand_video_create_note is 3.
     */
    public static final int design_bottom_navigation_item = 2131493035;
    public static final int design_bottom_sheet_dialog = 2131493036;
    public static final int design_layout_snackbar = 2131493037;
    public static final int design_layout_snackbar_include = 2131493038;
    public static final int design_layout_tab_icon = 2131493039;
    public static final int design_layout_tab_text = 2131493040;
    public static final int design_menu_item_action_area = 2131493041;
    public static final int design_navigation_item = 2131493042;
    public static final int design_navigation_item_header = 2131493043;
    public static final int design_navigation_item_separator = 2131493044;
    public static final int design_navigation_item_subheader = 2131493045;
    public static final int design_navigation_menu = 2131493046;
    public static final int design_navigation_menu_item = 2131493047;
    public static final int design_text_input_end_icon = 2131493048;
    public static final int design_text_input_start_icon = 2131493049;
    /**
     * dialog_ fields alone fill 34 consecutive values, 2131493050 through 2131493083, so any value
     * in that range resolves to exactly one of them.
     */
    public static final int dialog_adapt_device = 2131493050;
    public static final int dialog_cancel_pay_order = 2131493051;
    public static final int dialog_change_sexy = 2131493052;
    public static final int dialog_choose_city = 2131493053;
    public static final int dialog_edit_education = 2131493054;
    public static final int dialog_edit_user_birthday = 2131493055;
    public static final int dialog_edit_user_grade = 2131493056;
    public static final int dialog_edit_user_head_portrait = 2131493057;
    public static final int dialog_expand_image_view = 2131493058;
    public static final int dialog_expand_note_image = 2131493059;
    public static final int dialog_expand_user_head_portrait = 2131493060;
    public static final int dialog_feed_back_img = 2131493061;
    public static final int dialog_feedback_success = 2131493062;
    public static final int dialog_land_multiple = 2131493063;
    public static final int dialog_living_audition_end = 2131493064;
    public static final int dialog_living_finished = 2131493065;
    public static final int dialog_living_homework = 2131493066;
    public static final int dialog_living_land_input = 2131493067;
    public static final int dialog_living_share = 2131493068;
    public static final int dialog_loading = 2131493069;
    public static final int dialog_offline_cache_change_definition = 2131493070;
    public static final int dialog_offline_cache_use_operator = 2131493071;
    public static final int dialog_only_content_one_btn = 2131493072;
    public static final int dialog_only_content_two_btn = 2131493073;
    public static final int dialog_order_paying = 2131493074;
    public static final int dialog_pay_stages_order = 2131493075;
    public static final int dialog_play_back_notes = 2131493076;
    public static final int dialog_play_back_selections = 2131493077;
    public static final int dialog_play_video_definition = 2131493078;
    public static final int dialog_portrait_play_video_definition = 2131493079;
    public static final int dialog_save_avatar = 2131493080;
    public static final int dialog_set_pwd_success = 2131493081;
    public static final int dialog_to_setting_password = 2131493082;
    public static final int dialog_update_pwd = 2131493083;
    public static final int enhance_tab_layout = 2131493084;
    /**
     * f_gallery at 2131493089 comes 5 after enhance_tab_layout, and f_photo_view at 2131493112
     * comes 23 after f_gallery, so the f_ pair is far apart in value though next to each other in
     * name.
     */
    public static final int f_gallery = 2131493089;
    public static final int f_photo_view = 2131493112;
    /**
     * fragment_date at 2131493119 and fragment_time at 2131493129 sort side by side but differ by
     * 10.
     */
    public static final int fragment_date = 2131493119;
    public static final int fragment_time = 2131493129;
    /**
     * hly_deposit_left and hly_deposit_right hold 2131493133 and 2131493134, one apart; deriving
     * one from the other by adding or subtracting 1 relies on no field ever being valued between
     * them.
     */
    public static final int hly_deposit_left = 2131493133;
    public static final int hly_deposit_right = 2131493134;
    public static final int image_viewer_item = 2131493138;
    public static final int include_pickerview_topbar = 2131493139;
    /**
     * item_ fields, 55 in all, spread over the 87 values from 2131493140 to 2131493226 in steps of
     * 1 to 6, so the gap after any item_ field has to be read from the numbers rather than
     * assumed.
     */
    public static final int item_banner = 2131493140;
    public static final int item_choose_city = 2131493144;
    public static final int item_city_picker = 2131493145;
    public static final int item_coupon_course_filter = 2131493146;
    public static final int item_d_city_picker = 2131493149;
    public static final int item_d_evaluate_label = 2131493150;
    public static final int item_d_share = 2131493151;
    public static final int item_d_subjects_sort = 2131493152;
    public static final int item_education = 2131493154;
    public static final int item_grade_choose_child = 2131493156;
    public static final int item_hly_help_content = 2131493157;
    public static final int item_horizontal_item_choose = 2131493162;
    /**
     * The seven item_hui_le_ya_home_page_ fields lie within 2131493164 to 2131493172 but skip
     * 2131493167 and 2131493171, so they are not one apart even though no other name sorts between
     * them.
     */
    public static final int item_hui_le_ya_home_page_gold_teacher = 2131493164;
    public static final int item_hui_le_ya_home_page_latest_news = 2131493165;
    public static final int item_hui_le_ya_home_page_open_class = 2131493166;
    public static final int item_hui_le_ya_home_page_quality_course = 2131493168;
    public static final int item_hui_le_ya_home_page_see_productions = 2131493169;
    public static final int item_hui_le_ya_home_page_see_video = 2131493170;
    public static final int item_hui_le_ya_home_page_type_header = 2131493172;
    public static final int item_hui_le_ya_personnal_center_see_class_record = 2131493174;
    public static final int item_label = 2131493175;
    public static final int item_land_living_bullet = 2131493176;
    public static final int item_living_share_multiple = 2131493180;
    public static final int item_multiple_and_definition = 2131493182;
    /**
     * Sixteen fields from item_offline_cache_chapter at 2131493184 to item_order_pay_type_sub at
     * 2131493199 run one apart; inside that run, a level_n field equals 2131493186 plus n and a
     * loaded_level_n field equals 2131493191 plus n, e.g. level_3 is 2131493189.
     */
    public static final int item_offline_cache_chapter = 2131493184;
    public static final int item_offline_cache_course = 2131493185;
    public static final int item_offline_cache_course_footer = 2131493186;
    public static final int item_offline_cache_level_1 = 2131493187;
    public static final int item_offline_cache_level_2 = 2131493188;
    public static final int item_offline_cache_level_3 = 2131493189;
    public static final int item_offline_cache_level_4 = 2131493190;
    public static final int item_offline_cache_live = 2131493191;
    public static final int item_offline_cache_loaded_level_1 = 2131493192;
    public static final int item_offline_cache_loaded_level_2 = 2131493193;
    public static final int item_offline_cache_loaded_level_3 = 2131493194;
    public static final int item_offline_cache_loaded_level_4 = 2131493195;
    public static final int item_offline_cache_sub_chapter = 2131493196;
    public static final int item_offline_cache_top_course = 2131493197;
    public static final int item_offline_cache_video = 2131493198;
    public static final int item_order_pay_type_sub = 2131493199;
    /**
     * The item_play_back_ and item_portrait_bullet_ fields, together with
     * item_presonal_see_class_record, fill 2131493204 to 2131493212 without a gap; the step into
     * them from item_order_pay_type_sub is 5.
     */
    public static final int item_play_back_choose_multiple = 2131493204;
    public static final int item_play_back_note = 2131493205;
    /**
     * For the three selections fields, the value is 2131493206 plus the trailing digit: level0 is
     * 2131493206, level1 is 2131493207 and level2 is 2131493208.
     */
    public static final int item_play_back_selections_level0 = 2131493206;
    public static final int item_play_back_selections_level1 = 2131493207;
    public static final int item_play_back_selections_level2 = 2131493208;
    public static final int item_portrait_bullet_mine = 2131493209;
    public static final int item_portrait_bullet_others = 2131493210;
    public static final int item_portrait_bullet_revocation = 2131493211;
    public static final int item_presonal_see_class_record = 2131493212;
    /**
     * After a step of 6 from 2131493212, item_service_label opens three consecutive values,
     * 2131493218 to 2131493220.
     */
    public static final int item_service_label = 2131493218;
    public static final int item_shopping_cart = 2131493219;
    public static final int item_stages_payorder_course = 2131493220;
    public static final int item_user_info_picker = 2131493224;
    public static final int item_vod_definition = 2131493225;
    public static final int item_watch_express = 2131493226;
    /**
     * l_navigator_item at 2131493231 comes 5 after item_watch_express and sorts before every
     * layout_ field because '_' is lower than 'a'.
     */
    public static final int l_navigator_item = 2131493231;
    public static final int layout_base_list_fragment = 2131493232;
    /**
     * layout_basepickerview at 2131493233 follows layout_base_list_fragment at 2131493232 because
     * '_' is lower than 'p' at the first differing character.
     */
    public static final int layout_basepickerview = 2131493233;
    /**
     * From layout_recycler_load_more at 2131493237 through living_video_portrait_top_control_view
     * at 2131493247, the values run one apart across 11 fields.
     */
    public static final int layout_recycler_load_more = 2131493237;
    public static final int layout_toast = 2131493238;
    public static final int layout_video_timer = 2131493239;
    public static final int living_multiple_and_definition_view = 2131493240;
    public static final int living_player_bottom_control_view = 2131493241;
    /**
     * living_player_bottom_control_view, its 2 and its 3 variants sit at 2131493241, 2131493242
     * and 2131493243; the unsuffixed name sorts first, so it takes the lowest of the three.
     */
    public static final int living_player_bottom_control_view2 = 2131493242;
    public static final int living_player_bottom_control_view3 = 2131493243;
    public static final int living_player_control_view = 2131493244;
    public static final int living_player_play_back_bottom_control_view = 2131493245;
    public static final int living_video_portrait_control_view = 2131493246;
    public static final int living_video_portrait_top_control_view = 2131493247;
    /**
     * md_ and mtrl_ fields form a 35-value run, 2131493257 through 2131493291, entered after a
     * step of 10 from 2131493247.
     */
    public static final int md_dialog_base = 2131493257;
    public static final int md_dialog_stub_message = 2131493258;
    public static final int md_dialog_stub_recyclerview = 2131493259;
    public static final int md_dialog_stub_scrollview = 2131493260;
    public static final int md_listitem = 2131493261;
    public static final int md_listitem_multichoice = 2131493262;
    public static final int md_listitem_singlechoice = 2131493263;
    public static final int mtrl_alert_dialog = 2131493264;
    public static final int mtrl_alert_dialog_actions = 2131493265;
    public static final int mtrl_alert_dialog_title = 2131493266;
    public static final int mtrl_alert_select_dialog_item = 2131493267;
    public static final int mtrl_alert_select_dialog_multichoice = 2131493268;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131493269;
    /**
     * mtrl_calendar_day_of_week at 2131493271 precedes mtrl_calendar_days_of_week at 2131493272
     * because '_' sorts below 's'; the names differ by one letter and the values by 1.
     */
    public static final int mtrl_calendar_day = 2131493270;
    public static final int mtrl_calendar_day_of_week = 2131493271;
    public static final int mtrl_calendar_days_of_week = 2131493272;
    public static final int mtrl_calendar_horizontal = 2131493273;
    public static final int mtrl_calendar_month = 2131493274;
    public static final int mtrl_calendar_month_labeled = 2131493275;
    public static final int mtrl_calendar_month_navigation = 2131493276;
    public static final int mtrl_calendar_months = 2131493277;
    public static final int mtrl_calendar_vertical = 2131493278;
    public static final int mtrl_calendar_year = 2131493279;
    public static final int mtrl_layout_snackbar = 2131493280;
    public static final int mtrl_layout_snackbar_include = 2131493281;
    public static final int mtrl_picker_actions = 2131493282;
    public static final int mtrl_picker_dialog = 2131493283;
    public static final int mtrl_picker_fullscreen = 2131493284;
    public static final int mtrl_picker_header_dialog = 2131493285;
    public static final int mtrl_picker_header_fullscreen = 2131493286;
    public static final int mtrl_picker_header_selection_text = 2131493287;
    public static final int mtrl_picker_header_title_text = 2131493288;
    public static final int mtrl_picker_header_toggle = 2131493289;
    public static final int mtrl_picker_text_input_date = 2131493290;
    public static final int mtrl_picker_text_input_date_range = 2131493291;
    /**
     * Starts a run of 23 fields, from no_more_cell_layout at 2131493293 to
     * player_loading_status_view at 2131493315, two above the last mtrl_ value.
     */
    public static final int no_more_cell_layout = 2131493293;
    public static final int no_pb_video = 2131493294;
    public static final int normal_date_picker_view = 2131493295;
    public static final int normal_video_control_top_view = 2131493296;
    public static final int normal_video_control_view = 2131493297;
    /**
     * The 15 notification_ fields fill 2131493298 through 2131493312 with no gap.
     */
    public static final int notification_action = 2131493298;
    public static final int notification_action_tombstone = 2131493299;
    public static final int notification_media_action = 2131493300;
    public static final int notification_media_cancel_action = 2131493301;
    public static final int notification_template_big_media = 2131493302;
    public static final int notification_template_big_media_custom = 2131493303;
    public static final int notification_template_big_media_narrow = 2131493304;
    public static final int notification_template_big_media_narrow_custom = 2131493305;
    public static final int notification_template_custom_big = 2131493306;
    public static final int notification_template_icon_group = 2131493307;
    public static final int notification_template_lines_media = 2131493308;
    public static final int notification_template_media = 2131493309;
    public static final int notification_template_media_custom = 2131493310;
    public static final int notification_template_part_chronometer = 2131493311;
    public static final int notification_template_part_time = 2131493312;
    public static final int pickerview_options = 2131493313;
    public static final int pickerview_time = 2131493314;
    public static final int player_loading_status_view = 2131493315;
    /**
     * select_dialog_item_material starts a run of nine fields, 2131493318 to tab_item_layout at
     * 2131493326, three above player_loading_status_view.
     */
    public static final int select_dialog_item_material = 2131493318;
    public static final int select_dialog_multichoice_material = 2131493319;
    public static final int select_dialog_singlechoice_material = 2131493320;
    public static final int slide_date_time_picker = 2131493321;
    public static final int snap_shot_thumb_view = 2131493322;
    public static final int sortlistview_item = 2131493323;
    public static final int spinner_list_item = 2131493324;
    public static final int support_simple_spinner_dropdown_item = 2131493325;
    public static final int tab_item_layout = 2131493326;
    /**
     * tab_living_stream at 2131493328 is two above tab_item_layout; from it the values run one
     * apart through zxing_capture, 59 fields in all, the longest unbroken run in the file.
     */
    public static final int tab_living_stream = 2131493328;
    public static final int test_action_chip = 2131493329;
    public static final int test_chip_zero_corner_radius = 2131493330;
    public static final int test_design_checkbox = 2131493331;
    public static final int test_design_radiobutton = 2131493332;
    public static final int test_reflow_chipgroup = 2131493333;
    public static final int test_toolbar = 2131493334;
    public static final int test_toolbar_custom_background = 2131493335;
    public static final int test_toolbar_elevation = 2131493336;
    public static final int test_toolbar_surface = 2131493337;
    /**
     * The three text_view_with_line_height_from_ fields rise by 1 in name order, and
     * text_view_without_line_height comes last at 2131493342 because the '_' in "with_" sorts
     * below the 'o' of "without".
     */
    public static final int text_view_with_line_height_from_appearance = 2131493338;
    public static final int text_view_with_line_height_from_layout = 2131493339;
    public static final int text_view_with_line_height_from_style = 2131493340;
    public static final int text_view_with_theme_line_height = 2131493341;
    public static final int text_view_without_line_height = 2131493342;
    public static final int toolbar = 2131493343;
    /**
     * v_ fields cover the 40 consecutive values 2131493344 to 2131493383, and
     * view_wheel_date_picker follows at 2131493384 because "v_" sorts before "vi".
     */
    public static final int v_banner = 2131493344;
    public static final int v_calendar_top = 2131493345;
    public static final int v_center_status = 2131493346;
    public static final int v_city_picker = 2131493347;
    public static final int v_course_label = 2131493348;
    public static final int v_delicate_course = 2131493349;
    public static final int v_delicate_course_edit = 2131493350;
    public static final int v_delicate_select_teacher = 2131493351;
    public static final int v_device_info = 2131493352;
    public static final int v_evaluate = 2131493353;
    public static final int v_gallery_title = 2131493354;
    public static final int v_grade_choose = 2131493355;
    public static final int v_hly_count_down = 2131493356;
    public static final int v_hly_course = 2131493357;
    /**
     * v_hly_couse_sign_up at 2131493358 sorts after v_hly_course at 2131493357 because 'r' is
     * below 's' at the first differing character.
     */
    public static final int v_hly_couse_sign_up = 2131493358;
    public static final int v_hly_gift_course = 2131493359;
    public static final int v_hly_order_confirm_course = 2131493360;
    public static final int v_hly_order_detail_course = 2131493361;
    public static final int v_hly_order_pay_type = 2131493362;
    public static final int v_horizontal_item_choose = 2131493363;
    public static final int v_last_watch_hint = 2131493364;
    public static final int v_loading_fail = 2131493365;
    public static final int v_net_speed = 2131493366;
    public static final int v_open_course_sign_up = 2131493367;
    public static final int v_order_confirm_course = 2131493368;
    public static final int v_order_coupon = 2131493369;
    public static final int v_order_label = 2131493370;
    public static final int v_order_pay_type = 2131493371;
    public static final int v_order_status = 2131493372;
    public static final int v_qy_orientation_pc = 2131493373;
    public static final int v_qy_player_control = 2131493374;
    public static final int v_refund_course_info = 2131493375;
    public static final int v_refund_detail = 2131493376;
    public static final int v_refund_progress = 2131493377;
    public static final int v_refund_type_label = 2131493378;
    public static final int v_simple_input_with_label = 2131493379;
    public static final int v_simple_message_with_label = 2131493380;
    public static final int v_slow_loading = 2131493381;
    public static final int v_video_top_status = 2131493382;
    public static final int v_watch_teahcer = 2131493383;
    public static final int view_wheel_date_picker = 2131493384;
    public static final int zxing_barcode_scanner = 2131493385;
    /**
     * Highest value in the class; it leaves 15990261 below Integer.MAX_VALUE (2147483647), so
     * fields added above it still fit as positive int values.
     */
    public static final int zxing_capture = 2131493386;
}
