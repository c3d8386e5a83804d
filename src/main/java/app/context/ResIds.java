/*
 * Holds 133 named int identifiers as public static final constants in a final class with no
 * methods and no other state. The values rise in the same order as the alphabetically listed
 * names, from 2131492864 to 2131493380, with gaps and no repeats. The whole range lies above
 * DrawableIds' highest value of 2131231379, so no constant here equals any constant there. As
 * compile-time constants, the values are copied into reading classes when those are compiled, so a
 * change here only reaches classes that are recompiled.
 */
package app.context;

/**
 * Layout Ids.
 */
public final class ResIds {
    /**
     * Lowest value in the table. The span up to 2131493380 holds 517 possible ints, of which 133
     * are named, so 384 values have no name.
     */
    public static final int a_common = 2131492864;
    public static final int a_gallery = 2131492865;
    /**
     * The value jumps from 2131492865 to 2131492869, skipping three. Gaps like this occur
     * throughout the table, so neighbouring names need not differ by one.
     */
    public static final int a_photoview = 2131492869;
    /**
     * Names with the a_ prefix sort before abc_ because '_' precedes letters in character order.
     * From here the abc_ constants take 28 consecutive values, 2131492875 through 2131492902, with
     * no gap.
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
    public static final int abc_tooltip = 2131492902;
    /**
     * 23 values (2131492903 through 2131492925) have no name between abc_tooltip and this
     * constant.
     */
    public static final int base_loading_cell_layout = 2131492926;
    public static final int c_dirchoose = 2131492930;
    public static final int c_imagechoose = 2131492958;
    public static final int common_empty_cell = 2131492984;
    public static final int common_error_cell = 2131492985;
    public static final int custom_dialog = 2131492992;
    public static final int custom_tab = 2131492993;
    public static final int d_download = 2131493011;
    public static final int d_edit = 2131493012;
    /**
     * The design_ names form an unbroken run of 15 constants, 2131493035 through 2131493049.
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
    public static final int dialog_loading = 2131493069;
    public static final int f_gallery = 2131493089;
    public static final int f_photo_view = 2131493112;
    public static final int fragment_date = 2131493119;
    public static final int fragment_time = 2131493129;
    public static final int image_viewer_item = 2131493138;
    public static final int item_city_picker = 2131493145;
    /**
     * This is the widest gap in the table. 86 values, 2131493146 through 2131493231, are unnamed
     * between item_city_picker and this constant.
     */
    public static final int layout_base_list_fragment = 2131493232;
    public static final int layout_recycler_load_more = 2131493237;
    public static final int layout_toast = 2131493238;
    /**
     * From here the md_ and mtrl_ constants take 35 consecutive values, 2131493257 through
     * 2131493291, in name order.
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
     * 2131493292 is skipped, so this constant takes 2131493293 after the run that ends at
     * mtrl_picker_text_input_date_range.
     */
    public static final int no_more_cell_layout = 2131493293;
    public static final int notification_action = 2131493298;
    public static final int notification_action_tombstone = 2131493299;
    public static final int notification_template_custom_big = 2131493306;
    public static final int notification_template_icon_group = 2131493307;
    public static final int notification_template_part_chronometer = 2131493311;
    public static final int notification_template_part_time = 2131493312;
    public static final int select_dialog_item_material = 2131493318;
    public static final int select_dialog_multichoice_material = 2131493319;
    public static final int select_dialog_singlechoice_material = 2131493320;
    public static final int slide_date_time_picker = 2131493321;
    public static final int sortlistview_item = 2131493323;
    public static final int spinner_list_item = 2131493324;
    public static final int support_simple_spinner_dropdown_item = 2131493325;
    /**
     * Another unbroken run starts here: the test_, text_view_ and toolbar constants take the 15
     * values 2131493329 through 2131493343.
     */
    public static final int test_action_chip = 2131493329;
    public static final int test_chip_zero_corner_radius = 2131493330;
    public static final int test_design_checkbox = 2131493331;
    public static final int test_design_radiobutton = 2131493332;
    public static final int test_reflow_chipgroup = 2131493333;
    public static final int test_toolbar = 2131493334;
    public static final int test_toolbar_custom_background = 2131493335;
    public static final int test_toolbar_elevation = 2131493336;
    public static final int test_toolbar_surface = 2131493337;
    public static final int text_view_with_line_height_from_appearance = 2131493338;
    public static final int text_view_with_line_height_from_layout = 2131493339;
    public static final int text_view_with_line_height_from_style = 2131493340;
    public static final int text_view_with_theme_line_height = 2131493341;
    /**
     * text_view_with_theme_line_height sorts before this name because '_' precedes 'o' at the
     * first differing character, and the two take consecutive values.
     */
    public static final int text_view_without_line_height = 2131493342;
    public static final int toolbar = 2131493343;
    /**
     * Three values (2131493344 through 2131493346) are unnamed between toolbar and the first v_
     * constant.
     */
    public static final int v_city_picker = 2131493347;
    public static final int v_gallery_title = 2131493354;
    public static final int v_simple_input_with_label = 2131493379;
    /**
     * Highest value in the table. It lies 15990267 below Integer.MAX_VALUE (2147483647), so every
     * constant here is a positive signed int.
     */
    public static final int v_simple_message_with_label = 2131493380;
}
