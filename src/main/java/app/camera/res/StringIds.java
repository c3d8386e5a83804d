/*
 * Maps each string name to a fixed int, so callers can refer to a text entry by field name instead
 * of by a raw number. Each field is a public static final int with a literal initializer, so the
 * compiler inlines its value into every class that uses it, and a changed value takes effect there
 * only after that class is recompiled. Fields are kept in name order, and their values rise
 * strictly from 2131755013 to 2131756116. The whole range lies above every value in LayoutIds,
 * whose largest is 2131493380. Both tables use plain int, so the type system will not stop a
 * StringIds value from being passed where a LayoutIds value is expected. Only the disjoint ranges
 * let a stray number be traced back to its table.
 */
package app.camera.res;

/**
 * The class is final and holds only static constants, so it has no instance state and cannot be
 * extended. Each constant is a valid switch case label, and because no two values repeat, a switch
 * over them compiles without duplicate-label errors.
 */
public final class StringIds {
    /**
     * This is the smallest value in this table. The 27 abc_ fields that follow take the
     * consecutive values 2131755013 through 2131755039, one apart in name order.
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
    /**
     * The step from the previous field is 61 (2131755039 to 2131755100). Values are not contiguous
     * across the table, so no id should be computed from another by arithmetic.
     */
    public static final int app_name = 2131755100;
    public static final int appbar_scrolling_view_behavior = 2131755101;
    public static final int area_choose = 2131755110;
    public static final int attention = 2131755111;
    public static final int bottom_sheet_behavior = 2131755123;
    /**
     * The camera_ and cameraview_ fields form a single unbroken run of 47 values, 2131755136
     * through 2131755182. The camera_ names come first because '_' sorts below the 'v' of
     * cameraview.
     */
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
    /**
     * The value jumps by 11 here, from 2131755182 to 2131755193, though the names are neighbours
     * in the list.
     */
    public static final int cancel = 2131755193;
    public static final int character_counter_content_description = 2131755210;
    public static final int character_counter_overflowed_content_description = 2131755211;
    public static final int character_counter_pattern = 2131755212;
    public static final int chip_text = 2131755218;
    public static final int choose_finish_num = 2131755224;
    public static final int choose_from_gallery = 2131755225;
    public static final int choose_image = 2131755226;
    public static final int clear_text_end_icon_content_description = 2131755239;
    public static final int click_input = 2131755241;
    public static final int click_to_reload = 2131755243;
    public static final int click_to_retry = 2131755244;
    public static final int common_google_play_services_unknown_issue = 2131755253;
    public static final int confirm = 2131755256;
    public static final int connection_error = 2131755268;
    public static final int debug_entry = 2131755328;
    public static final int dir_imagenum = 2131755359;
    public static final int empty_data = 2131755383;
    public static final int empty_default = 2131755384;
    /**
     * The ep_ fields and error take the consecutive values 2131755391 to 2131755395.
     * error_icon_content_description then skips to 2131755397.
     */
    public static final int ep_not_success = 2131755391;
    public static final int ep_null_body = 2131755392;
    public static final int ep_null_data = 2131755393;
    public static final int ep_token_expired = 2131755394;
    public static final int error = 2131755395;
    public static final int error_icon_content_description = 2131755397;
    public static final int error_refresh = 2131755398;
    public static final int exposed_dropdown_menu_content_description = 2131755403;
    public static final int fab_transformation_scrim_behavior = 2131755405;
    public static final int fab_transformation_sheet_behavior = 2131755406;
    public static final int forget_password = 2131755425;
    public static final int grant_permission = 2131755456;
    public static final int has_finished = 2131755463;
    public static final int has_started = 2131755464;
    public static final int have = 2131755465;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755471;
    public static final int i_know = 2131755484;
    public static final int icon_content_description = 2131755490;
    /**
     * The image entries from image through image_save_successfully hold the eight consecutive
     * values 2131755492 to 2131755499. image_save_failed and image_save_failed_and_retry are
     * separate fields with distinct values.
     */
    public static final int image = 2131755492;
    public static final int image_choose_page = 2131755493;
    public static final int image_compress_failure = 2131755494;
    public static final int image_load_failed = 2131755495;
    public static final int image_save_failed = 2131755496;
    public static final int image_save_failed_and_retry = 2131755497;
    public static final int image_save_success = 2131755498;
    public static final int image_save_successfully = 2131755499;
    public static final int industry_choose = 2131755506;
    public static final int item_view_role_description = 2131755532;
    public static final int jump_setting_activity = 2131755534;
    public static final int load_image_failed = 2131755564;
    public static final int loading_more = 2131755567;
    /**
     * The loc_ fields sit at 2131755568 to 2131755570, directly after loading_more at 2131755567,
     * with local_image_not_exist at 2131755571 closing the run.
     */
    public static final int loc_network_bad = 2131755568;
    public static final int loc_perm_denied = 2131755569;
    public static final int loc_unknown_fail = 2131755570;
    public static final int local_image_not_exist = 2131755571;
    public static final int locating = 2131755573;
    public static final int location_need_permission = 2131755575;
    public static final int login = 2131755576;
    public static final int material_slider_range_end = 2131755598;
    public static final int material_slider_range_start = 2131755599;
    /**
     * From most_image_choose through mtrl_picker_toggle_to_year_selection, 36 fields take
     * consecutive values, 2131755618 to 2131755653. This is the longest unbroken stretch in the
     * table.
     */
    public static final int most_image_choose = 2131755618;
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
    public static final int need_install_permission_go_for_open = 2131755671;
    /**
     * network_error, network_error2 and network_error_2 are three separate fields with the
     * distinct values 2131755676, 2131755677 and 2131755678. A comparison against one of them does
     * not match the others. They sort in this order because '2' has a lower character code than
     * '_'.
     */
    public static final int network_error = 2131755676;
    public static final int network_error2 = 2131755677;
    public static final int network_error_2 = 2131755678;
    public static final int no_more_content = 2131755692;
    public static final int not_have = 2131755707;
    public static final int open_file_per = 2131755730;
    public static final int password_toggle_content_description = 2131755763;
    public static final int path_password_eye = 2131755764;
    public static final int path_password_eye_mask_strike_through = 2131755765;
    public static final int path_password_eye_mask_visible = 2131755766;
    public static final int path_password_strike_through = 2131755767;
    /**
     * The permission_name_ fields, together with permission_requesting and
     * permission_setting_error, take 13 consecutive values from 2131755783 to 2131755795.
     */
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
    public static final int photo = 2131755803;
    public static final int photo_view = 2131755806;
    public static final int photo_view_page_indicator = 2131755807;
    public static final int picker_all_image = 2131755808;
    public static final int please_wait = 2131755830;
    public static final int preview = 2131755835;
    /**
     * These three fields share the save prefix and take the adjacent values 2131755882, 2131755883
     * and 2131755884. The longest name sorts last because it extends the one before it.
     */
    public static final int save = 2131755882;
    public static final int save_img_need_sd_permission = 2131755883;
    public static final int save_img_need_sd_permission_take_photo_need_camera_permission = 2131755884;
    public static final int search = 2131755892;
    public static final int search_menu_title = 2131755893;
    public static final int server_error = 2131755916;
    public static final int small_fruit = 2131755940;
    public static final int status_bar_notification_info_overflow = 2131755953;
    public static final int take_photo = 2131755976;
    public static final int take_photo_need_camera_permission = 2131755978;
    public static final int to_open = 2131756000;
    public static final int today = 2131756005;
    public static final int token_time_out = 2131756007;
    public static final int upload_error_origin = 2131756038;
    public static final int upload_error_url = 2131756039;
    public static final int upload_failed = 2131756041;
    public static final int upload_img_failed = 2131756042;
    public static final int uploading = 2131756045;
    public static final int uploading_image = 2131756046;
    /**
     * The field name is used exactly as written. Its value, 2131756069, keeps the ascending order
     * between uploading_image (2131756046) and yesterday.
     */
    public static final int waring = 2131756069;
    /**
     * This is the last and largest value in either table, 2131756116. It leaves 15727531 before
     * Integer.MAX_VALUE (2147483647), so every constant here fits in a positive int.
     */
    public static final int yesterday = 2131756116;
}
