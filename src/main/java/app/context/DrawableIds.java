/*
 * Holds 208 named int identifiers as public static final constants in a final class with no
 * methods and no other state. Callers read a constant by name and pass the int wherever an
 * identifier for that entry is expected; nothing here resolves, checks or looks up a value. The
 * values rise in the same order as the alphabetically listed names, from 2131230746 to 2131231379,
 * with gaps and no repeats. Each is a compile-time constant, so its value is copied into every
 * class that reads it when that class is compiled, and those classes must be recompiled to see any
 * change made here.
 */
package app.context;

/**
 * Drawable Ids.
 */
public final class DrawableIds {
    /**
     * Lowest value in the table. Every later constant is larger, so this value and the last one
     * (2131231379) bound the whole set. That span holds 634 possible ints but only 208 are named,
     * so an array indexed by value minus 2131230746 would have 426 empty slots.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230746;
    public static final int abc_action_bar_item_background_material = 2131230747;
    public static final int abc_btn_borderless_material = 2131230748;
    public static final int abc_btn_check_material = 2131230749;
    public static final int abc_btn_check_material_anim = 2131230750;
    /**
     * The trailing digits in names like _000 and _015 are part of the name only and are not
     * computed from the value. These two constants simply take consecutive values, 2131230751 and
     * 2131230752.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230751;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230752;
    public static final int abc_btn_colored_material = 2131230753;
    public static final int abc_btn_default_mtrl_shape = 2131230754;
    public static final int abc_btn_radio_material = 2131230755;
    public static final int abc_btn_radio_material_anim = 2131230756;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230757;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230758;
    /**
     * Here too the suffixes _00001 and _00012 do not track the identifiers, which are consecutive
     * (2131230759 and 2131230760) even though the suffixes differ by 11.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230759;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230760;
    public static final int abc_cab_background_internal_bg = 2131230761;
    public static final int abc_cab_background_top_material = 2131230762;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230763;
    public static final int abc_control_background_material = 2131230764;
    public static final int abc_dialog_material_background = 2131230765;
    public static final int abc_edit_text_material = 2131230766;
    public static final int abc_ic_ab_back_material = 2131230767;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230768;
    public static final int abc_ic_clear_material = 2131230769;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230770;
    public static final int abc_ic_go_search_api_material = 2131230771;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230772;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230773;
    public static final int abc_ic_menu_overflow_material = 2131230774;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230775;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230776;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230777;
    public static final int abc_ic_search_api_material = 2131230778;
    public static final int abc_ic_star_black_16dp = 2131230779;
    public static final int abc_ic_star_black_36dp = 2131230780;
    public static final int abc_ic_star_black_48dp = 2131230781;
    public static final int abc_ic_star_half_black_16dp = 2131230782;
    public static final int abc_ic_star_half_black_36dp = 2131230783;
    public static final int abc_ic_star_half_black_48dp = 2131230784;
    public static final int abc_ic_voice_search_api_material = 2131230785;
    public static final int abc_item_background_holo_dark = 2131230786;
    public static final int abc_item_background_holo_light = 2131230787;
    public static final int abc_list_divider_material = 2131230788;
    public static final int abc_list_divider_mtrl_alpha = 2131230789;
    public static final int abc_list_focused_holo = 2131230790;
    public static final int abc_list_longpressed_holo = 2131230791;
    public static final int abc_list_pressed_holo_dark = 2131230792;
    public static final int abc_list_pressed_holo_light = 2131230793;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230794;
    public static final int abc_list_selector_background_transition_holo_light = 2131230795;
    public static final int abc_list_selector_disabled_holo_dark = 2131230796;
    public static final int abc_list_selector_disabled_holo_light = 2131230797;
    public static final int abc_list_selector_holo_dark = 2131230798;
    public static final int abc_list_selector_holo_light = 2131230799;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230800;
    public static final int abc_popup_background_mtrl_mult = 2131230801;
    public static final int abc_ratingbar_indicator_material = 2131230802;
    public static final int abc_ratingbar_material = 2131230803;
    public static final int abc_ratingbar_small_material = 2131230804;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230805;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230806;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230807;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230808;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230809;
    public static final int abc_seekbar_thumb_material = 2131230810;
    public static final int abc_seekbar_tick_mark_material = 2131230811;
    public static final int abc_seekbar_track_material = 2131230812;
    public static final int abc_spinner_mtrl_am_alpha = 2131230813;
    public static final int abc_spinner_textfield_background_material = 2131230814;
    public static final int abc_switch_thumb_material = 2131230815;
    public static final int abc_switch_track_mtrl_alpha = 2131230816;
    public static final int abc_tab_indicator_material = 2131230817;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230818;
    public static final int abc_text_cursor_material = 2131230819;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230820;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230821;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230822;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230823;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230824;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230825;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230826;
    public static final int abc_textfield_default_mtrl_alpha = 2131230827;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230828;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230829;
    public static final int abc_textfield_search_material = 2131230830;
    /**
     * This ends the opening unbroken run: all 86 values from 2131230746 to 2131230831 are used,
     * one per constant, in name order.
     */
    public static final int abc_vector_test = 2131230831;
    /**
     * The run breaks here because 2131230832 has no name. Code must not assume that neighbouring
     * names differ by exactly one.
     */
    public static final int arrow = 2131230833;
    public static final int avd_hide_password = 2131230834;
    public static final int avd_show_password = 2131230835;
    /**
     * The trailing digits sort as text, not as numbers, so draw13 and draw15 come directly after
     * draw1 and take the next values, 2131230870 and 2131230871.
     */
    public static final int bg_draw1 = 2131230869;
    public static final int bg_draw13 = 2131230870;
    public static final int bg_draw15 = 2131230871;
    /**
     * The value jumps from 2131230871 to 2131230908, leaving 36 unnamed values (2131230872 through
     * 2131230907) between bg_draw15 and this constant.
     */
    public static final int bg_toast = 2131230908;
    public static final int black_left_back_arrow = 2131230914;
    public static final int btn_checkbox_checked_mtrl = 2131230933;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230934;
    public static final int btn_checkbox_unchecked_mtrl = 2131230935;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230936;
    public static final int btn_radio_off_mtrl = 2131230937;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230938;
    public static final int btn_radio_on_mtrl = 2131230939;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230940;
    /**
     * A second wide gap: after 2131230940, 51 values (2131230941 through 2131230991) have no name
     * before this constant.
     */
    public static final int checkbox_choose = 2131230992;
    public static final int choose_black = 2131230993;
    public static final int circle_text = 2131231003;
    public static final int cityitem_click = 2131231004;
    /**
     * corner_15 sorts before corner_2 because the character '1' precedes '2', and the values keep
     * that order: 2131231029 here, 2131231051 two lines down.
     */
    public static final int corner_15_color_8863ff = 2131231029;
    public static final int corner_2_city_picker_choose = 2131231051;
    public static final int corner_2_city_picker_unchoose = 2131231052;
    /**
     * This is the widest gap in the table. 57 values, 2131231053 through 2131231109, are unnamed
     * between corner_2_city_picker_unchoose and this constant. From here the design_ names and
     * download_confirm run on without a gap up to 2131231116.
     */
    public static final int design_bottom_navigation_item_background = 2131231110;
    public static final int design_fab_background = 2131231111;
    public static final int design_ic_visibility = 2131231112;
    public static final int design_ic_visibility_off = 2131231113;
    public static final int design_password_eye = 2131231114;
    public static final int design_snackbar_background = 2131231115;
    public static final int download_confirm = 2131231116;
    public static final int edittext_bg = 2131231118;
    public static final int edittext_focused = 2131231119;
    public static final int edittext_normal = 2131231120;
    public static final int ic_add_camera = 2131231147;
    public static final int ic_arrow_drop_down_black_24dp = 2131231148;
    public static final int ic_arrow_right = 2131231149;
    public static final int ic_attachment_delete = 2131231150;
    public static final int ic_back = 2131231151;
    public static final int ic_choose = 2131231155;
    public static final int ic_contacts = 2131231156;
    public static final int ic_current_pos = 2131231159;
    public static final int ic_empty_default = 2131231166;
    public static final int ic_error_default = 2131231167;
    public static final int ic_go_top = 2131231168;
    public static final int ic_image_choose_def = 2131231169;
    public static final int ic_image_up = 2131231170;
    public static final int ic_info = 2131231171;
    public static final int ic_input_delete = 2131231172;
    /**
     * 2131231173, between ic_input_delete and this constant, has no name, so this pair starts a
     * new consecutive run at 2131231174 and 2131231175.
     */
    public static final int ic_launcher_background = 2131231174;
    public static final int ic_launcher_foreground = 2131231175;
    public static final int ic_load_more = 2131231178;
    public static final int ic_mtrl_checked_circle = 2131231181;
    public static final int ic_mtrl_chip_checked_black = 2131231182;
    public static final int ic_mtrl_chip_checked_circle = 2131231183;
    public static final int ic_mtrl_chip_close_circle = 2131231184;
    public static final int ic_phone = 2131231188;
    public static final int ic_player_back = 2131231189;
    public static final int ic_player_tag = 2131231190;
    public static final int ic_portrait_default = 2131231191;
    public static final int ic_pos = 2131231192;
    public static final int ic_search = 2131231193;
    public static final int ic_state_failed = 2131231194;
    public static final int ic_state_succ = 2131231195;
    public static final int ic_title_back = 2131231196;
    public static final int input_close = 2131231199;
    public static final int input_delete = 2131231200;
    public static final int loadmore_progress = 2131231220;
    /**
     * From 2131231223 here to notify_panel_notification_icon_bg at 2131231264, each value is named
     * except 2131231251, which is skipped just before navigation_empty_icon.
     */
    public static final int material_ic_calendar_black_24dp = 2131231223;
    public static final int material_ic_clear_black_24dp = 2131231224;
    public static final int material_ic_edit_black_24dp = 2131231225;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231226;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231227;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231228;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231229;
    /**
     * material_ sorts before md_ because 'a' precedes 'd' in the second letter, and md_ comes
     * before mtrl_. The values follow that same order without a break.
     */
    public static final int md_btn_selected = 2131231230;
    public static final int md_btn_selected_dark = 2131231231;
    public static final int md_btn_selector = 2131231232;
    public static final int md_btn_selector_dark = 2131231233;
    public static final int md_btn_shape = 2131231234;
    public static final int md_item_selected = 2131231235;
    public static final int md_item_selected_dark = 2131231236;
    public static final int md_item_selector = 2131231237;
    public static final int md_item_selector_dark = 2131231238;
    public static final int md_item_shape = 2131231239;
    public static final int md_nav_back = 2131231240;
    public static final int md_transparent = 2131231241;
    public static final int mtrl_dialog_background = 2131231242;
    public static final int mtrl_dropdown_arrow = 2131231243;
    public static final int mtrl_ic_arrow_drop_down = 2131231244;
    public static final int mtrl_ic_arrow_drop_up = 2131231245;
    public static final int mtrl_ic_cancel = 2131231246;
    public static final int mtrl_ic_error = 2131231247;
    public static final int mtrl_popupmenu_background = 2131231248;
    public static final int mtrl_popupmenu_background_dark = 2131231249;
    public static final int mtrl_tabs_default_indicator = 2131231250;
    /**
     * 2131231251 has no name, so this constant takes 2131231252. The notification_ and notify_
     * names after it then run on without a gap to 2131231264.
     */
    public static final int navigation_empty_icon = 2131231252;
    public static final int notification_action_background = 2131231253;
    public static final int notification_bg = 2131231254;
    public static final int notification_bg_low = 2131231255;
    public static final int notification_bg_low_normal = 2131231256;
    public static final int notification_bg_low_pressed = 2131231257;
    public static final int notification_bg_normal = 2131231258;
    public static final int notification_bg_normal_pressed = 2131231259;
    public static final int notification_icon_background = 2131231260;
    public static final int notification_template_icon_bg = 2131231261;
    public static final int notification_template_icon_low_bg = 2131231262;
    public static final int notification_tile_bg = 2131231263;
    public static final int notify_panel_notification_icon_bg = 2131231264;
    public static final int progressbar = 2131231274;
    public static final int search_bar_icon_normal = 2131231290;
    /**
     * selection_divider comes before selector because 'i' precedes 'o' at the first differing
     * letter, and the two take consecutive values, 2131231300 and 2131231301.
     */
    public static final int selection_divider = 2131231300;
    public static final int selector = 2131231301;
    public static final int shape_dialog_loading = 2131231304;
    public static final int shape_gray_100_f = 2131231305;
    public static final int shape_gray_corner_1 = 2131231306;
    public static final int shape_rect_round_transparent_white = 2131231307;
    public static final int sidebar_background = 2131231310;
    public static final int spinner_drawable = 2131231312;
    /**
     * A gap of 18 unnamed values (2131231313 through 2131231330) lies between spinner_drawable and
     * this constant.
     */
    public static final int test_custom_background = 2131231331;
    public static final int tooltip_frame_dark = 2131231333;
    public static final int tooltip_frame_light = 2131231334;
    /**
     * Highest value in the table. 44 unnamed values (2131231335 through 2131231378) separate it
     * from tooltip_frame_light. It is below Integer.MAX_VALUE (2147483647), so every constant here
     * is a positive signed int.
     */
    public static final int white_left_back_arrow = 2131231379;
}
