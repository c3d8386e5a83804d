/*
 * Holds int constants, each marked @DrawableRes, that name drawable resource IDs so other code can
 * pass them to APIs expecting a drawable reference. The values rise strictly in declaration order,
 * from 2131230746 for the first field to 2131231379 for the last, with gaps where no field holds a
 * value. Most fields are constant variables, so the compiler copies their values into any class
 * that reads them. Eight camera_ fields are blank finals that get their values in the static block
 * at the end, so code that reads them fetches them from this class after it has been initialised.
 */
package app.camera.res;

import androidx.annotation.DrawableRes;

/**
 * Every member is static and read as DrawableIds.name. The class is final and holds no instance
 * state, so an instance would add nothing.
 */
public final class DrawableIds {
    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230746;

    /**
     * As a constant variable, 2131230747 is inlined into every reading class at compile time. If
     * this literal changes, those classes see the new value only after they are recompiled too.
     */
    @DrawableRes
    public static final int abc_action_bar_item_background_material = 2131230747;

    @DrawableRes
    public static final int abc_btn_borderless_material = 2131230748;

    @DrawableRes
    public static final int abc_btn_check_material = 2131230749;

    @DrawableRes
    public static final int abc_btn_check_material_anim = 2131230750;

    /**
     * This field and the next hold adjacent values, 2131230751 and 2131230752. Code should name
     * the field it wants and not add or subtract from an ID, because nothing in this class ties
     * one entry to the next.
     */
    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230751;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230752;

    @DrawableRes
    public static final int abc_btn_colored_material = 2131230753;

    @DrawableRes
    public static final int abc_btn_default_mtrl_shape = 2131230754;

    @DrawableRes
    public static final int abc_btn_radio_material = 2131230755;

    @DrawableRes
    public static final int abc_btn_radio_material_anim = 2131230756;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230757;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230758;

    /**
     * The rising order holds across these two entries too: 2131230759 here and 2131230760 next.
     * This field and the one after it follow that order even though the names differ only in their
     * suffix.
     */
    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230759;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230760;

    @DrawableRes
    public static final int abc_cab_background_internal_bg = 2131230761;

    @DrawableRes
    public static final int abc_cab_background_top_material = 2131230762;

    @DrawableRes
    public static final int abc_cab_background_top_mtrl_alpha = 2131230763;

    @DrawableRes
    public static final int abc_control_background_material = 2131230764;

    @DrawableRes
    public static final int abc_dialog_material_background = 2131230765;

    @DrawableRes
    public static final int abc_edit_text_material = 2131230766;

    @DrawableRes
    public static final int abc_ic_ab_back_material = 2131230767;

    @DrawableRes
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230768;

    @DrawableRes
    public static final int abc_ic_clear_material = 2131230769;

    @DrawableRes
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230770;

    @DrawableRes
    public static final int abc_ic_go_search_api_material = 2131230771;

    @DrawableRes
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230772;

    @DrawableRes
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230773;

    @DrawableRes
    public static final int abc_ic_menu_overflow_material = 2131230774;

    @DrawableRes
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230775;

    @DrawableRes
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230776;

    @DrawableRes
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230777;

    @DrawableRes
    public static final int abc_ic_search_api_material = 2131230778;

    @DrawableRes
    public static final int abc_ic_star_black_16dp = 2131230779;

    @DrawableRes
    public static final int abc_ic_star_black_36dp = 2131230780;

    @DrawableRes
    public static final int abc_ic_star_black_48dp = 2131230781;

    @DrawableRes
    public static final int abc_ic_star_half_black_16dp = 2131230782;

    @DrawableRes
    public static final int abc_ic_star_half_black_36dp = 2131230783;

    @DrawableRes
    public static final int abc_ic_star_half_black_48dp = 2131230784;

    /**
     * Each field holds a different value, so an equality check against an ID picks out at most one
     * field. Here, 2131230785 matches only this entry.
     */
    @DrawableRes
    public static final int abc_ic_voice_search_api_material = 2131230785;

    @DrawableRes
    public static final int abc_item_background_holo_dark = 2131230786;

    @DrawableRes
    public static final int abc_item_background_holo_light = 2131230787;

    @DrawableRes
    public static final int abc_list_divider_material = 2131230788;

    @DrawableRes
    public static final int abc_list_divider_mtrl_alpha = 2131230789;

    @DrawableRes
    public static final int abc_list_focused_holo = 2131230790;

    @DrawableRes
    public static final int abc_list_longpressed_holo = 2131230791;

    @DrawableRes
    public static final int abc_list_pressed_holo_dark = 2131230792;

    @DrawableRes
    public static final int abc_list_pressed_holo_light = 2131230793;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_dark = 2131230794;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_light = 2131230795;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_dark = 2131230796;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_light = 2131230797;

    @DrawableRes
    public static final int abc_list_selector_holo_dark = 2131230798;

    @DrawableRes
    public static final int abc_list_selector_holo_light = 2131230799;

    @DrawableRes
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230800;

    @DrawableRes
    public static final int abc_popup_background_mtrl_mult = 2131230801;

    @DrawableRes
    public static final int abc_ratingbar_indicator_material = 2131230802;

    @DrawableRes
    public static final int abc_ratingbar_material = 2131230803;

    @DrawableRes
    public static final int abc_ratingbar_small_material = 2131230804;

    @DrawableRes
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230805;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230806;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230807;

    @DrawableRes
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230808;

    @DrawableRes
    public static final int abc_scrubber_track_mtrl_alpha = 2131230809;

    @DrawableRes
    public static final int abc_seekbar_thumb_material = 2131230810;

    @DrawableRes
    public static final int abc_seekbar_tick_mark_material = 2131230811;

    @DrawableRes
    public static final int abc_seekbar_track_material = 2131230812;

    @DrawableRes
    public static final int abc_spinner_mtrl_am_alpha = 2131230813;

    @DrawableRes
    public static final int abc_spinner_textfield_background_material = 2131230814;

    @DrawableRes
    public static final int abc_switch_thumb_material = 2131230815;

    @DrawableRes
    public static final int abc_switch_track_mtrl_alpha = 2131230816;

    @DrawableRes
    public static final int abc_tab_indicator_material = 2131230817;

    @DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha = 2131230818;

    @DrawableRes
    public static final int abc_text_cursor_material = 2131230819;

    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230820;

    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_light = 2131230821;

    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230822;

    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230823;

    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230824;

    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_light = 2131230825;

    @DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha = 2131230826;

    @DrawableRes
    public static final int abc_textfield_default_mtrl_alpha = 2131230827;

    @DrawableRes
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230828;

    @DrawableRes
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230829;

    @DrawableRes
    public static final int abc_textfield_search_material = 2131230830;

    /**
     * Last field in the abc_ block, at 2131230831. The next field, arrow, is 2131230833, so no
     * field in this class holds 2131230832, and a reverse lookup by value here would find nothing
     * for it.
     */
    @DrawableRes
    public static final int abc_vector_test = 2131230831;

    @DrawableRes
    public static final int arrow = 2131230833;

    @DrawableRes
    public static final int avd_hide_password = 2131230834;

    @DrawableRes
    public static final int avd_show_password = 2131230835;

    /**
     * These three fields hold 2131230869, 2131230870 and 2131230871, which follow
     * avd_show_password at 2131230835 after a gap of 33. The next field after them jumps to
     * 2131230908.
     */
    @DrawableRes
    public static final int bg_draw1 = 2131230869;

    @DrawableRes
    public static final int bg_draw13 = 2131230870;

    @DrawableRes
    public static final int bg_draw15 = 2131230871;

    @DrawableRes
    public static final int bg_toast = 2131230908;

    @DrawableRes
    public static final int black_left_back_arrow = 2131230914;

    @DrawableRes
    public static final int btn_checkbox_checked_mtrl = 2131230933;

    @DrawableRes
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230934;

    @DrawableRes
    public static final int btn_checkbox_unchecked_mtrl = 2131230935;

    @DrawableRes
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230936;

    @DrawableRes
    public static final int btn_radio_off_mtrl = 2131230937;

    @DrawableRes
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230938;

    @DrawableRes
    public static final int btn_radio_on_mtrl = 2131230939;

    @DrawableRes
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230940;

    /**
     * The camera_ fields start here at 2131230945. Most of them are constant variables, but eight
     * further down are declared without an initializer.
     */
    @DrawableRes
    public static final int camera_complete_btn_bg = 2131230945;

    @DrawableRes
    public static final int camera_complete_btn_not_enabled_bg = 2131230946;

    @DrawableRes
    public static final int camera_complete_btn_selector = 2131230947;

    @DrawableRes
    public static final int camera_flash_selector = 2131230948;

    /**
     * This is a blank static final, so it must be assigned exactly once before static
     * initialisation ends. The static block gives it 2131230949, which sits between
     * camera_flash_selector (2131230948) and camera_green_btn (2131230950). Because it is not a
     * constant expression, it cannot be used as a case label in a switch statement.
     */
    @DrawableRes
    public static final int camera_green_border_bg;

    @DrawableRes
    public static final int camera_green_btn = 2131230950;

    @DrawableRes
    public static final int camera_green_round = 2131230951;

    @DrawableRes
    public static final int camera_ic_close = 2131230952;

    @DrawableRes
    public static final int camera_ic_close_black = 2131230953;

    /**
     * Set to 2131230954 in the static block. Removing that assignment makes the class fail to
     * compile, because a blank final field must be definitely assigned by the end of static
     * initialisation.
     */
    @DrawableRes
    public static final int camera_ic_collapse;

    @DrawableRes
    public static final int camera_ic_confirm = 2131230955;

    @DrawableRes
    public static final int camera_ic_delete = 2131230956;

    @DrawableRes
    public static final int camera_ic_delete_photo = 2131230957;

    @DrawableRes
    public static final int camera_ic_edit_photo = 2131230958;

    @DrawableRes
    public static final int camera_ic_empty_video = 2131230959;

    /**
     * The value assigned later, 2131230960, falls between camera_ic_empty_video (2131230959) and
     * camera_ic_flash_off (2131230961). This keeps the declaration order rising even though the
     * number does not appear on this line.
     */
    @DrawableRes
    public static final int camera_ic_expand;

    @DrawableRes
    public static final int camera_ic_flash_off = 2131230961;

    @DrawableRes
    public static final int camera_ic_flash_on = 2131230962;

    @DrawableRes
    public static final int camera_ic_left_arrow = 2131230963;

    /**
     * This field and camera_ic_play take 2131230964 and 2131230965 in the static block. A read of
     * either from another class first makes the JVM initialise DrawableIds, unlike a read of the
     * inlined constants around them.
     */
    @DrawableRes
    public static final int camera_ic_pause;

    @DrawableRes
    public static final int camera_ic_play;

    @DrawableRes
    public static final int camera_ic_preview = 2131230966;

    /**
     * The three fields of this group get 2131230967, 2131230968 and 2131230969 in the static
     * block. Their name suffixes play no part in those values, and nothing here uses them as
     * numbers.
     */
    @DrawableRes
    public static final int camera_ic_ratio_1;

    @DrawableRes
    public static final int camera_ic_ratio_3;

    @DrawableRes
    public static final int camera_ic_ratio_9;

    /**
     * This is a constant variable again, at 2131230970, one above the value given to the last
     * blank final before it. The next field continues with 2131230971.
     */
    @DrawableRes
    public static final int camera_ic_right_arrow = 2131230970;

    @DrawableRes
    public static final int camera_ic_rotate = 2131230971;

    @DrawableRes
    public static final int camera_ic_selected = 2131230972;

    @DrawableRes
    public static final int camera_ic_take_picture = 2131230973;

    @DrawableRes
    public static final int camera_ic_unselected = 2131230974;

    @DrawableRes
    public static final int camera_num_bg = 2131230975;

    @DrawableRes
    public static final int camera_scrollbar_bg = 2131230976;

    @DrawableRes
    public static final int camera_scrollbar_thumb = 2131230977;

    @DrawableRes
    public static final int camera_selector_scrollbar_thumb = 2131230978;

    @DrawableRes
    public static final int camera_shape_primary_corner_2_bg = 2131230979;

    @DrawableRes
    public static final int camera_shape_red_corner_16_bg = 2131230980;

    /**
     * This field and the outline entry after it hold 2131230981 and 2131230982, right after
     * camera_shape_red_corner_16_bg at 2131230980. The names change prefix here, but the values
     * keep rising without a gap.
     */
    @DrawableRes
    public static final int cameraview_focus_marker_fill = 2131230981;

    @DrawableRes
    public static final int cameraview_focus_marker_outline = 2131230982;

    @DrawableRes
    public static final int checkbox_choose = 2131230992;

    @DrawableRes
    public static final int choose_black = 2131230993;

    @DrawableRes
    public static final int circle_text = 2131231003;

    @DrawableRes
    public static final int cityitem_click = 2131231004;

    @DrawableRes
    public static final int corner_15_color_8863ff = 2131231029;

    @DrawableRes
    public static final int corner_2_city_picker_choose = 2131231051;

    @DrawableRes
    public static final int corner_2_city_picker_unchoose = 2131231052;

    /**
     * The values skip from 2131231052 to 2131231110 here. Code should not treat the numeric
     * distance between two fields as meaningful, since gaps of different sizes appear throughout
     * the class.
     */
    @DrawableRes
    public static final int design_bottom_navigation_item_background = 2131231110;

    @DrawableRes
    public static final int design_fab_background = 2131231111;

    @DrawableRes
    public static final int design_ic_visibility = 2131231112;

    @DrawableRes
    public static final int design_ic_visibility_off = 2131231113;

    @DrawableRes
    public static final int design_password_eye = 2131231114;

    @DrawableRes
    public static final int design_snackbar_background = 2131231115;

    @DrawableRes
    public static final int download_confirm = 2131231116;

    @DrawableRes
    public static final int edittext_bg = 2131231118;

    @DrawableRes
    public static final int edittext_focused = 2131231119;

    @DrawableRes
    public static final int edittext_normal = 2131231120;

    /**
     * The ic_ fields run from 2131231147 to 2131231196, with some values skipped. For example,
     * nothing here holds 2131231152 to 2131231154.
     */
    @DrawableRes
    public static final int ic_add_camera = 2131231147;

    @DrawableRes
    public static final int ic_arrow_drop_down_black_24dp = 2131231148;

    @DrawableRes
    public static final int ic_arrow_right = 2131231149;

    @DrawableRes
    public static final int ic_attachment_delete = 2131231150;

    @DrawableRes
    public static final int ic_back = 2131231151;

    @DrawableRes
    public static final int ic_choose = 2131231155;

    @DrawableRes
    public static final int ic_contacts = 2131231156;

    @DrawableRes
    public static final int ic_current_pos = 2131231159;

    @DrawableRes
    public static final int ic_empty_default = 2131231166;

    @DrawableRes
    public static final int ic_error_default = 2131231167;

    @DrawableRes
    public static final int ic_go_top = 2131231168;

    @DrawableRes
    public static final int ic_image_choose_def = 2131231169;

    @DrawableRes
    public static final int ic_image_up = 2131231170;

    @DrawableRes
    public static final int ic_info = 2131231171;

    @DrawableRes
    public static final int ic_input_delete = 2131231172;

    /**
     * This field and ic_launcher_foreground hold 2131231174 and 2131231175, and ic_load_more
     * follows at 2131231178. None of the fields reaches 2131231176 or 2131231177.
     */
    @DrawableRes
    public static final int ic_launcher_background = 2131231174;

    @DrawableRes
    public static final int ic_launcher_foreground = 2131231175;

    @DrawableRes
    public static final int ic_load_more = 2131231178;

    @DrawableRes
    public static final int ic_mtrl_checked_circle = 2131231181;

    @DrawableRes
    public static final int ic_mtrl_chip_checked_black = 2131231182;

    @DrawableRes
    public static final int ic_mtrl_chip_checked_circle = 2131231183;

    @DrawableRes
    public static final int ic_mtrl_chip_close_circle = 2131231184;

    @DrawableRes
    public static final int ic_phone = 2131231188;

    @DrawableRes
    public static final int ic_player_back = 2131231189;

    @DrawableRes
    public static final int ic_player_tag = 2131231190;

    @DrawableRes
    public static final int ic_portrait_default = 2131231191;

    @DrawableRes
    public static final int ic_pos = 2131231192;

    @DrawableRes
    public static final int ic_search = 2131231193;

    @DrawableRes
    public static final int ic_state_failed = 2131231194;

    @DrawableRes
    public static final int ic_state_succ = 2131231195;

    @DrawableRes
    public static final int ic_title_back = 2131231196;

    @DrawableRes
    public static final int input_close = 2131231199;

    @DrawableRes
    public static final int input_delete = 2131231200;

    @DrawableRes
    public static final int loadmore_progress = 2131231220;

    /**
     * The seven material_ fields use the unbroken range 2131231223 to 2131231229. The md_ block
     * continues directly at 2131231230.
     */
    @DrawableRes
    public static final int material_ic_calendar_black_24dp = 2131231223;

    @DrawableRes
    public static final int material_ic_clear_black_24dp = 2131231224;

    @DrawableRes
    public static final int material_ic_edit_black_24dp = 2131231225;

    @DrawableRes
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231226;

    @DrawableRes
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231227;

    @DrawableRes
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231228;

    @DrawableRes
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231229;

    /**
     * The md_ entries take 2131231230 to 2131231241 without a gap, so each of these twelve fields
     * is exactly one above the field before it.
     */
    @DrawableRes
    public static final int md_btn_selected = 2131231230;

    @DrawableRes
    public static final int md_btn_selected_dark = 2131231231;

    @DrawableRes
    public static final int md_btn_selector = 2131231232;

    @DrawableRes
    public static final int md_btn_selector_dark = 2131231233;

    @DrawableRes
    public static final int md_btn_shape = 2131231234;

    @DrawableRes
    public static final int md_item_selected = 2131231235;

    @DrawableRes
    public static final int md_item_selected_dark = 2131231236;

    @DrawableRes
    public static final int md_item_selector = 2131231237;

    @DrawableRes
    public static final int md_item_selector_dark = 2131231238;

    @DrawableRes
    public static final int md_item_shape = 2131231239;

    @DrawableRes
    public static final int md_nav_back = 2131231240;

    @DrawableRes
    public static final int md_transparent = 2131231241;

    /**
     * The mtrl_ fields continue the sequence at 2131231242 to 2131231250. navigation_empty_icon
     * then skips to 2131231252.
     */
    @DrawableRes
    public static final int mtrl_dialog_background = 2131231242;

    @DrawableRes
    public static final int mtrl_dropdown_arrow = 2131231243;

    @DrawableRes
    public static final int mtrl_ic_arrow_drop_down = 2131231244;

    @DrawableRes
    public static final int mtrl_ic_arrow_drop_up = 2131231245;

    @DrawableRes
    public static final int mtrl_ic_cancel = 2131231246;

    @DrawableRes
    public static final int mtrl_ic_error = 2131231247;

    @DrawableRes
    public static final int mtrl_popupmenu_background = 2131231248;

    @DrawableRes
    public static final int mtrl_popupmenu_background_dark = 2131231249;

    @DrawableRes
    public static final int mtrl_tabs_default_indicator = 2131231250;

    @DrawableRes
    public static final int navigation_empty_icon = 2131231252;

    /**
     * The notification fields span 2131231253 to 2131231264 in one unbroken run. progressbar then
     * jumps to 2131231274.
     */
    @DrawableRes
    public static final int notification_action_background = 2131231253;

    @DrawableRes
    public static final int notification_bg = 2131231254;

    @DrawableRes
    public static final int notification_bg_low = 2131231255;

    @DrawableRes
    public static final int notification_bg_low_normal = 2131231256;

    @DrawableRes
    public static final int notification_bg_low_pressed = 2131231257;

    @DrawableRes
    public static final int notification_bg_normal = 2131231258;

    @DrawableRes
    public static final int notification_bg_normal_pressed = 2131231259;

    @DrawableRes
    public static final int notification_icon_background = 2131231260;

    @DrawableRes
    public static final int notification_template_icon_bg = 2131231261;

    @DrawableRes
    public static final int notification_template_icon_low_bg = 2131231262;

    @DrawableRes
    public static final int notification_tile_bg = 2131231263;

    @DrawableRes
    public static final int notify_panel_notification_icon_bg = 2131231264;

    /**
     * Like every initialised field, this literal is copied into callers at compile time. Changing
     * it here alone leaves already compiled readers with the old 2131231274.
     */
    @DrawableRes
    public static final int progressbar = 2131231274;

    @DrawableRes
    public static final int search_bar_icon_normal = 2131231290;

    @DrawableRes
    public static final int selection_divider = 2131231300;

    @DrawableRes
    public static final int selector = 2131231301;

    @DrawableRes
    public static final int shape_dialog_loading = 2131231304;

    @DrawableRes
    public static final int shape_gray_100_f = 2131231305;

    @DrawableRes
    public static final int shape_gray_corner_1 = 2131231306;

    @DrawableRes
    public static final int shape_rect_round_transparent_white = 2131231307;

    /**
     * The values rise from 2131231310 here to 2131231331 two fields later. This is consistent with
     * the strict ordering that holds for every field.
     */
    @DrawableRes
    public static final int sidebar_background = 2131231310;

    @DrawableRes
    public static final int spinner_drawable = 2131231312;

    @DrawableRes
    public static final int test_custom_background = 2131231331;

    @DrawableRes
    public static final int tooltip_frame_dark = 2131231333;

    @DrawableRes
    public static final int tooltip_frame_light = 2131231334;

    /**
     * This is the highest ID in the class, 2131231379. A field added after it keeps the values
     * rising in declaration order only if its value is larger.
     */
    @DrawableRes
    public static final int white_left_back_arrow = 2131231379;

    static {
        // This block runs once during class initialisation, before any outside read of the eight
        // blank finals can complete. Each assignment fills the value between its neighbours in
        // declaration order, so all IDs in the class stay distinct and rising.
        camera_green_border_bg = 2131230949;
        camera_ic_collapse = 2131230954;
        camera_ic_expand = 2131230960;
        // This assignment and the next give consecutive values, 2131230964 and 2131230965. They
        // match the gap left between camera_ic_left_arrow (2131230963) and camera_ic_preview
        // (2131230966).
        camera_ic_pause = 2131230964;
        camera_ic_play = 2131230965;
        // These last three assignments fill 2131230967 to 2131230969. This closes the run between
        // camera_ic_preview at 2131230966 and camera_ic_right_arrow at 2131230970.
        camera_ic_ratio_1 = 2131230967;
        camera_ic_ratio_3 = 2131230968;
        camera_ic_ratio_9 = 2131230969;
    }
}
