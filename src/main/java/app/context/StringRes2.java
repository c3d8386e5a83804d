/*
 * Holds a table of named int constants, all sharing the upper half 0x7f10, which other code reads
 * directly as static fields since the class has no methods. Most fields get their value from an
 * initializer on the declaration. A smaller set is declared blank and filled once in the static
 * initializer at the bottom, which runs when the class is first initialized. Values rise strictly
 * in the alphabetical order of the names and leave gaps, for example 0x7f10001f is followed by
 * 0x7f10005c.
 */
package app.context;

/**
 * Declared final so it cannot be subclassed; it carries only static fields and a static
 * initializer, so nothing depends on an instance.
 */
public final class StringRes2 {
	/**
	 * Fields like this one, initialized with a literal, are compile-time constants: the compiler
	 * copies 0x7f100005 into every class that reads it, so changing the number here only takes
	 * effect in those callers once they are recompiled.
	 */
	public static final int abc_action_bar_home_description = 0x7f100005;
	public static final int abc_action_bar_up_description = 0x7f100006;
	public static final int abc_action_menu_overflow_description = 0x7f100007;
	public static final int abc_action_mode_done = 0x7f100008;
	public static final int abc_activity_chooser_view_see_all = 0x7f100009;
	public static final int abc_activitychooserview_choose_application = 0x7f10000a;
	public static final int abc_capital_off = 0x7f10000b;
	public static final int abc_capital_on = 0x7f10000c;
	public static final int abc_menu_alt_shortcut_label = 0x7f10000d;
	public static final int abc_menu_ctrl_shortcut_label = 0x7f10000e;
	public static final int abc_menu_delete_shortcut_label = 0x7f10000f;
	public static final int abc_menu_enter_shortcut_label = 0x7f100010;
	public static final int abc_menu_function_shortcut_label = 0x7f100011;
	public static final int abc_menu_meta_shortcut_label = 0x7f100012;
	public static final int abc_menu_shift_shortcut_label = 0x7f100013;
	public static final int abc_menu_space_shortcut_label = 0x7f100014;
	public static final int abc_menu_sym_shortcut_label = 0x7f100015;
	public static final int abc_prepend_shortcut_label = 0x7f100016;
	public static final int abc_search_hint = 0x7f100017;
	public static final int abc_searchview_description_clear = 0x7f100018;
	public static final int abc_searchview_description_query = 0x7f100019;
	public static final int abc_searchview_description_search = 0x7f10001a;
	public static final int abc_searchview_description_submit = 0x7f10001b;
	public static final int abc_searchview_description_voice = 0x7f10001c;
	public static final int abc_shareactionprovider_share_with = 0x7f10001d;
	public static final int abc_shareactionprovider_share_with_application = 0x7f10001e;
	/**
	 * Closes the unbroken run of abc_ fields from 0x7f100005 to 0x7f10001f, twenty-seven
	 * consecutive values.
	 */
	public static final int abc_toolbar_collapse_description = 0x7f10001f;
	/**
	 * The value jumps from 0x7f10001f to 0x7f10005c here; values in this class are all distinct
	 * and strictly increasing, so gaps do not affect anything the class itself does.
	 */
	public static final int app_name = 0x7f10005c;
	public static final int appbar_scrolling_view_behavior = 0x7f10005d;
	public static final int area_choose = 0x7f100066;
	public static final int attention = 0x7f100067;
	public static final int bottom_sheet_behavior = 0x7f100073;
	/**
	 * Blank final: with no initializer, the static block must assign it exactly once or the class
	 * does not compile. Because it is not a constant variable, callers read the field at run time,
	 * which triggers initialization of this class. It also cannot serve as a switch case label or
	 * annotation value.
	 */
	public static final int cancel;
	public static final int character_counter_content_description = 0x7f1000ca;
	public static final int character_counter_overflowed_content_description = 0x7f1000cb;
	public static final int character_counter_pattern = 0x7f1000cc;
	public static final int chip_text = 0x7f1000d2;
	/**
	 * Assigned 0x7f1000d8 in the static block, which keeps it between chip_text (0x7f1000d2) and
	 * choose_from_gallery (0x7f1000d9) in the ascending sequence.
	 */
	public static final int choose_finish_num;
	public static final int choose_from_gallery = 0x7f1000d9;
	public static final int choose_image = 0x7f1000da;
	public static final int clear_text_end_icon_content_description = 0x7f1000e7;
	public static final int click_input = 0x7f1000e9;
	public static final int click_to_reload;
	public static final int click_to_retry = 0x7f1000ec;
	public static final int confirm = 0x7f1000f8;
	public static final int connection_error = 0x7f100104;
	public static final int debug_entry = 0x7f100140;
	public static final int dir_imagenum;
	public static final int empty_data = 0x7f100177;
	public static final int empty_default = 0x7f100178;
	/**
	 * The four ep_ fields take consecutive values 0x7f10017f through 0x7f100182, all set in the
	 * static block, with error following at 0x7f100183.
	 */
	public static final int ep_not_success;
	public static final int ep_null_body;
	public static final int ep_null_data;
	public static final int ep_token_expired;
	public static final int error;
	public static final int error_icon_content_description = 0x7f100185;
	public static final int error_refresh = 0x7f100186;
	public static final int exposed_dropdown_menu_content_description = 0x7f10018b;
	public static final int fab_transformation_scrim_behavior = 0x7f10018d;
	public static final int fab_transformation_sheet_behavior = 0x7f10018e;
	public static final int forget_password = 0x7f1001a1;
	public static final int grant_permission;
	public static final int has_finished = 0x7f1001c7;
	public static final int has_started = 0x7f1001c8;
	public static final int have = 0x7f1001c9;
	public static final int hide_bottom_view_on_scroll_behavior = 0x7f1001cf;
	public static final int i_know = 0x7f1001dc;
	public static final int icon_content_description = 0x7f1001e2;
	public static final int image;
	public static final int image_choose_page;
	/**
	 * Set inline to 0x7f1001e6 while its neighbours image_choose_page (0x7f1001e5) and
	 * image_load_failed (0x7f1001e7) are set in the static block. Whether a field is inline or
	 * blank does not change its number, only whether callers copy it at compile time.
	 */
	public static final int image_compress_failure = 0x7f1001e6;
	public static final int image_load_failed;
	public static final int image_save_failed;
	public static final int image_save_failed_and_retry = 0x7f1001e9;
	public static final int image_save_success;
	public static final int image_save_successfully;
	public static final int industry_choose = 0x7f1001f2;
	public static final int item_view_role_description = 0x7f10020c;
	public static final int jump_setting_activity;
	public static final int load_image_failed;
	public static final int loading_more = 0x7f10022f;
	public static final int loc_network_bad = 0x7f100230;
	public static final int loc_perm_denied = 0x7f100231;
	public static final int loc_unknown_fail = 0x7f100232;
	public static final int local_image_not_exist = 0x7f100233;
	public static final int locating = 0x7f100235;
	public static final int location_need_permission = 0x7f100237;
	public static final int login = 0x7f100238;
	public static final int material_slider_range_end = 0x7f10024e;
	public static final int material_slider_range_start = 0x7f10024f;
	public static final int most_image_choose;
	public static final int mtrl_badge_numberless_content_description = 0x7f100263;
	public static final int mtrl_chip_close_icon_content_description = 0x7f100264;
	public static final int mtrl_exceed_max_badge_number_content_description = 0x7f100265;
	public static final int mtrl_exceed_max_badge_number_suffix = 0x7f100266;
	/**
	 * The mtrl_picker_ fields run without gaps from 0x7f100267 to 0x7f100285, thirty-one values,
	 * all set inline.
	 */
	public static final int mtrl_picker_a11y_next_month = 0x7f100267;
	public static final int mtrl_picker_a11y_prev_month = 0x7f100268;
	public static final int mtrl_picker_announce_current_selection = 0x7f100269;
	public static final int mtrl_picker_cancel = 0x7f10026a;
	public static final int mtrl_picker_confirm = 0x7f10026b;
	public static final int mtrl_picker_date_header_selected = 0x7f10026c;
	public static final int mtrl_picker_date_header_title = 0x7f10026d;
	public static final int mtrl_picker_date_header_unselected = 0x7f10026e;
	public static final int mtrl_picker_day_of_week_column_header = 0x7f10026f;
	public static final int mtrl_picker_invalid_format = 0x7f100270;
	public static final int mtrl_picker_invalid_format_example = 0x7f100271;
	public static final int mtrl_picker_invalid_format_use = 0x7f100272;
	public static final int mtrl_picker_invalid_range = 0x7f100273;
	public static final int mtrl_picker_navigate_to_year_description = 0x7f100274;
	public static final int mtrl_picker_out_of_range = 0x7f100275;
	public static final int mtrl_picker_range_header_only_end_selected = 0x7f100276;
	public static final int mtrl_picker_range_header_only_start_selected = 0x7f100277;
	public static final int mtrl_picker_range_header_selected = 0x7f100278;
	public static final int mtrl_picker_range_header_title = 0x7f100279;
	public static final int mtrl_picker_range_header_unselected = 0x7f10027a;
	public static final int mtrl_picker_save = 0x7f10027b;
	public static final int mtrl_picker_text_input_date_hint = 0x7f10027c;
	public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f10027d;
	public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f10027e;
	public static final int mtrl_picker_text_input_day_abbr = 0x7f10027f;
	public static final int mtrl_picker_text_input_month_abbr = 0x7f100280;
	public static final int mtrl_picker_text_input_year_abbr = 0x7f100281;
	public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f100282;
	public static final int mtrl_picker_toggle_to_day_selection = 0x7f100283;
	public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f100284;
	public static final int mtrl_picker_toggle_to_year_selection = 0x7f100285;
	public static final int need_install_permission_go_for_open = 0x7f100297;
	/**
	 * network_error (0x7f10029c), network_error2 (0x7f10029d) and network_error_2 (0x7f10029e) are
	 * three separate fields with distinct values despite near-identical names, so picking the
	 * wrong one yields a different identifier.
	 */
	public static final int network_error;
	public static final int network_error2 = 0x7f10029d;
	public static final int network_error_2 = 0x7f10029e;
	public static final int no_more_content = 0x7f1002ac;
	public static final int not_have = 0x7f1002bb;
	public static final int open_file_per = 0x7f1002d2;
	public static final int password_toggle_content_description = 0x7f1002f3;
	public static final int path_password_eye = 0x7f1002f4;
	public static final int path_password_eye_mask_strike_through = 0x7f1002f5;
	public static final int path_password_eye_mask_visible = 0x7f1002f6;
	public static final int path_password_strike_through = 0x7f1002f7;
	/**
	 * The eleven permission_name_ fields occupy 0x7f100307 to 0x7f100311 with no gaps, all
	 * assigned in the static block, and permission_requesting continues inline at 0x7f100312.
	 */
	public static final int permission_name_activity_recognition;
	public static final int permission_name_calendar;
	public static final int permission_name_call_log;
	public static final int permission_name_camera;
	public static final int permission_name_contacts;
	public static final int permission_name_location;
	public static final int permission_name_microphone;
	public static final int permission_name_phone;
	public static final int permission_name_sensors;
	public static final int permission_name_sms;
	public static final int permission_name_storage;
	public static final int permission_requesting = 0x7f100312;
	public static final int permission_setting_error = 0x7f100313;
	public static final int photo = 0x7f10031b;
	/**
	 * photo (0x7f10031b) is inline, but photo_view and photo_view_page_indicator (0x7f10031e,
	 * 0x7f10031f) are set in the static block, leaving 0x7f10031c and 0x7f10031d unused within
	 * this class.
	 */
	public static final int photo_view;
	public static final int photo_view_page_indicator;
	public static final int picker_all_image;
	public static final int please_wait = 0x7f100336;
	public static final int preview = 0x7f10033b;
	public static final int save = 0x7f10036a;
	/**
	 * save_img_need_sd_permission (0x7f10036b) and the longer
	 * save_img_need_sd_permission_take_photo_need_camera_permission (0x7f10036c) are distinct
	 * entries; the first is blank and set in the static block, the second is inline.
	 */
	public static final int save_img_need_sd_permission;
	public static final int save_img_need_sd_permission_take_photo_need_camera_permission = 0x7f10036c;
	public static final int search = 0x7f100374;
	public static final int search_menu_title = 0x7f100375;
	public static final int server_error = 0x7f10038c;
	public static final int small_fruit = 0x7f1003a4;
	public static final int status_bar_notification_info_overflow = 0x7f1003b1;
	public static final int take_photo = 0x7f1003c8;
	public static final int take_photo_need_camera_permission = 0x7f1003ca;
	public static final int to_open = 0x7f1003e0;
	public static final int today = 0x7f1003e5;
	public static final int token_time_out = 0x7f1003e7;
	public static final int upload_error_origin = 0x7f100406;
	public static final int upload_error_url = 0x7f100407;
	public static final int upload_failed = 0x7f100409;
	public static final int upload_img_failed = 0x7f10040a;
	public static final int uploading = 0x7f10040d;
	public static final int uploading_image = 0x7f10040e;
	public static final int waring = 0x7f100425;
	/**
	 * Last and highest value in the table, 0x7f100454.
	 */
	public static final int yesterday = 0x7f100454;

	static {
		// Runs once, when the class is initialized and before other classes can read any of its
		// static fields. Each assignment supplies the sole value of one blank final declared
		// above. The order of the statements has no effect since none of them reads another field.
		cancel = 0x7f1000b9;
		choose_finish_num = 0x7f1000d8;
		click_to_reload = 0x7f1000eb;
		dir_imagenum = 0x7f10015f;
		ep_not_success = 0x7f10017f;
		ep_null_body = 0x7f100180;
		ep_null_data = 0x7f100181;
		ep_token_expired = 0x7f100182;
		error = 0x7f100183;
		grant_permission = 0x7f1001c0;
		image = 0x7f1001e4;
		image_choose_page = 0x7f1001e5;
		image_load_failed = 0x7f1001e7;
		image_save_failed = 0x7f1001e8;
		image_save_success = 0x7f1001ea;
		image_save_successfully = 0x7f1001eb;
		jump_setting_activity = 0x7f10020e;
		load_image_failed = 0x7f10022c;
		most_image_choose = 0x7f100262;
		// Of the three network_error fields, only this one is blank, so only reads of it go
		// through a run-time field access.
		network_error = 0x7f10029c;
		permission_name_activity_recognition = 0x7f100307;
		permission_name_calendar = 0x7f100308;
		permission_name_call_log = 0x7f100309;
		permission_name_camera = 0x7f10030a;
		permission_name_contacts = 0x7f10030b;
		permission_name_location = 0x7f10030c;
		permission_name_microphone = 0x7f10030d;
		permission_name_phone = 0x7f10030e;
		permission_name_sensors = 0x7f10030f;
		permission_name_sms = 0x7f100310;
		permission_name_storage = 0x7f100311;
		photo_view = 0x7f10031e;
		photo_view_page_indicator = 0x7f10031f;
		picker_all_image = 0x7f100320;
		// Last assignment; the thirty-five statements in this block match the thirty-five blank
		// fields declared above one for one, which the compiler enforces.
		save_img_need_sd_permission = 0x7f10036b;
	}
}
