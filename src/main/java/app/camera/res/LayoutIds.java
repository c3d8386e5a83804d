/*
 * Maps each layout name to a fixed int, so other code can refer to a layout by field name instead
 * of by a raw number. Every field is public static final with a literal initializer, which makes
 * it a compile-time constant that the Java compiler copies into each class that reads it. After a
 * value here changes, every reader must be recompiled, or it keeps the old number. Fields are kept
 * in name order, and their values rise strictly from 2131492864 to 2131493380, so no two fields
 * share a value.
 */
package app.camera.res;

/**
 * The class is final and declares only static fields, so it cannot be subclassed and an instance
 * would hold no state. Callers read each entry as LayoutIds.name. Because every field is a
 * constant expression, any of them can serve as a case label in a switch, and the distinct values
 * mean such a switch never has duplicate labels.
 */
public final class LayoutIds {
    /**
     * This is the smallest value in the table, and each later field is larger. A new entry keeps
     * the file's order only if its value falls between those of its alphabetical neighbours.
     */
    public static final int a_common = 2131492864;
    public static final int a_gallery = 2131492865;
    public static final int a_photoview = 2131492869;
    /**
     * The abc_ entries form one unbroken run, 2131492875 through 2131492902, each one more than
     * the last. The step into the run from a_photoview (2131492869) is 6, so an id cannot be found
     * by adding a fixed offset to a neighbour.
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
     * From here the steps between neighbours vary. For example, 2131492902 to 2131492926 is a step
     * of 24, so code must name each id by its field and not by its position in the list.
     */
    public static final int base_loading_cell_layout = 2131492926;
    public static final int c_dirchoose = 2131492930;
    public static final int c_imagechoose = 2131492958;
    /**
     * The camera_, cameraview_ and common_ entries occupy the consecutive values 2131492966 to
     * 2131492985, twenty fields in a row.
     */
    public static final int camera_a_image_editor = 2131492966;
    public static final int camera_a_multi_media_studio = 2131492967;
    public static final int camera_a_photo_preview = 2131492968;
    public static final int camera_a_video_preview = 2131492969;
    public static final int camera_c_media = 2131492970;
    public static final int camera_c_photo_dir = 2131492971;
    public static final int camera_c_photo_preview = 2131492972;
    public static final int camera_c_preview = 2131492973;
    public static final int camera_c_single_photo = 2131492974;
    public static final int camera_f_camera = 2131492975;
    public static final int camera_f_gallery = 2131492976;
    public static final int camera_v_crop = 2131492977;
    public static final int camera_v_empty_video = 2131492978;
    public static final int camera_v_navigator = 2131492979;
    public static final int cameraview_gl_view = 2131492980;
    public static final int cameraview_layout_focus_marker = 2131492981;
    public static final int cameraview_surface_view = 2131492982;
    public static final int cameraview_texture_view = 2131492983;
    public static final int common_empty_cell = 2131492984;
    public static final int common_error_cell = 2131492985;
    public static final int custom_dialog = 2131492992;
    public static final int custom_tab = 2131492993;
    /**
     * The value jumps by 18 here, from custom_tab at 2131492993 to 2131493011, even though the
     * names are adjacent in the list.
     */
    public static final int d_download = 2131493011;
    public static final int d_edit = 2131493012;
    /**
     * The design_ entries run without a break from 2131493035 to 2131493049, fifteen fields.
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
    public static final int layout_base_list_fragment = 2131493232;
    public static final int layout_recycler_load_more = 2131493237;
    public static final int layout_toast = 2131493238;
    /**
     * The md_ and mtrl_ entries together form one consecutive run of 35 values, 2131493257 through
     * 2131493291. The numbering continues across the change of prefix, so the prefix alone does
     * not mark where a run starts or ends.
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
     * The test_ and text_view_ entries and toolbar form a consecutive run from 2131493329 to
     * 2131493343. Names that share the text_view_with prefix sort by character code, so "with_"
     * comes before "witho" because '_' sorts below 'o'.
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
    public static final int text_view_without_line_height = 2131493342;
    public static final int toolbar = 2131493343;
    public static final int v_city_picker = 2131493347;
    public static final int v_gallery_title = 2131493354;
    public static final int v_simple_input_with_label = 2131493379;
    /**
     * This is the largest layout value, 2131493380. It still lies below the lowest value in
     * StringIds, 2131755013, so a number from one table never equals a number from the other. It
     * is also 15990267 below Integer.MAX_VALUE, 2147483647.
     */
    public static final int v_simple_message_with_label = 2131493380;
}
