/*
 * Holds named integer ids for Android dimension resources, each a compile-time int constant in a
 * final holder class, so other code can name a size, margin, padding or text size instead of
 * writing a raw number. No measurement is computed or stored here: a lookup such as
 * Resources.getDimensionPixelSize turns one of these ids into pixels at run time. The class has no
 * methods and no instance state, so code only reads the static fields and there is no call order
 * to respect. Every field is static final int with a literal initializer, so javac copies the
 * value into each class that reads it, and a changed value reaches those classes only when they
 * are recompiled.
 */
package com.duapps.scene;

/**
 * Declared final, so it cannot be subclassed. With no constructor written, Java supplies an
 * implicit public no-argument one, but an instance would hold nothing because all 478 members are
 * static. Fields are sorted by name in character-code order. That is why AaPageCommonPadding,
 * which starts with uppercase A (code 65), comes before aa_item_text_size, which starts with
 * lowercase a (code 97). Where a new field goes in this list has no effect on its value.
 */
public final class R$dimen {
    /**
     * Every value here is a positive int, from 2131230720 (candidate_item_padding) up to
     * 2131232064 (yahoo_search_dialog_width). The largest is 16251583 below Integer.MAX_VALUE,
     * 2147483647, so each one fits an int without sign trouble. Ids can be compared with == and,
     * being constant variables, can serve as switch case labels. A switch rejects two case labels
     * with the same value.
     */
    public static final int AaPageCommonPadding = 2131230989;
    public static final int aa_item_text_size = 2131230990;
    /**
     * Numeric order does not follow the alphabetical order of the fields. action_bar_padding is
     * 2131231281, while the very next field, action_btn_size, is 2131231103, which is 178 lower.
     * An id therefore cannot be worked out from a neighbour's position or value; read it by field
     * name.
     */
    public static final int action_bar_padding = 2131231281;
    public static final int action_bar_title_size = 2131231282;
    public static final int action_btn_size = 2131231103;
    public static final int actionbar_height = 2131230991;
    public static final int activity_index_tab_text_size_normal = 2131230992;
    public static final int activity_index_tab_text_size_pressed = 2131230993;
    public static final int activity_tab_height = 2131231283;
    /**
     * Any of these fields is an identifier, not a length. Passing
     * ad_card_action_btn_padding_bottom straight to a padding setter would ask for 2131230741
     * pixels, about two billion. The usable size only comes from resolving the id through
     * Resources first.
     */
    public static final int ad_card_action_btn_padding_bottom = 2131230741;
    public static final int ad_card_desc_textsize = 2131231287;
    public static final int ad_card_icon_margin_left = 2131231288;
    public static final int ad_card_icon_size = 2131231289;
    public static final int ad_card_title_textsize = 2131231290;
    public static final int ad_item_desc_margin_top = 2131231291;
    public static final int ad_large_card_img_margin_right = 2131231292;
    public static final int ad_large_img_height = 2131231293;
    public static final int ad_small_card_margin_left = 2131231294;
    public static final int ad_small_card_margin_right = 2131231295;
    /**
     * Some runs do line up with the sorting. adunlock_ad_desc_text_size through
     * adunlock_install_desc_text_size are 21 fields holding the 21 consecutive values 2131231296
     * to 2131231316. The run ends right after them: album_select_width drops to 2131230994. A loop
     * that adds 1 to step through this group would therefore leave it after the last adunlock
     * field.
     */
    public static final int adunlock_ad_desc_text_size = 2131231296;
    public static final int adunlock_ad_icon_maging_top = 2131231297;
    public static final int adunlock_ad_icon_margin_bottom = 2131231298;
    public static final int adunlock_ad_icon_margin_left = 2131231299;
    public static final int adunlock_ad_icon_margin_right = 2131231300;
    public static final int adunlock_ad_icon_size = 2131231301;
    public static final int adunlock_btn_magin_bottom = 2131231302;
    public static final int adunlock_btn_margin_leftright = 2131231303;
    public static final int adunlock_circle_margin_left = 2131231304;
    public static final int adunlock_circle_margin_right = 2131231305;
    public static final int adunlock_circle_size = 2131231306;
    public static final int adunlock_dialog_cross_icon_margin_top = 2131231307;
    public static final int adunlock_dialog_desc_margin_right = 2131231308;
    public static final int adunlock_dialog_desc_text_size = 2131231309;
    public static final int adunlock_dialog_margin_leftright = 2131231310;
    public static final int adunlock_dialog_title_margin_left = 2131231311;
    public static final int adunlock_dialog_title_margin_top = 2131231312;
    public static final int adunlock_dialog_title_text_size = 2131231313;
    public static final int adunlock_install_desc_margin_left = 2131231314;
    public static final int adunlock_install_desc_margin_top = 2131231315;
    public static final int adunlock_install_desc_text_size = 2131231316;
    public static final int album_select_width = 2131230994;
    public static final int appicon_grid_padding_left_right = 2131231104;
    public static final int backview_icon_margin_bottom = 2131230922;
    public static final int backview_icon_margin_top = 2131230923;
    /**
     * bar_height, bar_left and bar_tv_height hold 2131231317, 2131231318 and 2131231319. The next
     * field by name, bottom_btn_height, holds 2131231322. The values 2131231320 and 2131231321
     * belong to no field in this class, so a value computed between two known ids need not name
     * anything here.
     */
    public static final int bar_height = 2131231317;
    public static final int bar_left = 2131231318;
    public static final int bar_tv_height = 2131231319;
    public static final int bottom_btn_height = 2131231322;
    public static final int bottom_btn_margin_bottom = 2131231323;
    public static final int bottom_btn_margin_left_right = 2131231324;
    /**
     * Another gap: bottom_btn_margin_left_right is 2131231324 and bottom_btn_text_size is
     * 2131231326, so no field here holds 2131231325.
     */
    public static final int bottom_btn_text_size = 2131231326;
    public static final int browser_url_input_close_hot_area_height = 2131231327;
    public static final int browser_url_input_scene_ad_height = 2131231328;
    public static final int browser_url_input_scene_content_height = 2131231329;
    public static final int browser_url_input_scene_divider_size = 2131231330;
    public static final int browser_url_input_scene_item_height = 2131231331;
    public static final int browser_url_input_scene_navigation_height = 2131231332;
    public static final int button_height = 2131231333;
    public static final int buzz_item_lock_srceen_text_size = 2131231334;
    /**
     * candidate_item_padding holds 2131230720, the smallest value in the class. The three fields
     * after it by value are spread across the list: cpu_scan_text_size (2131230721),
     * lp_buttom_panel_instruction_content_margin_left_right (2131230722) and
     * lp_one_app_refresh_tips_size (2131230723).
     */
    public static final int candidate_item_padding = 2131230720;
    public static final int candidate_mushroom_menu_paddingbottom = 2131230995;
    public static final int candidate_mushroom_menu_paddingtop = 2131230897;
    public static final int candidate_mushroom_menu_tv_paddingtop = 2131230898;
    public static final int candidate_mushroom_theme_button_margintop = 2131230996;
    public static final int candidate_mushroom_theme_title_margintop = 2131230997;
    public static final int card_header_mini_height = 2131231336;
    public static final int card_text_margin_right = 2131231337;
    public static final int comma_hint_letter_padding = 2131230998;
    public static final int common_text_size_small = 2131231385;
    public static final int config_gesture_floating_preview_horizontal_padding = 2131230899;
    /**
     * A shared name prefix does not mean a shared numeric range.
     * config_gesture_floating_preview_round_radius holds 2131231058, while its prefix siblings
     * around it hold 2131230899 to 2131230902. Code that groups these fields must group them by
     * name.
     */
    public static final int config_gesture_floating_preview_round_radius = 2131231058;
    public static final int config_gesture_floating_preview_text_offset = 2131230900;
    public static final int config_gesture_floating_preview_text_size = 2131230901;
    public static final int config_gesture_floating_preview_vertical_padding = 2131230902;
    /**
     * config_gesture_trail_end_width through config_key_popup_hint_letter_padding hold 2131231389
     * to 2131231396. The run is then broken by config_key_preview_height_holo at 2131230903, and
     * config_keyboard_vertical_correction resumes at 2131231397.
     */
    public static final int config_gesture_trail_end_width = 2131231389;
    public static final int config_gesture_trail_max_interpolation_distance_threshold = 2131231390;
    public static final int config_gesture_trail_min_sampling_distance = 2131231391;
    public static final int config_gesture_trail_start_width = 2131231392;
    public static final int config_key_hint_letter_padding = 2131231393;
    public static final int config_key_hysteresis_distance = 2131231394;
    public static final int config_key_hysteresis_distance_for_sliding_modifier = 2131231395;
    public static final int config_key_popup_hint_letter_padding = 2131231396;
    public static final int config_key_preview_height_holo = 2131230903;
    public static final int config_key_preview_offset_holo = 2131230904;
    public static final int config_key_preview_offset_lxx = 2131230905;
    public static final int config_key_shifted_letter_hint_padding = 2131231054;
    public static final int config_keyboard_vertical_correction = 2131231397;
    public static final int config_language_on_spacebar_margin = 2131231398;
    public static final int config_more_keys_keyboard_key_height = 2131230906;
    public static final int config_more_keys_keyboard_key_horizontal_padding = 2131231059;
    public static final int config_more_keys_keyboard_slide_allowance = 2131230907;
    public static final int config_more_keys_keyboard_vertical_correction_holo = 2131230908;
    public static final int config_more_suggestions_hint_text_size = 2131231060;
    public static final int config_more_suggestions_row_height = 2131230909;
    public static final int config_simeji_key_preview_offset = 2131231399;
    public static final int config_simeji_keyboard_divide_heightm = 2131231400;
    public static final int config_sliding_key_input_preview_width = 2131231401;
    public static final int config_suggestion_min_width = 2131231061;
    public static final int config_suggestion_text_horizontal_padding = 2131231062;
    public static final int config_suggestion_text_size = 2131231063;
    public static final int config_suggestions_strip_edge_key_width = 2131230910;
    public static final int config_suggestions_strip_horizontal_margin = 2131230911;
    public static final int config_touch_noise_threshold_distance = 2131231402;
    public static final int convenient_bottom_row_height = 2131230999;
    public static final int cpu_animator_view_marginTop = 2131230744;
    public static final int cpu_animator_view_width_height = 2131230952;
    public static final int cpu_complete_tips_margin_top = 2131231403;
    public static final int cpu_icon_list_fading_edge = 2131230924;
    public static final int cpu_scan_end_temperature_text_size = 2131231201;
    public static final int cpu_scan_text_size = 2131230721;
    public static final int cpu_temperature_margin_size = 2131231202;
    public static final int crop_image_view_margin_left_and_right = 2131231404;
    public static final int custom_skin_button_effect_layout_margin = 2131231405;
    /**
     * custom_skin_font_color_height (2131231025) and the thirteen custom_skin_gudie_dialog fields
     * after it (2131231026 to 2131231037) form one consecutive run. The field just before them,
     * custom_skin_button_effect_layout_margin, holds 2131231405, so two fields next to each other
     * by name can be 380 apart by value.
     */
    public static final int custom_skin_font_color_height = 2131231025;
    public static final int custom_skin_gudie_dialog_btn_height = 2131231026;
    public static final int custom_skin_gudie_dialog_btn_margin_top = 2131231027;
    public static final int custom_skin_gudie_dialog_btn_padding = 2131231028;
    public static final int custom_skin_gudie_dialog_btn_text_size = 2131231029;
    public static final int custom_skin_gudie_dialog_icon_margin_left = 2131231030;
    public static final int custom_skin_gudie_dialog_icon_size = 2131231031;
    public static final int custom_skin_gudie_dialog_padding_bottom = 2131231032;
    public static final int custom_skin_gudie_dialog_padding_top = 2131231033;
    public static final int custom_skin_gudie_dialog_text_margin_bottom = 2131231034;
    public static final int custom_skin_gudie_dialog_text_padding_left = 2131231035;
    public static final int custom_skin_gudie_dialog_text_size = 2131231036;
    public static final int custom_skin_gudie_dialog_width = 2131231037;
    public static final int default_circle_indicator_radius = 2131231000;
    public static final int default_circle_indicator_stroke_width = 2131231001;
    public static final int default_key_height_param_land = 2131231406;
    public static final int default_key_height_param_land_with_number = 2131231407;
    public static final int default_key_height_param_port = 2131231408;
    public static final int dialog_default_margin = 2131231417;
    public static final int dialog_list_item_height = 2131231418;
    public static final int dialog_list_max_height = 2131231419;
    public static final int dialog_max_width = 2131231002;
    /**
     * dimen_clipboard_content_height and dimen_clipboard_direction_btn_margin_big are 2131231039
     * and 2131231040. dimen_clipboard_content_width sits between them by name yet holds
     * 2131230912, so adjacent values and adjacent names disagree inside this group as well.
     */
    public static final int dimen_clipboard_border_margin_top = 2131231038;
    public static final int dimen_clipboard_content_height = 2131231039;
    public static final int dimen_clipboard_content_width = 2131230912;
    public static final int dimen_clipboard_direction_btn_margin_big = 2131231040;
    public static final int dimen_clipboard_direction_btn_margin_double = 2131231041;
    public static final int dimen_clipboard_direction_btn_margin_small = 2131231042;
    public static final int dimen_clipboard_direction_circle_width = 2131231043;
    public static final int dimen_clipboard_img_margin_add = 2131231044;
    public static final int dimen_clipboard_img_margin_top = 2131231045;
    public static final int dimen_clipboard_select_btn_size = 2131231046;
    public static final int dimen_clipboard_select_btn_text_size = 2131231047;
    public static final int dimen_clipboard_text_margin_top = 2131231048;
    public static final int dimen_clipboard_textimg_border_height = 2131231049;
    public static final int dimen_clipboard_textimg_border_width = 2131231050;
    public static final int dimen_clipboard_textimg_img_height = 2131231051;
    public static final int dimen_clipboard_textimg_img_width = 2131231052;
    public static final int dimen_keyboard_sticker_download_textsize = 2131231003;
    public static final int dimen_keyboard_sub_emoji_title_textsize = 2131231423;
    public static final int diss_layout_height = 2131230745;
    public static final int ds_ad_facebook_ad_left_logo_margin_left = 2131231426;
    public static final int ds_ducaller_btn_height = 2131230746;
    public static final int ds_ducaller_des_margin_top = 2131230747;
    public static final int ds_facebook_ad_choice_margin_top = 2131231427;
    public static final int ds_inner_single_ad_desc_line_spacing = 2131230748;
    public static final int ds_inner_single_ad_title_margin_top = 2131230749;
    public static final int ds_inner_single_admob_image_height = 2131230750;
    public static final int ds_inner_single_icon_margin_top = 2131231108;
    public static final int ds_inner_single_page_ad_icon = 2131230751;
    public static final int ds_inner_single_page_ad_icon_margin_top = 2131230752;
    public static final int ds_inner_single_page_ad_image_height = 2131230753;
    public static final int ds_inner_single_page_install_icon_margin_top = 2131230754;
    public static final int ds_inner_single_page_rect_adius = 2131230755;
    public static final int ds_new_res_ad_desc_lines_spacing = 2131230756;
    public static final int ds_new_res_ad_desc_margin_top = 2131230757;
    public static final int ds_new_resultpage_adunlock_btn_height = 2131230758;
    /**
     * The sixteen ds_proc_ad fields, from ds_proc_ad_card_padding_bottom to
     * ds_proc_ad_title_text_size, hold the sixteen consecutive values 2131231428 to 2131231443.
     */
    public static final int ds_proc_ad_card_padding_bottom = 2131231428;
    public static final int ds_proc_ad_close_margin_right = 2131231429;
    public static final int ds_proc_ad_close_margin_top = 2131231430;
    public static final int ds_proc_ad_close_padding = 2131231431;
    public static final int ds_proc_ad_close_width_height = 2131231432;
    public static final int ds_proc_ad_desc_margin_left_right = 2131231433;
    public static final int ds_proc_ad_desc_margin_top = 2131231434;
    public static final int ds_proc_ad_desc_text_size = 2131231435;
    public static final int ds_proc_ad_dl_height = 2131231436;
    public static final int ds_proc_ad_dl_margin_left_right = 2131231437;
    public static final int ds_proc_ad_dl_ripple_corner_radius = 2131231438;
    public static final int ds_proc_ad_dl_text_size = 2131231439;
    public static final int ds_proc_ad_icon_width_height = 2131231440;
    public static final int ds_proc_ad_title_margin_left_right = 2131231441;
    public static final int ds_proc_ad_title_margin_top = 2131231442;
    public static final int ds_proc_ad_title_text_size = 2131231443;
    public static final int du_scenery_card_content_linespace = 2131230925;
    public static final int du_scenery_resultcard_button = 2131230759;
    public static final int duapps_ad_loading_des_text_size = 2131231444;
    public static final int ducaller_install_btn_notification_top = 2131230760;
    /**
     * The thirteen duscene_lp_completemark fields hold 2131230926 through 2131230938 in the same
     * order as their names.
     */
    public static final int duscene_lp_completemark_checkview_marginbottom = 2131230926;
    public static final int duscene_lp_completemark_checkview_marginleft = 2131230927;
    public static final int duscene_lp_completemark_checkview_marginright = 2131230928;
    public static final int duscene_lp_completemark_checkview_margintop = 2131230929;
    public static final int duscene_lp_completemark_star1_height = 2131230930;
    public static final int duscene_lp_completemark_star1_marginleft = 2131230931;
    public static final int duscene_lp_completemark_star1_margintop = 2131230932;
    public static final int duscene_lp_completemark_star1_width = 2131230933;
    public static final int duscene_lp_completemark_star2_marginleft = 2131230934;
    public static final int duscene_lp_completemark_star2_margintop = 2131230935;
    public static final int duscene_lp_completemark_star3_marginright = 2131230936;
    public static final int duscene_lp_completemark_star3_margintop = 2131230937;
    public static final int duscene_lp_completemark_star4_margintop = 2131230938;
    /**
     * emoji_category_padding is 2131231632, while the next field,
     * emoji_combination_item_text_size, is 2131231004, which is 628 lower. Ids of similarly named
     * fields can be far apart.
     */
    public static final int emoji_category_padding = 2131231632;
    public static final int emoji_combination_item_text_size = 2131231004;
    public static final int emoji_popup_height = 2131231005;
    public static final int emoji_popup_width = 2131231006;
    public static final int emoji_setting_image_item_emoji = 2131230953;
    public static final int emoji_setting_image_title_emoji = 2131230954;
    public static final int emojimenu_scale_gap = 2131231007;
    public static final int float_height_line = 2131231638;
    public static final int float_search_window_width = 2131231639;
    public static final int floatview_minheight = 2131231640;
    public static final int floatview_minwidth = 2131231641;
    public static final int floatview_move_offsety = 2131231642;
    public static final int floatview_note_offsetx = 2131231643;
    public static final int floatview_note_offsety = 2131231644;
    public static final int floatview_yellowball_marginbottom = 2131231645;
    public static final int font_size_main_title = 2131231647;
    public static final int full_result_ad_btn_height = 2131230776;
    public static final int full_result_ad_btn_size = 2131231648;
    public static final int fv_bottombitmap_height = 2131231649;
    public static final int fv_bottombitmap_width = 2131231650;
    public static final int fv_topbitmap_height = 2131231651;
    public static final int fv_topbitmap_width = 2131231652;
    public static final int fv_yellowball_radius = 2131231653;
    public static final int gif_search_edit_bg_radius = 2131230955;
    public static final int gif_search_edit_text_margin_right = 2131230913;
    public static final int guide_banner_margin_bottom = 2131230791;
    public static final int guide_banner_margin_top = 2131230792;
    public static final int guide_bg_height = 2131231704;
    public static final int guide_bg_height_dp = 2131230793;
    public static final int guide_bg_margin_left_and_right = 2131231705;
    public static final int guide_bg_width = 2131231706;
    public static final int guide_breath_ripple_height = 2131230962;
    public static final int guide_breath_ripple_layout_height = 2131230963;
    public static final int guide_breath_ripple_margin_top = 2131230964;
    public static final int guide_btn_margin_left = 2131230965;
    public static final int guide_btn_width_and_height = 2131230966;
    public static final int guide_button_margin_bottom = 2131230794;
    public static final int guide_circle_radius = 2131230967;
    public static final int guide_keyboard_margin_top = 2131230968;
    public static final int guide_round_rect_radius = 2131230969;
    public static final int guide_skip_margin_bottom = 2131230970;
    public static final int guide_skip_margin_top = 2131230971;
    public static final int guide_squ_num_text_size = 2131230972;
    public static final int guide_step_text_size = 2131230973;
    public static final int head_title_text_size = 2131231110;
    public static final int icon_ad_margin_left = 2131231722;
    public static final int icon_ad_margin_top = 2131231723;
    public static final int ime_search_buzz_item_height = 2131231727;
    public static final int ime_search_buzz_item_margin_bottom_normal = 2131231728;
    public static final int ime_search_buzz_item_padding = 2131231729;
    public static final int ime_search_more_width = 2131231730;
    public static final int inner_result_ad_btn_margin_bottom = 2131231731;
    public static final int inner_result_ad_btn_margin_top = 2131230795;
    public static final int inner_result_back_arrow_margin_top = 2131231732;
    public static final int inner_result_title_margin = 2131231733;
    public static final int inner_result_title_margin_left = 2131231734;
    public static final int inner_result_title_margin_right = 2131231735;
    public static final int inner_result_title_margin_top = 2131231736;
    /**
     * interstitial_action_height_normal is 2131231737 and interstitial_close_size is 2131231754.
     * None of the sixteen values between them appears in this class.
     */
    public static final int interstitial_action_height_normal = 2131231737;
    public static final int interstitial_close_size = 2131231754;
    public static final int interstitial_screen_land_btn_max_width = 2131231755;
    public static final int interstitial_screen_land_btn_padding = 2131231756;
    public static final int interstitial_screen_land_close_margin = 2131231757;
    public static final int interstitial_screen_land_content_height = 2131231758;
    public static final int interstitial_screen_land_content_padding = 2131231759;
    public static final int interstitial_screen_land_icon_margin = 2131231760;
    public static final int interstitial_screen_land_icon_size = 2131231761;
    public static final int interstitial_screen_port_content_height = 2131231762;
    public static final int interstitial_screen_port_icon_margin = 2131231763;
    public static final int interstitial_screen_port_icon_size = 2131231764;
    public static final int interstitial_text_size_btn = 2131231765;
    public static final int interstitial_text_size_desc = 2131231766;
    public static final int interstitial_text_size_title = 2131231767;
    public static final int intro_content_margin_top = 2131230974;
    public static final int intro_title_margin_top = 2131230975;
    public static final int item_emoji_page_text_size = 2131231008;
    public static final int item_kaomoji_page_text_size = 2131231009;
    /**
     * The item_touch_helper fields are ids as well. Using 2131231768 directly as a per-frame drag
     * limit, or 2131231770 as a velocity, would give figures near two billion. The real limits
     * come only from resolving the ids.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131231768;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131231769;
    public static final int item_touch_helper_swipe_escape_velocity = 2131231770;
    public static final int kb_rec_floatview_maxwidth = 2131231113;
    public static final int kb_recdl_button_marginleft = 2131231203;
    public static final int kb_recdl_comment_witdh = 2131230796;
    public static final int kb_recdl_commonkey_witdh = 2131230797;
    public static final int kb_recdl_key_firstrow_margin = 2131231204;
    public static final int kb_recdl_key_secondrow_margin = 2131231205;
    public static final int kb_recdl_key_thirdrow_margin = 2131231206;
    public static final int kb_search_viewedit_height = 2131231771;
    public static final int kb_search_viewedit_margintop = 2131231772;
    public static final int key_preview_margin_top = 2131231773;
    public static final int key_preview_offset_x = 2131231774;
    /**
     * key_preview_ratio_with_height and key_preview_ratio_with_width hold the int ids 2131231775
     * and 2131231776. Any fractional value read through them comes from the resource lookup.
     * Integer arithmetic on the ids themselves produces no ratio.
     */
    public static final int key_preview_ratio_with_height = 2131231775;
    public static final int key_preview_ratio_with_width = 2131231776;
    public static final int ksw_md_thumb_ripple_size = 2131231010;
    public static final int ksw_md_thumb_shadow_inset = 2131231011;
    public static final int ksw_md_thumb_shadow_inset_bottom = 2131231012;
    public static final int ksw_md_thumb_shadow_inset_top = 2131231013;
    public static final int ksw_md_thumb_solid_inset = 2131231014;
    public static final int landing_page_complete_margin_top = 2131231777;
    public static final int list_fading_edge = 2131231780;
    public static final int lp_app_run_back_one_content_margin_top = 2131231798;
    public static final int lp_app_run_back_one_icon_height = 2131231114;
    public static final int lp_app_run_back_one_icon_margin_left = 2131231115;
    public static final int lp_app_run_back_one_icon_margin_right = 2131231799;
    public static final int lp_backview_icon_margin_bottom = 2131231118;
    public static final int lp_backview_icon_margin_top = 2131231119;
    public static final int lp_buttom_panel_apps_margin_left_right = 2131231123;
    public static final int lp_buttom_panel_instruction_content_margin_left_right = 2131230722;
    public static final int lp_buttom_panel_instruction_content_padding_top_bottom = 2131231124;
    public static final int lp_guide_container_height = 2131230845;
    public static final int lp_one_app_name_size = 2131231801;
    public static final int lp_one_app_refresh_tips_size = 2131230723;
    public static final int lp_one_app_tips_size = 2131231805;
    public static final int lp_top_panel_img_bg_width_warn = 2131230846;
    public static final int lp_top_panel_img_height_warn = 2131230956;
    public static final int lp_top_panel_img_margin_top_warn = 2131230847;
    public static final int lp_top_panel_txt_margin_bottom_warn = 2131230848;
    public static final int lp_top_panel_txt_margin_top_warn = 2131230849;
    public static final int lp_top_panel_txt_warn_size = 2131230957;
    public static final int main_margin_bottom = 2131231163;
    /**
     * more_keys_ratio_with_height and more_keys_ratio_with_width hold 2131230920 and 2131230921.
     * These are unrelated to the out_key_preview and key_preview ratio fields elsewhere in the
     * list.
     */
    public static final int more_keys_ratio_with_height = 2131230920;
    public static final int more_keys_ratio_with_width = 2131230921;
    public static final int new_result_ad_btn_height = 2131230862;
    public static final int new_result_ad_btn_size = 2131230863;
    public static final int new_result_ad_card_margin_edge = 2131231812;
    public static final int new_result_ad_desc_margin_top = 2131230864;
    public static final int new_result_ad_desc_size = 2131230865;
    public static final int new_result_ad_icon = 2131230866;
    public static final int new_result_ad_icon_margin_top = 2131230867;
    public static final int new_result_ad_image = 2131230868;
    public static final int new_result_ad_padding_bottom = 2131230869;
    public static final int new_result_ad_title_size = 2131230870;
    public static final int new_result_admob_desc_line_spacing_extra = 2131230947;
    public static final int new_result_adunlock_btn_margin_edge = 2131231813;
    public static final int new_result_adunlock_btn_margin_top = 2131230958;
    public static final int new_result_adunlock_common_margin_top = 2131231814;
    public static final int new_result_adunlock_image_height = 2131230871;
    public static final int new_result_adunlock_padding_bottom = 2131231815;
    public static final int new_result_adunlock_scene_margin_top = 2131231816;
    public static final int new_result_adunlock_switch_margin_top = 2131231817;
    public static final int new_result_adunlock_title_padding_top = 2131231818;
    public static final int new_result_adunlockcontent_margin_top = 2131231819;
    public static final int new_result_commoncontent_margin_top = 2131231820;
    public static final int new_result_ducaller_btn_margin_edge = 2131230872;
    public static final int new_result_ducaller_btn_margin_top = 2131230873;
    public static final int new_result_ducaller_image_height = 2131230874;
    public static final int new_result_ducaller_padding_bottom = 2131231821;
    public static final int new_result_head_padding_bottom = 2131231822;
    public static final int new_result_headcontent_margin = 2131230875;
    public static final int new_result_headcontent_margin_top = 2131230876;
    public static final int new_result_keyboard_guide_height = 2131230877;
    public static final int new_result_white_block_height = 2131230878;
    public static final int notification_btn_height = 2131231827;
    public static final int notification_button_margin_left = 2131231828;
    public static final int notification_button_margin_right = 2131231829;
    public static final int notification_button_padding_start = 2131231830;
    public static final int notification_button_padding_top = 2131231831;
    public static final int notification_button_textsize = 2131231832;
    public static final int notification_icon_height = 2131231834;
    public static final int notification_icon_margin_end = 2131231835;
    public static final int notification_icon_margin_start = 2131231836;
    public static final int notification_icon_width = 2131231837;
    public static final int notification_min_height = 2131231840;
    /**
     * onedip holds 2131231015. Using the field itself as a multiplier instead of the resolved
     * dimension overflows int at any factor of 2 or more, because 2 × 2131231015 = 4262462030,
     * which exceeds 2147483647.
     */
    public static final int onedip = 2131231015;
    public static final int out_key_preview_ratio_with_height = 2131231842;
    public static final int out_key_preview_ratio_with_width = 2131231843;
    public static final int predict_aa_sticker_height = 2131231865;
    public static final int predict_aa_width = 2131231866;
    public static final int predict_emoji_max_width = 2131231867;
    public static final int predict_emoji_txt_size = 2131231868;
    public static final int predict_long_emoji_height = 2131231869;
    public static final int predict_popup_padding = 2131231870;
    public static final int predict_sticker_divider = 2131231871;
    public static final int predict_sticker_max_width = 2131231872;
    public static final int pref_min_height = 2131231016;
    /**
     * pull_to_refresh_text and pull_to_refresh_text_line_extra are consecutive (2131230885,
     * 2131230886). pull_to_refresh_text_size and pull_to_refresh_text_top jump to 2131231177 and
     * 2131231178, so even a four-field group splits into two ranges.
     */
    public static final int pull_to_refresh_text = 2131230885;
    public static final int pull_to_refresh_text_line_extra = 2131230886;
    public static final int pull_to_refresh_text_size = 2131231177;
    public static final int pull_to_refresh_text_top = 2131231178;
    public static final int ranking_banner_height = 2131231874;
    public static final int ranking_num_heigh = 2131231017;
    public static final int ranking_num_width = 2131231018;
    public static final int ranking_tab_height = 2131231875;
    public static final int ranking_total_height = 2131231876;
    public static final int recommend_icon_margin_right = 2131231892;
    public static final int result_card_btn_height = 2131231894;
    public static final int result_card_btn_margintop = 2131231895;
    public static final int result_card_btn_radius = 2131231896;
    public static final int result_card_btn_textsize = 2131231897;
    public static final int result_card_item_margin_bottom = 2131231898;
    public static final int result_card_list_padding_bottom = 2131231899;
    public static final int round_button_left_right = 2131231181;
    public static final int round_rect_degree = 2131231221;
    public static final int runapp_iconshow_padding = 2131230948;
    public static final int runapp_iconshow_size = 2131230949;
    public static final int scenery_card_title_padding_top = 2131231900;
    public static final int search_arrow_height = 2131231906;
    public static final int search_engines_dialog_margin_top = 2131231907;
    public static final int search_item_height = 2131231908;
    public static final int search_layout_margin_lr = 2131231909;
    public static final int search_scene_ad_height = 2131231019;
    public static final int search_triangle_height = 2131230887;
    public static final int search_view_height = 2131231910;
    public static final int setting_language_header_size = 2131231911;
    public static final int setting_title = 2131231912;
    public static final int share_icon_item_padding = 2131230976;
    public static final int shine_line_width = 2131231223;
    public static final int single_sticker_size = 2131231936;
    public static final int skin_candidate_text_size = 2131231937;
    /**
     * The twelve skin_guide fields hold 2131230977 to 2131230988 in name order.
     * skin_guide_top_view_margin_top is the last of them, and small_card_right_width follows at
     * 2131231940.
     */
    public static final int skin_guide_banner_title_margin_bottom = 2131230977;
    public static final int skin_guide_banner_title_margin_right = 2131230978;
    public static final int skin_guide_banner_title_text_size = 2131230979;
    public static final int skin_guide_custom_new_height = 2131230980;
    public static final int skin_guide_custom_new_margin_top = 2131230981;
    public static final int skin_guide_custom_new_text_size = 2131230982;
    public static final int skin_guide_cut_line_margin_top = 2131230983;
    public static final int skin_guide_layout_margin_left = 2131230984;
    public static final int skin_guide_layout_margin_right = 2131230985;
    public static final int skin_guide_recommended_theme_height = 2131230986;
    public static final int skin_guide_recommended_theme_text_size = 2131230987;
    public static final int skin_guide_top_view_margin_top = 2131230988;
    public static final int small_card_right_width = 2131231940;
    public static final int sug_view_item_height = 2131231946;
    public static final int sug_view_margin = 2131231020;
    public static final int suggestion_text_padding = 2131231021;
    public static final int suggestion_text_size = 2131231022;
    public static final int swipe_buzz_card_margin_left = 2131231976;
    public static final int swipe_buzz_card_margin_right = 2131231977;
    public static final int swipe_buzz_card_margin_top = 2131231978;
    public static final int swipe_buzz_item_margin_right = 2131231981;
    /**
     * switch_height through swith_tv_sz hold 2131231994 to 2131232000.
     * symbol_action_bar_item_width then holds 2131232002, skipping 2131232001.
     * symbol_category_width drops back to 2131231023.
     */
    public static final int switch_height = 2131231994;
    public static final int switch_iv_right = 2131231995;
    public static final int switch_left = 2131231996;
    public static final int switch_second_title_margin_top = 2131231997;
    public static final int switch_second_title_text_size = 2131231998;
    public static final int switch_title_margin_top = 2131231999;
    public static final int swith_tv_sz = 2131232000;
    public static final int symbol_action_bar_item_width = 2131232002;
    public static final int symbol_category_width = 2131231023;
    public static final int symbol_row_height_kaomoj = 2131231024;
    public static final int temperature_drop_length = 2131231183;
    public static final int temperature_overheated_text_size = 2131230890;
    public static final int temperature_text1_size = 2131231184;
    public static final int temperature_text_drop_degree_size = 2131231185;
    public static final int temperature_text_drop_degree_top = 2131230959;
    public static final int temperature_text_drop_size = 2131231186;
    public static final int temperature_text_drop_top = 2131230960;
    public static final int temperature_text_size = 2131231187;
    /**
     * The title fields scatter widely: title_bar_height is 2131231188, title_left 2131231190,
     * title_top 2131230891 and title_width 2131232005. Only their names tie them together.
     */
    public static final int title_bar_height = 2131231188;
    public static final int title_left = 2131231190;
    public static final int title_top = 2131230891;
    public static final int title_width = 2131232005;
    /**
     * voice_input_wave_max_size holds 2131232041 and voice_input_wave_min_size holds 2131232042.
     * The order of ids says nothing about the order of the sizes they resolve to, so compare
     * resolved dimensions, never the ids.
     */
    public static final int voice_input_wave_max_size = 2131232041;
    public static final int voice_input_wave_min_size = 2131232042;
    /**
     * The last 21 fields, from yahoo_ad_card_difference to yahoo_search_dialog_width, hold the
     * consecutive values 2131232044 to 2131232064. They close the class with its largest id.
     */
    public static final int yahoo_ad_card_difference = 2131232044;
    public static final int yahoo_ad_card_image_margin = 2131232045;
    public static final int yahoo_ad_card_margin = 2131232046;
    public static final int yahoo_history_popupwindow_height = 2131232047;
    public static final int yahoo_history_text_offset = 2131232048;
    public static final int yahoo_history_width_offset = 2131232049;
    public static final int yahoo_popupwindow_height = 2131232050;
    public static final int yahoo_popupwindow_margin_left = 2131232051;
    public static final int yahoo_popupwindow_margin_top = 2131232052;
    public static final int yahoo_search_bar_padding = 2131232053;
    public static final int yahoo_search_buzz_icon_size = 2131232054;
    public static final int yahoo_search_buzz_item_height = 2131232055;
    public static final int yahoo_search_buzz_item_margin_bottom = 2131232056;
    public static final int yahoo_search_buzz_item_margin_bottom_normal = 2131232057;
    public static final int yahoo_search_buzz_item_margin_right = 2131232058;
    public static final int yahoo_search_buzz_item_padding = 2131232059;
    public static final int yahoo_search_buzz_item_result_margin_right = 2131232060;
    public static final int yahoo_search_buzz_item_result_padding = 2131232061;
    public static final int yahoo_search_buzz_item_text_size = 2131232062;
    public static final int yahoo_search_dialog_margin = 2131232063;
    public static final int yahoo_search_dialog_width = 2131232064;
}
