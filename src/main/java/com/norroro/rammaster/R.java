package com.norroro.rammaster;

public final class R {
    public static final class anim {
        public static final int abc_fade_in = 2131034112;
        public static final int abc_fade_out = 2131034113;
        public static final int abc_grow_fade_in_from_bottom = 2131034114;
        public static final int abc_popup_enter = 2131034115;
        public static final int abc_popup_exit = 2131034116;
        public static final int abc_shrink_fade_out_from_bottom = 2131034117;
        public static final int abc_slide_in_bottom = 2131034118;
        public static final int abc_slide_in_top = 2131034119;
        public static final int abc_slide_out_bottom = 2131034120;
        public static final int abc_slide_out_top = 2131034121;
        public static final int access_finish_slide_arrow_fade_in = 2131034122;
        public static final int ad_content_in_bottom_anim = 2131034123;
        public static final int alpha_fade_out = 2131034124;
        public static final int appicon_in_anim = 2131034125;
        public static final int appicon_layout_anim = 2131034126;
        public static final int appicon_out_anim = 2131034127;
        public static final int cpu_bg_alpha_in = 2131034128;
        public static final int cpu_bg_alpha_out = 2131034129;
        public static final int cpu_cool_filp_in = 2131034130;
        public static final int cpu_cool_filp_out = 2131034131;
        public static final int cycler = 2131034132;
        public static final int diagnostic_card_item_anim = 2131034133;
        public static final int dialog_zoom_in = 2131034134;
        public static final int dialog_zoom_out = 2131034135;
        public static final int fade_in = 2131034136;
        public static final int fade_out = 2131034137;
        public static final int fg_alpha_in = 2131034138;
        public static final int fg_alpha_out = 2131034139;
        public static final int inner_result_page_head_icon_in = 2131034140;
        public static final int intelligence_dialog_enter_anim = 2131034141;
        public static final int key_preview_dismiss_lxx = 2131034142;
        public static final int key_preview_show_up_lxx = 2131034143;
        public static final int lp_appicon_out_anim = 2131034144;
        public static final int lp_progress_rotate_cicle = 2131034145;
        public static final int lp_slide_left_fade_out = 2131034146;
        public static final int lp_top_panel_circle = 2131034147;
        public static final int lp_top_panel_circle_anim = 2131034148;
        public static final int new_result_page_ad_in = 2131034149;
        public static final int new_result_page_head_icon_bg = 2131034150;
        public static final int new_result_page_head_icon_in = 2131034151;
        public static final int new_result_page_head_text_in = 2131034152;
        public static final int new_result_page_left_out = 2131034153;
        public static final int new_result_page_right_in = 2131034154;
        public static final int progress_rotate_cicle = 2131034155;
        public static final int quickaction2_disappear = 2131034156;
        public static final int quickaction2_grow_from_bottom = 2131034157;
        public static final int quickaction2_grow_from_bottomleft_to_topright = 2131034158;
        public static final int quickaction2_grow_from_bottomright_to_topleft = 2131034159;
        public static final int quickaction2_grow_from_top = 2131034160;
        public static final int quickaction2_grow_from_topleft_to_bottomright = 2131034161;
        public static final int quickaction2_grow_from_topright_to_bottomleft = 2131034162;
        public static final int quickaction2_pump_bottom = 2131034163;
        public static final int quickaction2_pump_top = 2131034164;
        public static final int quickaction2_shrink_from_bottom = 2131034165;
        public static final int quickaction2_shrink_from_bottomleft_to_topright = 2131034166;
        public static final int quickaction2_shrink_from_bottomright_to_topleft = 2131034167;
        public static final int quickaction2_shrink_from_top = 2131034168;
        public static final int quickaction2_shrink_from_topleft_to_bottomright = 2131034169;
        public static final int quickaction2_shrink_from_topright_to_bottomleft = 2131034170;
        public static final int rate_dialog_hand_trans_alpha_anim = 2131034171;
        public static final int rate_dialog_hand_trans_alpha_anim_ar = 2131034172;
        public static final int rate_dialog_tirgger_out_alpha = 2131034173;
        public static final int rate_dialog_trigger_handle_alpha_animation = 2131034174;
        public static final int rate_dialog_trigger_handle_shake = 2131034175;
        public static final int rate_dialog_trigger_onestar_scale = 2131034176;
        public static final int skin_picker_loading = 2131034177;
        public static final int slide_form_bottom = 2131034178;
        public static final int slide_from_bottom_out = 2131034179;
        public static final int slide_left_fade_out = 2131034180;
        public static final int slide_out_up = 2131034181;
        public static final int speed_color_bar_show = 2131034182;
    }

    public static final class array {
        public static final int aa_categories = 2131623936;
        public static final int auto_correction_threshold_mode_indexes = 2131623937;
        public static final int auto_correction_threshold_modes = 2131623938;
        public static final int auto_correction_threshold_values = 2131623939;
        public static final int dictionary = 2131623940;
        public static final int dictionary_digest = 2131623941;
        public static final int dictionary_md5 = 2131623942;
        public static final int important_notice_contents_array = 2131623943;
        public static final int important_notice_title_array = 2131623944;
        public static final int key_preview_popup_dismiss_delay_indexes = 2131623945;
        public static final int key_preview_popup_dismiss_delay_modes = 2131623946;
        public static final int languageCountryList = 2131623947;
        public static final int languageNameList = 2131623948;
        public static final int locale_and_extra_value_to_keyboard_layout_set_map = 2131623949;
        public static final int locale_to_display_name_map = 2131623950;
        public static final int locale_to_keyboard_layout_set_map = 2131623951;
        public static final int normal_emoji_categories = 2131623952;
        public static final int normal_emoji_categories_title = 2131623953;
        public static final int normal_emoji_categories_type = 2131623954;
        public static final int own_dictionary = 2131623955;
        public static final int predefined_layout_display_names = 2131623956;
        public static final int predefined_layouts = 2131623957;
        public static final int predefined_subtypes = 2131623958;
        public static final int process_white_list = 2131623959;
        public static final int recommend_applist_foremoji = 2131623960;
        public static final int recommend_applist_forfunction = 2131623961;
        public static final int subtype_locale_exception_keys = 2131623962;
        public static final int system_white_list = 2131623963;
        public static final int text_decorator_add_to_dictionary_indicator_path = 2131623964;
        public static final int touch_position_correction_data_default = 2131623965;
        public static final int touch_position_correction_data_holo = 2131623966;
        public static final int whiteapp_list = 2131623967;
        public static final int whitelist_globl = 2131623968;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131296260;
        public static final int abc_action_bar_embed_tabs_pre_jb = 2131296257;
        public static final int abc_action_bar_expanded_action_views_exclusive = 2131296264;
        public static final int abc_config_actionMenuItemAllCaps = 2131296265;
        public static final int abc_config_allowActionMenuItemTextWithIcon = 2131296258;
        public static final int abc_config_closeDialogWhenTouchOutside = 2131296266;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131296267;
        public static final int allow_over_metered = 2131296268;
        public static final int allow_over_roaming = 2131296269;
        public static final int config_block_potentially_offensive = 2131296270;
        public static final int config_default_key_preview_popup = 2131296271;
        public static final int config_default_next_word_prediction = 2131296272;
        public static final int config_default_notification_enabled = 2131296273;
        public static final int config_default_number_row_enabled = 2131296274;
        public static final int config_default_phrase_gesture_enabled = 2131296275;
        public static final int config_default_sound_enabled = 2131296276;
        public static final int config_default_symbol_hint_enabled = 2131296277;
        public static final int config_default_vibration_enabled = 2131296278;
        public static final int config_enable_show_key_preview_popup_option = 2131296261;
        public static final int config_gesture_input_enabled_by_build_config = 2131296279;
        public static final int config_key_selection_by_dragging_finger = 2131296262;
        public static final int config_show_more_keys_keyboard_at_touched_point = 2131296263;
        public static final int config_use_fullscreen_mode = 2131296259;
        public static final int current_language_has_spaces = 2131296280;
        public static final int default_circle_indicator_centered = 2131296281;
        public static final int default_circle_indicator_snap = 2131296282;
        public static final int dict_downloads_visible_in_download_UI = 2131296283;
        public static final int display_notification_for_auto_update = 2131296284;
        public static final int display_notification_for_user_requested_update = 2131296285;
        public static final int im_is_default = 2131296256;
        public static final int metadata_downloads_visible_in_download_UI = 2131296286;
    }

    public static final class fraction {
        public static final int config_emoji_keyboard_key_letter_size = 2131492864;
        public static final int config_emoji_keyboard_key_width = 2131492865;
        public static final int config_emoji_keyboard_row_height = 2131492866;
        public static final int config_gesture_detect_fast_move_speed_threshold = 2131492893;
        public static final int config_gesture_dynamic_distance_threshold_from = 2131492894;
        public static final int config_gesture_dynamic_distance_threshold_to = 2131492895;
        public static final int config_gesture_recognition_speed_threshold = 2131492896;
        public static final int config_gesture_sampling_minimum_distance = 2131492897;
        public static final int config_key_hint_label_ratio_holo = 2131492867;
        public static final int config_key_hint_label_ratio_lxx = 2131492868;
        public static final int config_key_hint_letter_ratio_holo = 2131492869;
        public static final int config_key_hint_letter_ratio_lxx = 2131492898;
        public static final int config_key_horizontal_gap_5rows = 2131492899;
        public static final int config_key_label_ratio_holo = 2131492870;
        public static final int config_key_label_ratio_lxx = 2131492871;
        public static final int config_key_large_letter_ratio_holo = 2131492872;
        public static final int config_key_large_letter_ratio_lxx = 2131492873;
        public static final int config_key_letter_ratio_5row = 2131492874;
        public static final int config_key_letter_ratio_lxx = 2131492875;
        public static final int config_key_preview_dismiss_end_scale = 2131492900;
        public static final int config_key_preview_show_up_start_scale = 2131492901;
        public static final int config_key_preview_text_ratio = 2131492876;
        public static final int config_key_shifted_letter_hint_ratio_5row = 2131492877;
        public static final int config_key_shifted_letter_hint_ratio_holo = 2131492878;
        public static final int config_key_shifted_letter_hint_ratio_lxx = 2131492879;
        public static final int config_key_upper_letter_ratio_lxx = 2131492880;
        public static final int config_key_vertical_gap_5row = 2131492902;
        public static final int config_key_vertical_gap_5rows = 2131492903;
        public static final int config_keyboard_padding_left_5rows = 2131492904;
        public static final int config_keyboard_padding_right_5rows = 2131492905;
        public static final int config_language_on_spacebar_text_ratio = 2131492906;
        public static final int config_min_more_suggestions_width = 2131492881;
        public static final int config_simeji_key_horizontal_gap = 2131492882;
        public static final int config_simeji_key_horizontal_gap_5rows = 2131492883;
        public static final int config_simeji_key_vertical_gap = 2131492884;
        public static final int config_simeji_key_vertical_gap_5rows = 2131492885;
        public static final int config_simeji_key_vertical_gap_with_number = 2131492907;
        public static final int config_simeji_keyboard_padding_bottom = 2131492886;
        public static final int config_simeji_keyboard_padding_left = 2131492887;
        public static final int config_simeji_keyboard_padding_left_5rows = 2131492888;
        public static final int config_simeji_keyboard_padding_right = 2131492889;
        public static final int config_simeji_keyboard_padding_right_5rows = 2131492890;
        public static final int config_simeji_keyboard_padding_top = 2131492891;
        public static final int config_simeji_keyboard_qwerty_rows_weight = 2131492908;
        public static final int config_simeji_keyboard_row_height = 2131492909;
        public static final int config_simeji_number_key_vertical_gap = 2131492892;
        public static final int config_simeji_number_key_width = 2131492910;
    }

    public static final class integer {
        public static final int aa_item_num = 2131558400;
        public static final int abc_config_activityDefaultDur = 2131558407;
        public static final int abc_config_activityShortDur = 2131558408;
        public static final int abc_max_action_buttons = 2131558404;
        public static final int cancel_button_image_alpha = 2131558409;
        public static final int config_default_longpress_key_timeout = 2131558410;
        public static final int config_default_sound = 2131558411;
        public static final int config_default_vibration = 2131558412;
        public static final int config_delay_in_milliseconds_to_update_old_suggestions = 2131558413;
        public static final int config_delay_in_milliseconds_to_update_shift_state = 2131558414;
        public static final int config_delay_in_milliseconds_to_update_suggestions = 2131558415;
        public static final int config_double_space_period_timeout = 2131558416;
        public static final int config_emoji_keyboard_max_page_key_count = 2131558401;
        public static final int config_gesture_dynamic_threshold_decay_duration = 2131558417;
        public static final int config_gesture_dynamic_time_threshold_from = 2131558418;
        public static final int config_gesture_dynamic_time_threshold_to = 2131558419;
        public static final int config_gesture_floating_preview_text_linger_timeout = 2131558420;
        public static final int config_gesture_recognition_minimum_time = 2131558421;
        public static final int config_gesture_recognition_update_time = 2131558422;
        public static final int config_gesture_static_time_threshold_after_fast_typing = 2131558423;
        public static final int config_gesture_trail_body_ratio = 2131558424;
        public static final int config_gesture_trail_fadeout_duration = 2131558425;
        public static final int config_gesture_trail_fadeout_start_delay = 2131558426;
        public static final int config_gesture_trail_max_interpolation_angular_threshold = 2131558427;
        public static final int config_gesture_trail_max_interpolation_segments = 2131558428;
        public static final int config_gesture_trail_shadow_ratio = 2131558429;
        public static final int config_gesture_trail_update_interval = 2131558430;
        public static final int config_ignore_alt_code_key_timeout = 2131558431;
        public static final int config_important_notice_version = 2131558432;
        public static final int config_key_preview_dismiss_duration = 2131558433;
        public static final int config_key_preview_linger_timeout = 2131558434;
        public static final int config_key_preview_show_up_duration = 2131558435;
        public static final int config_key_repeat_interval = 2131558436;
        public static final int config_key_repeat_start_timeout = 2131558437;
        public static final int config_keyboard_grid_height = 2131558438;
        public static final int config_keyboard_grid_width = 2131558439;
        public static final int config_language_on_spacebar_final_alpha = 2131558440;
        public static final int config_longpress_shift_lock_timeout = 2131558441;
        public static final int config_longpress_timeout_step = 2131558442;
        public static final int config_max_longpress_timeout = 2131558443;
        public static final int config_max_more_keys_column = 2131558444;
        public static final int config_max_more_suggestions_row = 2131558402;
        public static final int config_max_sound = 2131558445;
        public static final int config_max_vibration = 2131558446;
        public static final int config_min_longpress_timeout = 2131558447;
        public static final int config_min_sound = 2131558448;
        public static final int config_min_vibration = 2131558449;
        public static final int config_screen_metrics = 2131558406;
        public static final int config_sliding_key_input_preview_body_ratio = 2131558450;
        public static final int config_sliding_key_input_preview_shadow_ratio = 2131558451;
        public static final int config_sound_step = 2131558452;
        public static final int config_suppress_key_preview_after_batch_input_duration = 2131558453;
        public static final int config_touch_noise_threshold_time = 2131558454;
        public static final int config_vibration_step = 2131558455;
        public static final int default_circle_indicator_orientation = 2131558405;
        public static final int google_play_services_version = 2131558456;
        public static final int kaomoji_item_num = 2131558403;
        public static final int sentence_separator = 2131558457;
        public static final int status_bar_notification_info_maxnum = 2131558458;
        public static final int text_decorator_add_to_dictionary_indicator_path_size = 2131558459;
        public static final int text_decorator_hit_area_margin_in_dp = 2131558460;
    }

    /**
     * Each constant is a layout resource ID in the form 0xPPTTEEEE: package byte 0x7f, then type byte
     * 0x04, which every layout in this class shares, then a 16-bit entry index. A value must match the
     * entry at that index in the packaged resource table. If it does not, inflating by this constant
     * (setContentView, LayoutInflater.inflate) loads a different layout or throws
     * Resources.NotFoundException. The fields are static final ints set from literals, so they are
     * compile-time constants. Java copies the number into every class that reads them, which means a
     * changed value here reaches those classes only after they are rebuilt. Because they are
     * constants, they can also serve as switch case labels.
     */
    public static final class layout {
        /**
         * Entry indexes start at zero and rise by one per line with no gaps. So 0x7f040000 is entry 0,
         * and the last constant, 0x7f04018f, is entry 0x18f = 399, giving 400 layouts in all. No two
         * constants share a value. A duplicate would make two names inflate the same layout.
         */
        public static final int abc_action_bar_title_item = 0x7f040000;
        public static final int abc_action_bar_up_container = 0x7f040001;
        public static final int abc_action_bar_view_list_nav_layout = 0x7f040002;
        public static final int abc_action_menu_item_layout = 0x7f040003;
        public static final int abc_action_menu_layout = 0x7f040004;
        public static final int abc_action_mode_bar = 0x7f040005;
        public static final int abc_action_mode_close_item_material = 0x7f040006;
        public static final int abc_activity_chooser_view = 0x7f040007;
        public static final int abc_activity_chooser_view_list_item = 0x7f040008;
        public static final int abc_alert_dialog_material = 0x7f040009;
        public static final int abc_dialog_title_material = 0x7f04000a;
        public static final int abc_expanded_menu_layout = 0x7f04000b;
        public static final int abc_list_menu_item_checkbox = 0x7f04000c;
        public static final int abc_list_menu_item_icon = 0x7f04000d;
        public static final int abc_list_menu_item_layout = 0x7f04000e;
        public static final int abc_list_menu_item_radio = 0x7f04000f;
        public static final int abc_popup_menu_item_layout = 0x7f040010;
        public static final int abc_screen_content_include = 0x7f040011;
        public static final int abc_screen_simple = 0x7f040012;
        public static final int abc_screen_simple_overlay_action_mode = 0x7f040013;
        public static final int abc_screen_toolbar = 0x7f040014;
        public static final int abc_search_dropdown_item_icons_2line = 0x7f040015;
        public static final int abc_search_view = 0x7f040016;
        public static final int abc_select_dialog_material = 0x7f040017;
        public static final int abc_simple_dropdown_hint = 0x7f040018;
        /**
         * The index here is 0x19 = 25, matching the 25 constants above it (entries 0 to 24). Any gap or
         * repeat in the sequence would break that one-to-one count.
         */
        public static final int acc_anim_view = 0x7f040019;
        public static final int activity_about = 0x7f04001a;
        public static final int activity_base_call_card = 0x7f04001b;
        public static final int activity_cpu_cool = 0x7f04001c;
        public static final int activity_cpu_cool_result = 0x7f04001d;
        public static final int activity_device_info = 0x7f04001e;
        public static final int activity_faq = 0x7f04001f;
        public static final int activity_grid_recommed = 0x7f040020;
        public static final int activity_guide_for_user = 0x7f040021;
        public static final int activity_ignore_list = 0x7f040022;
        public static final int activity_invokeime = 0x7f040023;
        public static final int activity_language_setting = 0x7f040024;
        public static final int activity_main = 0x7f040025;
        public static final int activity_result = 0x7f040026;
        public static final int activity_setting = 0x7f040027;
        public static final int activity_setting_more = 0x7f040028;
        public static final int activity_test = 0x7f040029;
        public static final int activity_trash_clean_result = 0x7f04002a;
        public static final int ad_big_view = 0x7f04002b;
        public static final int ad_exit_activity = 0x7f04002c;
        public static final int ad_exit_card_layout = 0x7f04002d;
        public static final int ad_fullscreen_card_layout = 0x7f04002e;
        public static final int ad_interstitial_card_layout = 0x7f04002f;
        public static final int ad_notification = 0x7f040030;
        public static final int ad_notification_activity = 0x7f040031;
        public static final int ad_notification_big_image = 0x7f040032;
        public static final int ad_notification_card_layout = 0x7f040033;
        public static final int ad_popup_card_layout = 0x7f040034;
        public static final int ad_small_view = 0x7f040035;
        public static final int ad_splash_fullscreen_card_layout = 0x7f040036;
        public static final int ad_trigger_activity = 0x7f040037;
        public static final int ad_trigger_ad_card_layout = 0x7f040038;
        public static final int adjust_keyboard_dialog_keyboard = 0x7f040039;
        public static final int amad_content_big_view = 0x7f04003a;
        public static final int amad_content_small_view = 0x7f04003b;
        public static final int amad_install_big_view = 0x7f04003c;
        public static final int amad_install_small_view = 0x7f04003d;
        public static final int call_reminder_dialog_layout = 0x7f04003e;
        public static final int call_setting_layout = 0x7f04003f;
        public static final int caller_setting_activity = 0x7f040040;
        public static final int candidate_emoji_category = 0x7f040041;
        public static final int charge_setting_view = 0x7f040042;
        public static final int checkbox_preference_layout_keyboard = 0x7f040043;
        public static final int com_facebook_activity_layout = 0x7f040044;
        public static final int com_facebook_device_auth_dialog_fragment = 0x7f040045;
        public static final int com_facebook_login_fragment = 0x7f040046;
        public static final int com_facebook_tooltip_bubble = 0x7f040047;
        public static final int common_activity_layout = 0x7f040048;
        public static final int common_titlebar = 0x7f040049;
        /**
         * This entry (0x4a) and ds_completemark_star_layout (0x5f) are separate resources with separate
         * IDs. Changing one layout file leaves the other untouched.
         */
        public static final int completemark_star_layout = 0x7f04004a;
        public static final int cpu_cool_appicon_layout = 0x7f04004b;
        public static final int cpu_cool_normal_layout = 0x7f04004c;
        public static final int custom_checkbox_preference_layout = 0x7f04004d;
        public static final int custom_checkbox_preference_layout_keyboard = 0x7f04004e;
        public static final int dialog_default = 0x7f04004f;
        public static final int dialog_emotion_list = 0x7f040050;
        public static final int dialog_img_default = 0x7f040051;
        public static final int dialog_list = 0x7f040052;
        public static final int download_over_metered = 0x7f040053;
        public static final int ds_ad_admob_content_layout = 0x7f040054;
        public static final int ds_ad_admob_install_layout = 0x7f040055;
        public static final int ds_ad_am_content_new_res = 0x7f040056;
        public static final int ds_ad_am_install_new_res = 0x7f040057;
        public static final int ds_ad_large_card = 0x7f040058;
        public static final int ds_ad_new_result_page = 0x7f040059;
        public static final int ds_ad_process_card_layout = 0x7f04005a;
        public static final int ds_ad_small_card = 0x7f04005b;
        public static final int ds_adunlock_card = 0x7f04005c;
        public static final int ds_appicon_layout = 0x7f04005d;
        public static final int ds_card_header = 0x7f04005e;
        /**
         * This ID is distinct from completemark_star_layout above. Code that inflates one of the two
         * never picks up edits made to the other.
         */
        public static final int ds_completemark_star_layout = 0x7f04005f;
        public static final int ds_cpu_animator_layout = 0x7f040060;
        public static final int ds_cpu_cool_activity = 0x7f040061;
        public static final int ds_dialog_adunlock = 0x7f040062;
        public static final int ds_fragment_inner_single_page = 0x7f040063;
        public static final int ds_fragment_multi_result_page = 0x7f040064;
        public static final int ds_fragment_single_result_page = 0x7f040065;
        public static final int ds_inner_single_page_ad_am_content_layout = 0x7f040066;
        public static final int ds_inner_single_page_ad_am_install_layout = 0x7f040067;
        public static final int ds_inner_single_page_ad_layout = 0x7f040068;
        /**
         * The ds_landing_page_* and ds_langding_page_guide_layout constants (0x69 to 0x6c) are separate
         * from the unprefixed landing_page_* group (0xce to 0xd1). Each group points at its own layout
         * files.
         */
        public static final int ds_landing_page_app_run_back_one = 0x7f040069;
        public static final int ds_landing_page_apps_run_back_view_layout = 0x7f04006a;
        public static final int ds_landing_page_top_container_warn = 0x7f04006b;
        public static final int ds_langding_page_guide_layout = 0x7f04006c;
        public static final int ds_progress_dialog = 0x7f04006d;
        public static final int ds_recommend_card = 0x7f04006e;
        public static final int ds_result_card_layout = 0x7f04006f;
        public static final int ds_result_card_view = 0x7f040070;
        public static final int ds_result_card_view_new = 0x7f040071;
        public static final int ds_scene_adunlock_layout = 0x7f040072;
        public static final int ds_scene_apps_close_layout = 0x7f040073;
        public static final int ds_scene_battery_layout = 0x7f040074;
        public static final int ds_scene_common_layout = 0x7f040075;
        public static final int ds_scene_cpu_cool_layout = 0x7f040076;
        public static final int ds_scene_ducaller_recommand_layout = 0x7f040077;
        public static final int ds_scene_keyboard_guide_layout = 0x7f040078;
        public static final int ds_scene_listview = 0x7f040079;
        public static final int ds_scene_mem_clean_layout = 0x7f04007a;
        public static final int ds_scene_notification_oneline = 0x7f04007b;
        public static final int ds_scene_notification_twoline = 0x7f04007c;
        public static final int ds_scene_problem_fixed_layout = 0x7f04007d;
        public static final int du_search_ad_card_layout = 0x7f04007e;
        public static final int du_search_ad_fragment_layout = 0x7f04007f;
        public static final int du_search_bar_fragment_layout = 0x7f040080;
        public static final int du_search_fragment_activity = 0x7f040081;
        public static final int du_swipe_ad_container_layout = 0x7f040082;
        public static final int du_swipe_column_ad_card = 0x7f040083;
        public static final int ducaller_adcontact_layout = 0x7f040084;
        public static final int ducaller_adhalf_layout = 0x7f040085;
        public static final int ducaller_call_info_layout = 0x7f040086;
        public static final int ducaller_callinfo_full_layout = 0x7f040087;
        public static final int ducaller_callreminder_layout = 0x7f040088;
        public static final int ducaller_floatphoneview = 0x7f040089;
        public static final int ducaller_identify_full_layout = 0x7f04008a;
        public static final int ducaller_identify_layout = 0x7f04008b;
        public static final int ducaller_identify_received_full_layout = 0x7f04008c;
        public static final int ducaller_identify_received_layout = 0x7f04008d;
        public static final int ducaller_onlynumcard_full_layout = 0x7f04008e;
        public static final int ducaller_onlynumcard_layout = 0x7f04008f;
        public static final int ducaller_policy_content_layout = 0x7f040090;
        public static final int ducaller_policy_layout = 0x7f040091;
        public static final int ducaller_remind_layout = 0x7f040092;
        public static final int ducaller_tag_full_layout = 0x7f040093;
        public static final int ducaller_tag_layout = 0x7f040094;
        public static final int ducaller_title_bar = 0x7f040095;
        public static final int duswipe_trigger_mode_dialog_for_sdk = 0x7f040096;
        public static final int dx_common_activity = 0x7f040097;
        public static final int edit_app_dialog = 0x7f040098;
        public static final int emergency_activity = 0x7f040099;
        public static final int emergency_update_dialog = 0x7f04009a;
        public static final int emoji_menu = 0x7f04009b;
        public static final int emoji_menu_item = 0x7f04009c;
        public static final int fan_menu_item_layout = 0x7f04009d;
        public static final int float_search_window_setting_view = 0x7f04009e;
        public static final int fragment_boost_result = 0x7f04009f;
        public static final int fragment_cool_finish = 0x7f0400a0;
        public static final int fragment_enable_guide_a = 0x7f0400a1;
        public static final int fragment_enable_guide_b = 0x7f0400a2;
        public static final int fragment_preferences = 0x7f0400a3;
        public static final int fragment_preferences_icon = 0x7f0400a4;
        public static final int fragment_recommend = 0x7f0400a5;
        public static final int fragment_speed = 0x7f0400a6;
        public static final int full_screen_swipe_layout = 0x7f0400a7;
        public static final int gpguide_ratestar = 0x7f0400a8;
        public static final int grid_fullscreen_card_layout = 0x7f0400a9;
        public static final int grid_pop_activity = 0x7f0400aa;
        public static final int grid_splash_fullscreen_card_layout = 0x7f0400ab;
        public static final int guide_enable_dialog = 0x7f0400ac;
        public static final int guide_view_layout = 0x7f0400ad;
        public static final int ignore_toast = 0x7f0400ae;
        public static final int ime_search_buzz_item = 0x7f0400af;
        public static final int include_action_bar = 0x7f0400b0;
        public static final int include_faq_tips = 0x7f0400b1;
        public static final int include_menu_divider = 0x7f0400b2;
        public static final int include_seekbar_preference = 0x7f0400b3;
        public static final int include_simeji_preference = 0x7f0400b4;
        public static final int input_view = 0x7f0400b5;
        public static final int item_convenient_category = 0x7f0400b6;
        public static final int item_convenient_category_text = 0x7f0400b7;
        public static final int item_emoji_text = 0x7f0400b8;
        public static final int item_faq_question = 0x7f0400b9;
        public static final int item_faq_title = 0x7f0400ba;
        public static final int item_guide_bg = 0x7f0400bb;
        public static final int item_ignore_list = 0x7f0400bc;
        public static final int item_kaomoji_page = 0x7f0400bd;
        public static final int item_language_more = 0x7f0400be;
        public static final int item_menu = 0x7f0400bf;
        public static final int item_setting_menu_normal = 0x7f0400c0;
        public static final int item_setting_menu_temp = 0x7f0400c1;
        public static final int item_sub_candidate = 0x7f0400c2;
        public static final int item_sug_navigation = 0x7f0400c3;
        public static final int item_sug_product = 0x7f0400c4;
        public static final int item_sug_search = 0x7f0400c5;
        public static final int item_sug_tag = 0x7f0400c6;
        public static final int item_sug_website = 0x7f0400c7;
        public static final int kb_activity_setting = 0x7f0400c8;
        public static final int kb_common_activity_layout = 0x7f0400c9;
        public static final int kb_recommend_dialog_layout = 0x7f0400ca;
        public static final int keyboard_rec_notify_big_layout = 0x7f0400cb;
        public static final int keyboard_rec_notify_emoji_layout = 0x7f0400cc;
        public static final int keyboard_rec_notify_layout = 0x7f0400cd;
        /**
         * This group repeats the names of the ds_ group without the prefix, but with different IDs. A
         * lookup by one name never resolves to the other group's layout.
         */
        public static final int landing_page_app_run_back_one = 0x7f0400ce;
        public static final int landing_page_apps_run_back_view_layout = 0x7f0400cf;
        /**
         * Constant names mirror the layout file names character for character, spelling included.
         * Renaming the constant without renaming the file, or the reverse, leaves the name pointing at
         * nothing or at a stale ID.
         */
        public static final int landing_page_top_container_warn = 0x7f0400d0;
        public static final int langding_page_guide_layout = 0x7f0400d1;
        public static final int language_setting_item = 0x7f0400d2;
        public static final int layout_aa_items = 0x7f0400d3;
        public static final int layout_base_activity = 0x7f0400d4;
        public static final int layout_browser_sug = 0x7f0400d5;
        public static final int layout_browser_sug_navigation = 0x7f0400d6;
        public static final int layout_browser_sug_root = 0x7f0400d7;
        public static final int layout_candidate_back = 0x7f0400d8;
        public static final int layout_candidate_controller = 0x7f0400d9;
        public static final int layout_candidate_cursor = 0x7f0400da;
        public static final int layout_candidate_emoji_menu = 0x7f0400db;
        public static final int layout_candidate_mushroom_font = 0x7f0400dc;
        public static final int layout_candidate_mushroom_language = 0x7f0400dd;
        public static final int layout_candidate_mushroom_menu = 0x7f0400de;
        public static final int layout_candidate_mushroom_menu_0 = 0x7f0400df;
        public static final int layout_candidate_suggestion = 0x7f0400e0;
        public static final int layout_convenient_no_recent = 0x7f0400e1;
        public static final int layout_emoji_combination_long_items = 0x7f0400e2;
        public static final int layout_emoji_combination_short_items = 0x7f0400e3;
        public static final int layout_emoji_page_listview = 0x7f0400e4;
        public static final int layout_emotion_sugview = 0x7f0400e5;
        public static final int layout_guide_banner = 0x7f0400e6;
        public static final int layout_hot_area = 0x7f0400e7;
        public static final int layout_main_emoji_bubble = 0x7f0400e8;
        public static final int layout_recycler = 0x7f0400e9;
        public static final int layout_setting_faq_question1 = 0x7f0400ea;
        public static final int layout_setting_faq_question2 = 0x7f0400eb;
        public static final int layout_setting_faq_question_comm = 0x7f0400ec;
        public static final int layout_symbol_view = 0x7f0400ed;
        public static final int list_setting = 0x7f0400ee;
        public static final int lock_screen_back_dialog = 0x7f0400ef;
        public static final int lock_screen_dialog = 0x7f0400f0;
        public static final int lock_screen_digital_time_display = 0x7f0400f1;
        public static final int lock_screen_empty_layout = 0x7f0400f2;
        public static final int lock_screen_fragment_tab_activity = 0x7f0400f3;
        public static final int lock_screen_info_cycle_view_layout = 0x7f0400f4;
        public static final int lock_screen_info_view_area_layout = 0x7f0400f5;
        public static final int lock_screen_layout = 0x7f0400f6;
        public static final int lock_screen_layout_left_time = 0x7f0400f7;
        public static final int lock_screen_retention_dialog = 0x7f0400f8;
        public static final int lock_screen_setting_view = 0x7f0400f9;
        public static final int lock_screen_slide_layout = 0x7f0400fa;
        public static final int long_press_left_guide_layout = 0x7f0400fb;
        public static final int long_press_right_guide_layout = 0x7f0400fc;
        public static final int low_storage_pop_window_guide = 0x7f0400fd;
        public static final int main_emoji_shimmer_layout = 0x7f0400fe;
        public static final int memory_booster_cancel_dialog = 0x7f0400ff;
        public static final int messenger_button_send_blue_large = 0x7f040100;
        public static final int messenger_button_send_blue_round = 0x7f040101;
        public static final int messenger_button_send_blue_small = 0x7f040102;
        public static final int messenger_button_send_white_large = 0x7f040103;
        public static final int messenger_button_send_white_round = 0x7f040104;
        public static final int messenger_button_send_white_small = 0x7f040105;
        public static final int more_keys_keyboard = 0x7f040106;
        public static final int more_tag_form = 0x7f040107;
        public static final int network_one_key_switch_layout = 0x7f040108;
        public static final int notification_content = 0x7f040109;
        public static final int notification_layout = 0x7f04010a;
        public static final int notification_media_action = 0x7f04010b;
        public static final int notification_media_cancel_action = 0x7f04010c;
        public static final int notification_template_big_media = 0x7f04010d;
        public static final int notification_template_big_media_narrow = 0x7f04010e;
        public static final int notification_template_lines = 0x7f04010f;
        public static final int notification_template_media = 0x7f040110;
        public static final int notification_template_part_chronometer = 0x7f040111;
        public static final int notification_template_part_time = 0x7f040112;
        public static final int notification_title_with_content_green_btn = 0x7f040113;
        public static final int notification_title_with_green_btn = 0x7f040114;
        public static final int notification_title_with_green_btn_white_bg = 0x7f040115;
        public static final int number_keyboard = 0x7f040116;
        public static final int outer_grid_gif_controller = 0x7f040117;
        public static final int outer_grid_video_controller = 0x7f040118;
        public static final int pd_banner_layout = 0x7f040119;
        public static final int pd_home_scene_activity = 0x7f04011a;
        public static final int pd_home_scene_item_layout = 0x7f04011b;
        public static final int phone_info_item = 0x7f04011c;
        public static final int pop_window = 0x7f04011d;
        public static final int popup_message_keyboard_image = 0x7f04011e;
        public static final int popup_message_keyboard_text = 0x7f04011f;
        public static final int popup_predict_emoji = 0x7f040120;
        public static final int popup_session_log = 0x7f040121;
        public static final int pref_item_facemoji_list_item = 0x7f040122;
        public static final int pref_item_simeji = 0x7f040123;
        public static final int pref_item_simeji_checkbox = 0x7f040124;
        public static final int pref_item_simeji_icon = 0x7f040125;
        public static final int pref_item_simeji_list_item = 0x7f040126;
        public static final int pref_item_simeji_seekbar = 0x7f040127;
        public static final int preference = 0x7f040128;
        public static final int preference_category = 0x7f040129;
        public static final int preference_divider = 0x7f04012a;
        public static final int preference_gap = 0x7f04012b;
        public static final int progress_dialog = 0x7f04012c;
        public static final int quickaction_item = 0x7f04012d;
        public static final int quickaction_item_with_number = 0x7f04012e;
        public static final int quickaction_popup = 0x7f04012f;
        public static final int rate_dialog = 0x7f040130;
        public static final int rate_recommend_window_layout = 0x7f040131;
        public static final int recommend_floatview_iconview = 0x7f040132;
        public static final int recommend_floatview_noteview = 0x7f040133;
        public static final int refluxdialogactivity_layout = 0x7f040134;
        public static final int refluxdialogfragment_layout = 0x7f040135;
        public static final int refluxnotification_layout = 0x7f040136;
        public static final int result_card_cooler = 0x7f040137;
        public static final int result_card_cpu_info = 0x7f040138;
        public static final int result_card_screen_info = 0x7f040139;
        public static final int result_card_sensors_info = 0x7f04013a;
        public static final int result_card_state_info_item = 0x7f04013b;
        public static final int result_card_status_info = 0x7f04013c;
        public static final int result_card_storage_info = 0x7f04013d;
        public static final int result_card_system_info = 0x7f04013e;
        public static final int result_page_fg_header = 0x7f04013f;
        public static final int result_page_fg_main = 0x7f040140;
        public static final int result_page_innerresult_fg = 0x7f040141;
        public static final int reward_cta_bottom_land = 0x7f040142;
        public static final int reward_cta_bottom_port = 0x7f040143;
        public static final int search_bar_layout = 0x7f040144;
        public static final int search_buzz_item = 0x7f040145;
        public static final int search_card_battery = 0x7f040146;
        public static final int search_dialog_layout = 0x7f040147;
        public static final int search_enable_network_dialog_layout = 0x7f040148;
        public static final int search_engine_item_layout = 0x7f040149;
        public static final int search_engines_popup_layout = 0x7f04014a;
        public static final int search_history_item_layout = 0x7f04014b;
        public static final int search_history_popup_layout = 0x7f04014c;
        public static final int search_hotwords_card = 0x7f04014d;
        public static final int search_loading_dialog_layout = 0x7f04014e;
        public static final int search_loading_failed_layout = 0x7f04014f;
        public static final int search_mysearch_item_layout = 0x7f040150;
        public static final int search_no_net_fragment_layout = 0x7f040151;
        public static final int search_view_container = 0x7f040152;
        public static final int search_webview_fragment_layout = 0x7f040153;
        public static final int select_dialog_item_material = 0x7f040154;
        public static final int select_dialog_multichoice_material = 0x7f040155;
        public static final int select_dialog_singlechoice_material = 0x7f040156;
        public static final int setting_menu_ctrl_item_layout = 0x7f040157;
        public static final int setting_menu_indicator_item_layout = 0x7f040158;
        public static final int setting_menu_item_layout = 0x7f040159;
        public static final int setting_menu_switch_item_layout = 0x7f04015a;
        public static final int shell_common_title = 0x7f04015b;
        public static final int shell_dialogactivity = 0x7f04015c;
        public static final int shell_dl_dialog_fragment_layout = 0x7f04015d;
        public static final int shell_scenery_card_layout = 0x7f04015e;
        public static final int shell_sdk_banner_view = 0x7f04015f;
        public static final int shell_sdk_banner_view_test = 0x7f040160;
        public static final int simple_list_item = 0x7f040161;
        public static final int skin_local_listview_footer = 0x7f040162;
        public static final int slide_instruct_view_layout = 0x7f040163;
        public static final int slide_menu_view_layout = 0x7f040164;
        public static final int spam_guide_layout = 0x7f040165;
        public static final int splash_activity_layout = 0x7f040166;
        public static final int sug_item_header = 0x7f040167;
        public static final int sug_item_view = 0x7f040168;
        public static final int sug_view_container = 0x7f040169;
        public static final int support_simple_spinner_dropdown_item = 0x7f04016a;
        public static final int sweet_candy_big_ad_taboola = 0x7f04016b;
        public static final int swipe_ad_card = 0x7f04016c;
        public static final int swipe_am_content_ad_card = 0x7f04016d;
        public static final int swipe_am_install_ad_card = 0x7f04016e;
        public static final int swipe_banner_ad_card = 0x7f04016f;
        public static final int swipe_big_ad_card = 0x7f040170;
        public static final int swipe_edit_app_item_layout = 0x7f040171;
        public static final int swipe_game_declare_layout = 0x7f040172;
        public static final int swipe_mpb_ad_card = 0x7f040173;
        public static final int swipe_new_big_card = 0x7f040174;
        public static final int swipe_progress_dialog = 0x7f040175;
        public static final int swipe_setting_layout = 0x7f040176;
        public static final int swipe_show_occassion_dialog = 0x7f040177;
        public static final int swipe_slient_app_dialog = 0x7f040178;
        public static final int swipe_slient_app_item_layout = 0x7f040179;
        public static final int swipe_small_ad_card = 0x7f04017a;
        public static final int swipe_small_card = 0x7f04017b;
        public static final int swipe_toast_layout = 0x7f04017c;
        public static final int swipe_trigger_mode_dialog = 0x7f04017d;
        /**
         * This name sorts after swipe_trigger_mode_dialog and takes the next index, 0x17e. As with every
         * entry, the field name must stay exactly as the file is named for the mapping to hold.
         */
        public static final int swpie_trigger_area_layout = 0x7f04017e;
        public static final int toast_layout = 0x7f04017f;
        public static final int toolbox_loadingdialog = 0x7f040180;
        public static final int trash_clean_activity = 0x7f040181;
        public static final int trash_clean_base_item = 0x7f040182;
        public static final int trash_clean_child_item = 0x7f040183;
        public static final int trash_clean_layout = 0x7f040184;
        public static final int trash_clean_second_level_item = 0x7f040185;
        public static final int v2_toolbox_mpb_ad_card = 0x7f040186;
        public static final int v2_toolbox_swipe_float_ad_card = 0x7f040187;
        public static final int video_full_screen = 0x7f040188;
        public static final int view_am_screenlock_content_big = 0x7f040189;
        public static final int view_am_screenlock_install_big = 0x7f04018a;
        public static final int view_gif_controller = 0x7f04018b;
        public static final int view_main_titlebar = 0x7f04018c;
        public static final int view_screenlock_big = 0x7f04018d;
        public static final int view_video_controller = 0x7f04018e;
        /**
         * This is the final entry at index 399. Adding a layout can renumber entries that follow it in
         * the resource table. For example, one extra layout placed before this one moves it to
         * 0x7f040190. Every constant whose index changed must be updated together with its callers.
         */
        public static final int webview_layout = 0x7f04018f;
    }

    /**
     * Mipmap IDs use type byte 0x03, with entries numbered 0 to 2.
     */
    public static final class mipmap {
        public static final int ic_launcher=0x7f030000;
        public static final int icon_about=0x7f030001;
        public static final int icon_name_image=0x7f030002;
    }

    /**
     * The only raw resource: type byte 0x07, entry index 0.
     */
    public static final class raw {
        public static final int gtm_analytics=0x7f070000;
    }
}
