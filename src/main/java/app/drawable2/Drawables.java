/*
 * Maps a fixed set of names to int values, one public static final field per name, with no
 * methods, no mutable state and no call order to respect. Each initializer is an int literal, so
 * every field is a compile-time constant that the Java compiler copies into any class that reads
 * it. A value edited here reaches such a class only when that class is recompiled too. The 589
 * values lie between 2131230727 and 2131231400, and no two fields share a value. Declaration order
 * matches value order except for one adjacent pair.
 */
package app.drawable2;

/**
 * Being final, the class cannot be extended, so no subclass can add fields that hide these. No
 * constructor is written, so Java supplies a public no-argument one, but every member is static
 * and an instance holds nothing; read values as Drawables.fieldName. Because each field is a
 * constant expression, it may serve as a case label in a switch over an int or as an annotation
 * element value, which a non-constant int field could not.
 */
public final class Drawables {
  /**
   * At 2131230727 this is the smallest value here. The next 137 fields, through
   * bg_card_cached_video at 2131230864, each add exactly one. Inside that run a field's value is
   * 2131230727 plus its zero-based position: _222222_bg is the third field, giving 2131230727 + 2
   * = 2131230729, and abc_ab_share_pack_mtrl_alpha is the twentieth, giving 2131230727 + 19 =
   * 2131230746.
   */
  public static final int _1f8a61ff_solid_corner_11 = 2131230727;

  /**
   * Because no two fields share a value, a table built from value to name over all fields here has
   * no collisions, and each value maps back to exactly one name. If such a table is built by
   * reflection, Class.getDeclaredFields does not promise declaration order, so sort by value
   * explicitly wherever order matters.
   */
  public static final int _1f8a61ff_solid_corner_8 = 2131230728;

  public static final int _222222_bg = 2131230729;

  public static final int _666666_solid_corner_14 = 2131230730;

  public static final int _666666_solid_corner_15 = 2131230731;

  public static final int _8a61ff_corner_10 = 2131230732;

  public static final int _8a61ff_solid_corner_10 = 2131230733;

  public static final int _8a61ff_solid_corner_11 = 2131230734;

  public static final int _8a61ff_solid_corner_12 = 2131230735;

  public static final int _8a61ff_solid_corner_15 = 2131230736;

  public static final int _8a61ff_solid_corner_1_45317e_stroke = 2131230737;

  public static final int _8a61ff_solid_corner_20 = 2131230738;

  public static final int _8a61ff_solid_corner_22 = 2131230739;

  public static final int _8a61ff_solid_corner_28 = 2131230740;

  public static final int _8a61ff_solid_corner_2_45317e_stroke = 2131230741;

  public static final int _8a61ff_solid_top_corner_10 = 2131230742;

  public static final int _999999_stroke_corner_20 = 2131230743;

  public static final int _999999_stroke_corner_22 = 2131230744;

  public static final int _9a9a9a_solid_corner_1 = 2131230745;

  /**
   * The step of one carries straight across the change of name prefix, from _9a9a9a_solid_corner_1
   * at 2131230745 to this field at 2131230746. Value order here follows the declaration order of
   * the whole list rather than restarting for each group of similar names.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230746;

  public static final int abc_action_bar_item_background_material = 2131230747;

  public static final int abc_btn_borderless_material = 2131230748;

  public static final int abc_btn_check_material = 2131230749;

  public static final int abc_btn_check_material_anim = 2131230750;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230751;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230752;

  public static final int abc_btn_colored_material = 2131230753;

  public static final int abc_btn_default_mtrl_shape = 2131230754;

  public static final int abc_btn_radio_material = 2131230755;

  public static final int abc_btn_radio_material_anim = 2131230756;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230757;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230758;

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

  /**
   * This field sits 71 places into the opening run, so its value works out as 2131230727 + 71 =
   * 2131230798. The same arithmetic gives any neighbour's value from its position, as long as the
   * count stays before the first skipped number after bg_card_cached_video.
   */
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
   * This field and its neighbours are consecutive, 2131230830 then 2131230831, so there is no
   * unused number between them to give a new field. A new value has to come from outside the run
   * or renumber existing fields, and renumbering changes constants that other classes already
   * compiled against this one still hold inlined.
   */
  public static final int abc_vector_test = 2131230831;

  public static final int activity_coupon_left_top_icon = 2131230832;

  public static final int arrow = 2131230833;

  public static final int avd_hide_password = 2131230834;

  public static final int avd_show_password = 2131230835;

  public static final int b8e800_corner_3 = 2131230836;

  public static final int b8e800_solid_corner_14 = 2131230837;

  public static final int b8e800_solid_corner_5 = 2131230838;

  public static final int back_today_btn_bg = 2131230839;

  public static final int bg_a_key_login = 2131230840;

  public static final int bg_bnt_living_note = 2131230841;

  public static final int bg_bten_feedback = 2131230842;

  public static final int bg_btn_a_key_to_login = 2131230843;

  public static final int bg_btn_a_key_to_login2 = 2131230844;

  public static final int bg_btn_by_stages_number = 2131230845;

  public static final int bg_btn_clear_screen = 2131230846;

  public static final int bg_btn_homework_title = 2131230847;

  public static final int bg_btn_learn_data = 2131230848;

  public static final int bg_btn_living_player_control = 2131230849;

  /**
   * bg_btn_local__phone_num_login at 2131230850, bg_btn_local__phone_num_login1 at 2131230851 and
   * bg_btn_local_phone_num_login1 at 2131230852 differ only by one underscore or a trailing digit,
   * yet each holds its own value. Referring to one of these names in place of another still
   * compiles and silently yields a different number.
   */
  public static final int bg_btn_local__phone_num_login = 2131230850;

  public static final int bg_btn_local__phone_num_login1 = 2131230851;

  public static final int bg_btn_local_phone_num_login1 = 2131230852;

  public static final int bg_btn_local_phone_num_login2 = 2131230853;

  public static final int bg_btn_local_phone_num_login3 = 2131230854;

  public static final int bg_btn_login1 = 2131230855;

  public static final int bg_btn_login2 = 2131230856;

  public static final int bg_btn_login_next = 2131230857;

  public static final int bg_btn_login_next_enable = 2131230858;

  public static final int bg_btn_login_next_un_enable = 2131230859;

  public static final int bg_btn_order_cancel_order = 2131230860;

  public static final int bg_btn_order_immediate_payment = 2131230861;

  public static final int bg_btn_order_warning = 2131230862;

  public static final int bg_btn_send_verify_code = 2131230863;

  /**
   * This field closes the opening run at 2131230864, the 138th consecutive value counted from
   * 2131230727, since 2131230864 − 2131230727 + 1 = 138.
   */
  public static final int bg_card_cached_video = 2131230864;

  /**
   * Here the sequence breaks for the first time: the previous field holds 2131230864 and this one
   * 2131230866, so 2131230865 belongs to no field in this class. Code that walks values by adding
   * one from the smallest cannot assume that every number it reaches maps back to a name here.
   */
  public static final int bg_coupon_useful_course_condition_item_checked = 2131230866;

  public static final int bg_coupon_useful_course_condition_item_uncheck = 2131230867;

  public static final int bg_create_note_time = 2131230868;

  public static final int bg_draw1 = 2131230869;

  public static final int bg_draw13 = 2131230870;

  public static final int bg_draw15 = 2131230871;

  public static final int bg_hui_le_ya_home_page_frame_bottom = 2131230872;

  public static final int bg_hui_le_ya_home_page_open_class_free = 2131230873;

  public static final int bg_hui_le_ya_home_page_teacher_header = 2131230874;

  public static final int bg_hui_le_ya_home_page_teacher_label = 2131230875;

  public static final int bg_hui_le_ya_home_page_to_see = 2131230876;

  public static final int bg_im_message_content = 2131230877;

  public static final int bg_im_message_revocation = 2131230878;

  public static final int bg_im_mine_message_content = 2131230879;

  public static final int bg_img_living_player_control_circle = 2131230880;

  public static final int bg_input_message = 2131230881;

  public static final int bg_land_scape_input_message = 2131230882;

  public static final int bg_living_bullet = 2131230883;

  public static final int bg_living_bullet_teacher = 2131230884;

  public static final int bg_living_homework = 2131230885;

  public static final int bg_living_knew = 2131230886;

  public static final int bg_living_share_to_others = 2131230887;

  public static final int bg_login = 2131230888;

  public static final int bg_login_activity = 2131230889;

  public static final int bg_login_input = 2131230890;

  /**
   * Another single skip: bg_login_input is 2131230890 and this field is 2131230892, so 2131230891
   * has no field. From here the values rise by one up to bg_rb_cache_video_unselect2 at
   * 2131230906.
   */
  public static final int bg_mine_fragment_see_class_record_frame = 2131230892;

  public static final int bg_my_coupon_out_of_time_tip = 2131230893;

  public static final int bg_my_coupon_type_active = 2131230894;

  public static final int bg_my_coupon_type_class = 2131230895;

  public static final int bg_my_coupon_type_out_of_time = 2131230896;

  public static final int bg_navi_shadow = 2131230897;

  public static final int bg_note_details_corner_4 = 2131230898;

  public static final int bg_note_details_time_corner_10 = 2131230899;

  public static final int bg_offline_cache_expand_footer = 2131230900;

  public static final int bg_qa_service1 = 2131230901;

  public static final int bg_qa_service2 = 2131230902;

  public static final int bg_rb_cache_video_select1 = 2131230903;

  public static final int bg_rb_cache_video_select2 = 2131230904;

  public static final int bg_rb_cache_video_unselect1 = 2131230905;

  public static final int bg_rb_cache_video_unselect2 = 2131230906;

  /**
   * The number 2131230907 is skipped before this field. 2131230918 is skipped again later, between
   * border_corner_10_color_ff3b2f at 2131230917 and bottom_corner_10_f4f4f4 at 2131230919.
   */
  public static final int bg_toast = 2131230908;

  public static final int bg_update_pwd_white_top = 2131230909;

  public static final int bg_update_pwd_yellow_bottom = 2131230910;

  public static final int bg_video_control_title = 2131230911;

  public static final int bg_video_played_time = 2131230912;

  public static final int bg_white_circle = 2131230913;

  public static final int black_left_back_arrow = 2131230914;

  public static final int black_solid_corner_10 = 2131230915;

  public static final int border_black_4_corner_13_white = 2131230916;

  public static final int border_corner_10_color_ff3b2f = 2131230917;

  public static final int bottom_corner_10_f4f4f4 = 2131230919;

  public static final int bottom_corner_10_gray_4_bg = 2131230920;

  public static final int bottom_corner_10_white_bg = 2131230921;

  public static final int bottom_corner_20_gray_4 = 2131230922;

  public static final int bottom_corner_20_white_bg = 2131230923;

  public static final int bottom_corner_4_fed033 = 2131230924;

  public static final int bottom_corner_5_gray_4 = 2131230925;

  public static final int bottom_corner_5_white = 2131230926;

  public static final int bottom_corner_8_8a61ff_bg = 2131230927;

  public static final int bottom_corner_8_fed033_bg = 2131230928;

  public static final int bottom_corner_8_white_bg = 2131230929;

  public static final int bottom_dialog_bg = 2131230930;

  public static final int brvah_sample_footer_loading = 2131230931;

  public static final int brvah_sample_footer_loading_progress = 2131230932;

  public static final int btn_checkbox_checked_mtrl = 2131230933;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230934;

  public static final int btn_checkbox_unchecked_mtrl = 2131230935;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230936;

  public static final int btn_radio_off_mtrl = 2131230937;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230938;

  public static final int btn_radio_on_mtrl = 2131230939;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230940;

  public static final int bullet_switch_thumb_off = 2131230941;

  public static final int bullet_switch_thumb_on = 2131230942;

  public static final int caching_line_progress = 2131230943;

  public static final int calendar_top_bg = 2131230944;

  /**
   * The widest gap in the class sits right before this field. calendar_top_bg is 2131230944 and
   * this is 2131230983, so the 38 numbers 2131230945 through 2131230982 have no field here. A
   * bounds test such as value >= 2131230727 && value <= 2131231400 therefore accepts numbers that
   * match no name.
   */
  public static final int cap_text_color_black_1 = 2131230983;

  public static final int cb_login_agreement = 2131230984;

  public static final int cb_only_see_teacher_switch = 2131230985;

  public static final int cb_selections_switch = 2131230986;

  public static final int cb_switch = 2131230987;

  public static final int chat_bg_mine = 2131230988;

  public static final int chat_bg_other = 2131230989;

  public static final int chat_bg_recall = 2131230990;

  public static final int chat_new_message_arrive = 2131230991;

  public static final int checkbox_choose = 2131230992;

  public static final int choose_black = 2131230993;

  public static final int circle_40_trans_black = 2131230994;

  public static final int circle_color_fed033 = 2131230996;

  public static final int circle_color_ff5800 = 2131230997;

  public static final int circle_color_gray_1 = 2131230998;

  public static final int circle_color_trans_stroke_b8e800 = 2131230999;

  public static final int circle_color_trans_stroke_white = 2131231000;

  public static final int circle_color_white = 2131231001;

  public static final int circle_color_white_75 = 2131231002;

  public static final int circle_text = 2131231003;

  public static final int cityitem_click = 2131231004;

  /**
   * Two numbers, 2131231005 and 2131231006, are skipped between cityitem_click at 2131231004 and
   * this field. Single skips follow shortly after, at 2131231012, 2131231016 and 2131231019.
   */
  public static final int connecting_mic_bg = 2131231007;

  public static final int connecting_mic_bottom_bg = 2131231008;

  public static final int connecting_mic_top_bg = 2131231009;

  public static final int connecting_mic_tv_bg = 2131231010;

  public static final int connecting_mic_tv_bg2 = 2131231011;

  public static final int corner_10_color_f8f8f9 = 2131231013;

  public static final int corner_10_gray_3_bg = 2131231014;

  public static final int corner_10_gray_4_bg = 2131231015;

  public static final int corner_10_white_bg = 2131231017;

  public static final int corner_11_f4f4f4 = 2131231018;

  public static final int corner_12_color_white = 2131231020;

  /**
   * Here the value jumps from 2131231020 to 2131231023, skipping 2131231021 and 2131231022. The 15
   * fields that follow climb by one through corner_16_color_ff3b2f at 2131231037.
   */
  public static final int corner_14_color_333 = 2131231023;

  public static final int corner_14_color_666 = 2131231024;

  public static final int corner_14_color_8a61ff = 2131231025;

  public static final int corner_14_color_fed033 = 2131231026;

  public static final int corner_14_color_white = 2131231027;

  public static final int corner_15_border_b8a0ff = 2131231028;

  public static final int corner_15_color_8863ff = 2131231029;

  public static final int corner_15_color_8a61ff = 2131231030;

  public static final int corner_15_color_a9a9ac = 2131231031;

  public static final int corner_15_white_bg = 2131231032;

  public static final int corner_16_border_color_8a61ff = 2131231033;

  public static final int corner_16_color_333333_30 = 2131231034;

  public static final int corner_16_color_8a61ff = 2131231035;

  public static final int corner_16_color_bdbdbd = 2131231036;

  public static final int corner_16_color_ff3b2f = 2131231037;

  public static final int corner_16_trans_border_fed033 = 2131231039;

  public static final int corner_19_color_f4f4f4 = 2131231040;

  public static final int corner_1_f4f4f4 = 2131231041;

  public static final int corner_20_color_8a61ff = 2131231042;

  public static final int corner_20_color_fed033 = 2131231043;

  public static final int corner_22_border_bdbdbd = 2131231044;

  /**
   * 2131231045 is skipped between corner_22_border_bdbdbd and this field. The 24 fields from here
   * to corner_6_color_f4f4f4 then rise by one each, ending at 2131231069, since 2131231046 + 23 =
   * 2131231069.
   */
  public static final int corner_24_color_8161ff = 2131231046;

  public static final int corner_28_color_fed033 = 2131231047;

  public static final int corner_28_color_white_border_fed033 = 2131231048;

  public static final int corner_28_color_white_border_gray = 2131231049;

  public static final int corner_2_40_trans_black_1 = 2131231050;

  public static final int corner_2_city_picker_choose = 2131231051;

  public static final int corner_2_city_picker_unchoose = 2131231052;

  public static final int corner_2_color_292049_60 = 2131231053;

  public static final int corner_2_color_8a61ff = 2131231054;

  public static final int corner_2_trans_6_ff5800 = 2131231055;

  public static final int corner_2_white_bg = 2131231056;

  public static final int corner_3_f4f4f4 = 2131231057;

  public static final int corner_4_color_8a61ff = 2131231058;

  public static final int corner_4_color_f8f8f9 = 2131231059;

  public static final int corner_4_color_white_border_b8a0ff = 2131231060;

  public static final int corner_5_8a61ff = 2131231061;

  /**
   * corner_5_color_fed033 at 2131231062 and corner_5_fed033 at 2131231063 differ only by the word
   * color in the name, yet they are separate fields with separate values. The same holds further
   * down for corner_8_color_f4f4f4 at 2131231078 and corner_8_f4f4f4 at 2131231079.
   */
  public static final int corner_5_color_fed033 = 2131231062;

  public static final int corner_5_fed033 = 2131231063;

  public static final int corner_5_gray_2 = 2131231064;

  public static final int corner_5_gray_4 = 2131231065;

  public static final int corner_5_top_gray_4 = 2131231066;

  public static final int corner_5_trans_black = 2131231067;

  public static final int corner_5_white_border_c6cbda = 2131231068;

  public static final int corner_6_color_f4f4f4 = 2131231069;

  /**
   * Single numbers are skipped three times within four fields: 2131231070 before this one,
   * 2131231072 before corner_8_color_000000_80, and 2131231075 before corner_8_color_eeebfb.
   */
  public static final int corner_7_color_fff2f2 = 2131231071;

  public static final int corner_8_color_000000_80 = 2131231073;

  public static final int corner_8_color_000000_80_stroke_b8e800 = 2131231074;

  public static final int corner_8_color_eeebfb = 2131231076;

  public static final int corner_8_color_eeebfb_30 = 2131231077;

  public static final int corner_8_color_f4f4f4 = 2131231078;

  public static final int corner_8_f4f4f4 = 2131231079;

  /**
   * This field and the next are the one place where declaration order and value order disagree:
   * this one is 2131231083 and the next is 2131231082. Their values do follow ordinal character
   * order of the names, because corner_999999_22 sorts first when the digit 9 meets the
   * underscore, which has the higher code. Code that assumes each field's value exceeds the one
   * declared above it fails only at this pair.
   */
  public static final int corner_9_color_e6e6e6_60 = 2131231083;

  /**
   * At 2131231082 this value is smaller than the field above it but still larger than
   * corner_8_f4f4f4 at 2131231079, so 2131231080 and 2131231081 are left without a field.
   * corner_9_color_eae3ff below resumes the rise at 2131231084.
   */
  public static final int corner_999999_22 = 2131231082;

  public static final int corner_9_color_eae3ff = 2131231084;

  public static final int corner_left_8_color_000000_80 = 2131231086;

  /**
   * After corner_left_8_color_000000_80 at 2131231086 the values skip three numbers, 2131231087
   * through 2131231089, before this field at 2131231090.
   */
  public static final int coupon_course_label_bg = 2131231090;

  public static final int coupon_dialog_bg = 2131231091;

  public static final int course_btn_gray = 2131231093;

  public static final int course_btn_red = 2131231094;

  public static final int course_choose_bg = 2131231095;

  public static final int course_coupon_left_top_icon = 2131231096;

  public static final int course_coupon_no_use_left_top_icon = 2131231097;

  public static final int course_icon_bg = 2131231098;

  public static final int course_label_bg = 2131231099;

  public static final int course_list_label_bg = 2131231101;

  public static final int course_list_tab_bg = 2131231102;

  public static final int course_list_tab_unslect_bg = 2131231103;

  public static final int course_table_label_bg = 2131231104;

  public static final int cursor_8a61ff = 2131231107;

  public static final int delicacy_course_indicator = 2131231108;

  public static final int delicacy_course_top_divider = 2131231109;

  public static final int design_bottom_navigation_item_background = 2131231110;

  public static final int design_fab_background = 2131231111;

  public static final int design_ic_visibility = 2131231112;

  public static final int design_ic_visibility_off = 2131231113;

  public static final int design_password_eye = 2131231114;

  public static final int design_snackbar_background = 2131231115;

  public static final int download_confirm = 2131231116;

  public static final int ds_teacher_label_bg = 2131231117;

  public static final int edittext_bg = 2131231118;

  public static final int edittext_focused = 2131231119;

  public static final int edittext_normal = 2131231120;

  public static final int evaluate_label_corner_2 = 2131231121;

  public static final int f3f3f3_corner_24 = 2131231122;

  public static final int f4f4f4_solid_top_corner_10 = 2131231123;

  public static final int f8f8fb_corner_6 = 2131231124;

  public static final int free_right_top_label = 2131231125;

  public static final int gift_title_bg = 2131231126;

  public static final int grade_checked_corner_5 = 2131231127;

  public static final int grade_uncheck_corner_5 = 2131231128;

  public static final int gray_1_dot_line = 2131231129;

  public static final int gray_2_border_corner_20_white = 2131231130;

  public static final int gray_2_corner_5 = 2131231131;

  public static final int gray_2_dot_line = 2131231132;

  public static final int gray_2_solid_corner_20 = 2131231133;

  public static final int gray_3_solid_coner_10 = 2131231134;

  public static final int gray_5_solid_corner_6 = 2131231135;

  /**
   * 2131231136 is skipped between gray_5_solid_corner_6 at 2131231135 and this field. 2131231142
   * is skipped later, between gray_corner_2_stroke1 at 2131231141 and hly_check_box_style at
   * 2131231143.
   */
  public static final int gray_corner_15 = 2131231137;

  public static final int gray_corner_16 = 2131231138;

  public static final int gray_corner_2 = 2131231139;

  public static final int gray_corner_24 = 2131231140;

  public static final int gray_corner_2_stroke1 = 2131231141;

  public static final int hly_check_box_style = 2131231143;

  public static final int hly_coupon_label_bg = 2131231144;

  public static final int hly_coupon_label_no_use_bg = 2131231145;

  public static final int home_page_indicator = 2131231146;

  /**
   * The ic_ names that start here cover 51 fields, 2131231147 through 2131231197, with no skipped
   * number. Within them, a value minus 2131231147 gives the field's position inside the block:
   * ic_back at 2131231151 is position 4.
   */
  public static final int ic_add_camera = 2131231147;

  public static final int ic_arrow_drop_down_black_24dp = 2131231148;

  public static final int ic_arrow_right = 2131231149;

  public static final int ic_attachment_delete = 2131231150;

  public static final int ic_back = 2131231151;

  public static final int ic_banner_indicator1 = 2131231152;

  public static final int ic_banner_indicator2 = 2131231153;

  public static final int ic_check = 2131231154;

  public static final int ic_choose = 2131231155;

  public static final int ic_contacts = 2131231156;

  public static final int ic_coupon = 2131231157;

  public static final int ic_coupon_no_use = 2131231158;

  public static final int ic_current_pos = 2131231159;

  public static final int ic_deposit = 2131231160;

  public static final int ic_deposit_choose = 2131231161;

  public static final int ic_deposit_no_choose = 2131231162;

  public static final int ic_deposit_used = 2131231163;

  public static final int ic_download_check_all = 2131231164;

  public static final int ic_download_uncheck_all = 2131231165;

  public static final int ic_empty_default = 2131231166;

  public static final int ic_error_default = 2131231167;

  public static final int ic_go_top = 2131231168;

  public static final int ic_image_choose_def = 2131231169;

  public static final int ic_image_up = 2131231170;

  public static final int ic_info = 2131231171;

  public static final int ic_input_delete = 2131231172;

  public static final int ic_launcher = 2131231173;

  public static final int ic_launcher_background = 2131231174;

  public static final int ic_launcher_foreground = 2131231175;

  public static final int ic_list_coupon = 2131231176;

  public static final int ic_list_coupon_no_use = 2131231177;

  public static final int ic_load_more = 2131231178;

  public static final int ic_local_num_login_bg = 2131231179;

  public static final int ic_login_bg = 2131231180;

  public static final int ic_mtrl_checked_circle = 2131231181;

  public static final int ic_mtrl_chip_checked_black = 2131231182;

  public static final int ic_mtrl_chip_checked_circle = 2131231183;

  public static final int ic_mtrl_chip_close_circle = 2131231184;

  public static final int ic_my_coupon_card = 2131231185;

  public static final int ic_order_paying_gif = 2131231186;

  public static final int ic_other_login_btn = 2131231187;

  public static final int ic_phone = 2131231188;

  public static final int ic_player_back = 2131231189;

  public static final int ic_player_tag = 2131231190;

  public static final int ic_portrait_default = 2131231191;

  public static final int ic_pos = 2131231192;

  public static final int ic_search = 2131231193;

  public static final int ic_state_failed = 2131231194;

  public static final int ic_state_succ = 2131231195;

  public static final int ic_title_back = 2131231196;

  public static final int ic_uncheck = 2131231197;

  /**
   * 2131231198 has no field, and this field resumes at 2131231199. The fields that follow climb by
   * one through learn_data_progress at 2131231210, after which 2131231211 and 2131231212 are
   * skipped too.
   */
  public static final int input_close = 2131231199;

  public static final int input_delete = 2131231200;

  public static final int introduce_label_bg = 2131231201;

  public static final int introduce_label_bottom_bg = 2131231202;

  public static final int introduce_right_triangle = 2131231203;

  public static final int introduce_service_bg = 2131231204;

  public static final int introduce_try_label_bg = 2131231205;

  public static final int jverify_dialog_bg = 2131231206;

  public static final int landscape_chat_bg = 2131231207;

  public static final int landscape_chat_other_bg = 2131231208;

  public static final int learn_cause_corner_4 = 2131231209;

  public static final int learn_data_progress = 2131231210;

  public static final int left_bottom_save_corner_10_trans_6_ff5800 = 2131231213;

  public static final int left_corner_8_color_8a61ff = 2131231214;

  public static final int left_corner_8_color_e3e5eb = 2131231215;

  public static final int line_progress = 2131231216;

  public static final int living_land_input_bg = 2131231217;

  public static final int living_land_interact_bg = 2131231218;

  public static final int living_land_mute_bg = 2131231219;

  public static final int loadmore_progress = 2131231220;

  /**
   * Two more numbers, 2131231221 and 2131231222, are skipped ahead of this field. The next 42
   * fields then run unbroken through notify_panel_notification_icon_bg at 2131231264.
   */
  public static final int material_ic_calendar_black_24dp = 2131231223;

  public static final int material_ic_clear_black_24dp = 2131231224;

  public static final int material_ic_edit_black_24dp = 2131231225;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231226;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231227;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231228;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231229;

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

  public static final int my_order_tab_indicator = 2131231251;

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

  /**
   * The largest gap after the one before cap_text_color_black_1 sits here: four numbers,
   * 2131231265 through 2131231268, lie between notify_panel_notification_icon_bg and this field.
   */
  public static final int orange_solid_corner_30 = 2131231269;

  public static final int orange_solid_corner_5 = 2131231270;

  public static final int order_confirm_recommend_input_bg = 2131231271;

  public static final int player_bottom_bg = 2131231272;

  public static final int player_top_bg = 2131231273;

  public static final int progressbar = 2131231274;

  public static final int purple_solid_corner_22 = 2131231275;

  public static final int rect_circle_play_video_position = 2131231276;

  public static final int red_border_corner_15 = 2131231277;

  public static final int red_border_corner_2_white = 2131231278;

  public static final int red_border_corner_9_white = 2131231279;

  public static final int red_circle = 2131231280;

  public static final int red_corner_18 = 2131231281;

  public static final int red_corner_24 = 2131231282;

  public static final int red_point = 2131231283;

  public static final int red_point_r_2 = 2131231284;

  public static final int res_volume_control = 2131231285;

  public static final int retry_btn_default = 2131231286;

  public static final int retry_btn_press = 2131231287;

  public static final int retry_btn_selector = 2131231288;

  public static final int right_corner_3_5_fed033 = 2131231289;

  public static final int search_bar_icon_normal = 2131231290;

  public static final int select_btn_local_phone = 2131231292;

  public static final int select_btn_text_color = 2131231293;

  public static final int select_bullet_switch_thumb = 2131231294;

  public static final int select_rb1_cache_video = 2131231295;

  public static final int select_rb2_cache_video = 2131231296;

  public static final int select_rb_text_color_cache_video = 2131231297;

  public static final int select_switch_thumb = 2131231298;

  public static final int select_switch_track = 2131231299;

  public static final int selection_divider = 2131231300;

  public static final int selector = 2131231301;

  /**
   * Single numbers are skipped at several points in this stretch: 2131231291 before
   * select_btn_local_phone, 2131231302 before this field, 2131231313 before
   * subject_sort_text_normal and 2131231323 before teacher_back_corner_8.
   */
  public static final int selector_pickerview_btn = 2131231303;

  public static final int shape_dialog_loading = 2131231304;

  public static final int shape_gray_100_f = 2131231305;

  public static final int shape_gray_corner_1 = 2131231306;

  public static final int shape_rect_round_transparent_white = 2131231307;

  public static final int shopping_cart_bottom_check_box_style = 2131231308;

  public static final int shopping_cart_check_box_style = 2131231309;

  public static final int sidebar_background = 2131231310;

  public static final int solid_fed033_corner_13 = 2131231311;

  public static final int spinner_drawable = 2131231312;

  public static final int subject_sort_text_normal = 2131231314;

  public static final int subject_sort_text_pressed = 2131231315;

  public static final int switch_thumb_off = 2131231316;

  public static final int switch_thumb_on = 2131231317;

  public static final int switch_track_off = 2131231318;

  public static final int switch_track_on = 2131231319;

  public static final int tab_home_page = 2131231320;

  public static final int tab_learn = 2131231321;

  public static final int tab_personal_center = 2131231322;

  public static final int teacher_back_corner_8 = 2131231324;

  public static final int teacher_corner_4 = 2131231325;

  /**
   * Around here the gaps come at every other field. teacher_corner_4 is 2131231325, this field is
   * 2131231327 and teacher_right_corner_4 is 2131231329, so neither 2131231326 nor 2131231328 has
   * a field.
   */
  public static final int teacher_icon_bg = 2131231327;

  public static final int teacher_right_corner_4 = 2131231329;

  public static final int teacher_right_yellow_corner_4 = 2131231330;

  public static final int test_custom_background = 2131231331;

  public static final int tooltip_frame_dark = 2131231333;

  public static final int tooltip_frame_light = 2131231334;

  /**
   * top_corner_10_gray_4 at 2131231336 and top_corner_10_gray_4_bg at 2131231337 differ only by a
   * suffix, yet they are distinct. This field also starts the last unbroken run, 62 fields ending
   * at white_solid_top_corner_5 at 2131231397.
   */
  public static final int top_corner_10_gray_4 = 2131231336;

  public static final int top_corner_10_gray_4_bg = 2131231337;

  public static final int top_corner_10_white_bg = 2131231338;

  public static final int top_corner_12_f8f8f9_bg = 2131231339;

  public static final int top_corner_12_white_bg = 2131231340;

  public static final int top_corner_20_gray_3 = 2131231341;

  public static final int top_corner_20_gray_4 = 2131231342;

  public static final int top_corner_20_white_bg = 2131231343;

  public static final int top_corner_5_gray_4 = 2131231344;

  public static final int top_corner_8_white_bg = 2131231345;

  public static final int top_left_bottom_right_corner_6_222222 = 2131231346;

  public static final int top_right_bottom_left_corner_6_222222 = 2131231347;

  public static final int tumb_default = 2131231348;

  /**
   * The 18 umcsdk_ fields take the consecutive values 2131231349 through 2131231366, so each one's
   * value is 2131231349 plus its position among them. For example, umcsdk_login_btn_bg is at
   * position 6 and holds 2131231355.
   */
  public static final int umcsdk_check_image = 2131231349;

  public static final int umcsdk_exception_bg = 2131231350;

  public static final int umcsdk_exception_icon = 2131231351;

  public static final int umcsdk_get_smscode_btn_bg = 2131231352;

  public static final int umcsdk_load_complete_w = 2131231353;

  public static final int umcsdk_load_dot_white = 2131231354;

  public static final int umcsdk_login_btn_bg = 2131231355;

  public static final int umcsdk_login_btn_normal = 2131231356;

  public static final int umcsdk_login_btn_press = 2131231357;

  public static final int umcsdk_login_btn_unable = 2131231358;

  public static final int umcsdk_mobile_logo = 2131231359;

  public static final int umcsdk_return_bg = 2131231360;

  public static final int umcsdk_shape_input = 2131231361;

  public static final int umcsdk_sms_normal = 2131231362;

  public static final int umcsdk_sms_press = 2131231363;

  public static final int umcsdk_sms_unable = 2131231364;

  public static final int umcsdk_toast_bg = 2131231365;

  public static final int umcsdk_uncheck_image = 2131231366;

  public static final int video_note_img_cover_bg = 2131231367;

  public static final int video_note_img_land_cover_bg = 2131231368;

  public static final int video_note_label_bg = 2131231369;

  public static final int video_note_landscape_bg = 2131231370;

  public static final int view_more_bg = 2131231371;

  public static final int weibosdk_common_shadow_top = 2131231372;

  public static final int weibosdk_empty_failed = 2131231373;

  public static final int white_corner_2 = 2131231374;

  public static final int white_corner_3 = 2131231375;

  public static final int white_corner_5 = 2131231376;

  public static final int white_corner_6_stroke1 = 2131231377;

  public static final int white_corner_8 = 2131231378;

  public static final int white_left_back_arrow = 2131231379;

  public static final int white_point = 2131231380;

  public static final int white_solid_corner_1 = 2131231381;

  public static final int white_solid_corner_10 = 2131231382;

  public static final int white_solid_corner_12_purple_stroke1 = 2131231383;

  public static final int white_solid_corner_14 = 2131231384;

  public static final int white_solid_corner_16 = 2131231385;

  public static final int white_solid_corner_18 = 2131231386;

  public static final int white_solid_red_stroke_corner_20 = 2131231387;

  public static final int white_solid_stroke_8a61ff_corner_8 = 2131231388;

  public static final int white_solid_stroke_b8e800_corner_14 = 2131231389;

  public static final int white_solid_stroke_b8e800_corner_15 = 2131231390;

  public static final int white_solid_stroke_gray_1_corner_13 = 2131231391;

  public static final int white_solid_stroke_gray_2_corner_12 = 2131231392;

  public static final int white_solid_stroke_gray_corner_22 = 2131231393;

  public static final int white_solid_stroke_gray_corner_30 = 2131231394;

  public static final int white_solid_stroke_gray_corner_5 = 2131231395;

  public static final int white_solid_top_corner_24 = 2131231396;

  public static final int white_solid_top_corner_5 = 2131231397;

  /**
   * 2131231398 is skipped before this field, the last unused number inside the class's range.
   */
  public static final int withe_corner_top_left = 2131231399;

  /**
   * At 2131231400 this is the largest value here, below Integer.MAX_VALUE (2147483647) by
   * 16252247, so adding a small offset to any field cannot overflow an int. The range from the
   * smallest to the largest value spans 674 numbers, of which 589 belong to fields and 85 do not.
   */
  public static final int withe_corner_top_rigth = 2131231400;
}
