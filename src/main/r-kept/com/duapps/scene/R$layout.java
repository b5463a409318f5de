/*
 * Maps layout names to Android layout resource identifiers, each a static final int that
 * view-inflating code passes to calls such as LayoutInflater.inflate. Every value lies between
 * 0x7F04001F and 0x7F040188, so all share package byte 0x7F and type byte 0x04 and differ only in
 * the 16-bit entry index. Fields appear in alphabetical order and their numbers rise with that
 * order, but many entry indices inside that range have no field.
 */
package com.duapps.scene;

/**
 * Fields are compile-time constants, usable as switch case labels, and their values are copied
 * into compiled callers, so a caller built against an older table keeps its old numbers.
 */
public final class R$layout {
    /**
     * 2130968607 is 0x7F04001F: subtracting 0x7F040000 (2130968576) leaves 31, the entry index.
     */
    public static final int activity_faq = 2130968607;
    public static final int activity_guide_for_user = 2130968609;
    public static final int activity_invokeime = 2130968611;
    /**
     * The first four values step by 2, 2 and 5, so even the opening entries are not consecutive.
     */
    public static final int activity_setting_more = 2130968616;
    public static final int adjust_keyboard_dialog_keyboard = 2130968633;
    /**
     * The int is what layout-inflation APIs accept; passing an ID of another type, such as one
     * from R$integer, still compiles because both are plain ints, and the compiler does not check
     * the resource type.
     */
    public static final int candidate_emoji_category = 2130968641;
    public static final int checkbox_preference_layout_keyboard = 2130968643;
    public static final int custom_checkbox_preference_layout = 2130968653;
    public static final int custom_checkbox_preference_layout_keyboard = 2130968654;
    public static final int dialog_default = 2130968655;
    public static final int dialog_emotion_list = 2130968656;
    public static final int dialog_img_default = 2130968657;
    public static final int dialog_list = 2130968658;
    public static final int download_over_metered = 2130968659;
    /**
     * From this line to the one holding 2130968705 the values rise by exactly 1 per line, a run of
     * 46 entries (0x54 to 0x81), so only inside this stretch is the next ID the previous one plus
     * one.
     */
    public static final int ds_ad_admob_content_layout = 2130968660;
    public static final int ds_ad_admob_install_layout = 2130968661;
    public static final int ds_ad_am_content_new_res = 2130968662;
    public static final int ds_ad_am_install_new_res = 2130968663;
    public static final int ds_ad_large_card = 2130968664;
    public static final int ds_ad_new_result_page = 2130968665;
    public static final int ds_ad_process_card_layout = 2130968666;
    public static final int ds_ad_small_card = 2130968667;
    public static final int ds_adunlock_card = 2130968668;
    public static final int ds_appicon_layout = 2130968669;
    public static final int ds_card_header = 2130968670;
    public static final int ds_completemark_star_layout = 2130968671;
    public static final int ds_cpu_animator_layout = 2130968672;
    public static final int ds_cpu_cool_activity = 2130968673;
    public static final int ds_dialog_adunlock = 2130968674;
    public static final int ds_fragment_inner_single_page = 2130968675;
    public static final int ds_fragment_multi_result_page = 2130968676;
    public static final int ds_fragment_single_result_page = 2130968677;
    public static final int ds_inner_single_page_ad_am_content_layout = 2130968678;
    public static final int ds_inner_single_page_ad_am_install_layout = 2130968679;
    public static final int ds_inner_single_page_ad_layout = 2130968680;
    public static final int ds_landing_page_app_run_back_one = 2130968681;
    public static final int ds_landing_page_apps_run_back_view_layout = 2130968682;
    public static final int ds_landing_page_top_container_warn = 2130968683;
    public static final int ds_langding_page_guide_layout = 2130968684;
    public static final int ds_progress_dialog = 2130968685;
    public static final int ds_recommend_card = 2130968686;
    public static final int ds_result_card_layout = 2130968687;
    public static final int ds_result_card_view = 2130968688;
    public static final int ds_result_card_view_new = 2130968689;
    public static final int ds_scene_adunlock_layout = 2130968690;
    public static final int ds_scene_apps_close_layout = 2130968691;
    public static final int ds_scene_battery_layout = 2130968692;
    public static final int ds_scene_common_layout = 2130968693;
    public static final int ds_scene_cpu_cool_layout = 2130968694;
    public static final int ds_scene_ducaller_recommand_layout = 2130968695;
    public static final int ds_scene_keyboard_guide_layout = 2130968696;
    public static final int ds_scene_listview = 2130968697;
    public static final int ds_scene_mem_clean_layout = 2130968698;
    public static final int ds_scene_notification_oneline = 2130968699;
    public static final int ds_scene_notification_twoline = 2130968700;
    public static final int ds_scene_problem_fixed_layout = 2130968701;
    public static final int du_search_ad_card_layout = 2130968702;
    public static final int du_search_ad_fragment_layout = 2130968703;
    public static final int du_search_bar_fragment_layout = 2130968704;
    public static final int du_search_fragment_activity = 2130968705;
    /**
     * A gap of 26 follows the previous line, from 2130968705 to 2130968731, with no field for the
     * 25 values between.
     */
    public static final int emoji_menu = 2130968731;
    public static final int emoji_menu_item = 2130968732;
    public static final int float_search_window_setting_view = 2130968734;
    public static final int fragment_enable_guide_a = 2130968737;
    public static final int fragment_enable_guide_b = 2130968738;
    /**
     * 2130968739 and 2130968740 are consecutive, while 2130968741 through 2130968747 have no
     * field; the next entry is 2130968748.
     */
    public static final int fragment_preferences = 2130968739;
    public static final int fragment_preferences_icon = 2130968740;
    public static final int guide_enable_dialog = 2130968748;
    public static final int ime_search_buzz_item = 2130968751;
    public static final int include_action_bar = 2130968752;
    public static final int include_faq_tips = 2130968753;
    public static final int include_menu_divider = 2130968754;
    public static final int include_seekbar_preference = 2130968755;
    public static final int include_simeji_preference = 2130968756;
    public static final int input_view = 2130968757;
    public static final int item_convenient_category = 2130968758;
    public static final int item_convenient_category_text = 2130968759;
    public static final int item_emoji_text = 2130968760;
    public static final int item_faq_question = 2130968761;
    public static final int item_faq_title = 2130968762;
    public static final int item_guide_bg = 2130968763;
    /**
     * This value is two above the line before; 2130968764 has no field here, so stepping by one
     * from a neighbour would give an ID this class does not declare.
     */
    public static final int item_kaomoji_page = 2130968765;
    public static final int item_language_more = 2130968766;
    public static final int item_menu = 2130968767;
    /**
     * From 2130968770 through 2130968781 the lines step by one, twelve entries in a row.
     */
    public static final int item_sub_candidate = 2130968770;
    public static final int item_sug_navigation = 2130968771;
    public static final int item_sug_product = 2130968772;
    public static final int item_sug_search = 2130968773;
    public static final int item_sug_tag = 2130968774;
    public static final int item_sug_website = 2130968775;
    public static final int kb_activity_setting = 2130968776;
    public static final int kb_common_activity_layout = 2130968777;
    public static final int kb_recommend_dialog_layout = 2130968778;
    public static final int keyboard_rec_notify_big_layout = 2130968779;
    public static final int keyboard_rec_notify_emoji_layout = 2130968780;
    public static final int keyboard_rec_notify_layout = 2130968781;
    /**
     * Another run without gaps starts here: 2130968787 through 2130968807, 21 entries.
     */
    public static final int layout_aa_items = 2130968787;
    public static final int layout_base_activity = 2130968788;
    public static final int layout_browser_sug = 2130968789;
    public static final int layout_browser_sug_navigation = 2130968790;
    public static final int layout_browser_sug_root = 2130968791;
    public static final int layout_candidate_back = 2130968792;
    public static final int layout_candidate_controller = 2130968793;
    public static final int layout_candidate_cursor = 2130968794;
    public static final int layout_candidate_emoji_menu = 2130968795;
    public static final int layout_candidate_mushroom_font = 2130968796;
    public static final int layout_candidate_mushroom_language = 2130968797;
    public static final int layout_candidate_mushroom_menu = 2130968798;
    public static final int layout_candidate_mushroom_menu_0 = 2130968799;
    public static final int layout_candidate_suggestion = 2130968800;
    public static final int layout_convenient_no_recent = 2130968801;
    public static final int layout_emoji_combination_long_items = 2130968802;
    public static final int layout_emoji_combination_short_items = 2130968803;
    public static final int layout_emoji_page_listview = 2130968804;
    public static final int layout_emotion_sugview = 2130968805;
    public static final int layout_guide_banner = 2130968806;
    public static final int layout_hot_area = 2130968807;
    public static final int layout_recycler = 2130968809;
    public static final int layout_setting_faq_question1 = 2130968810;
    public static final int layout_setting_faq_question2 = 2130968811;
    public static final int layout_setting_faq_question_comm = 2130968812;
    public static final int layout_symbol_view = 2130968813;
    public static final int list_setting = 2130968814;
    /**
     * A jump of 24 after 2130968814, leaving 23 values with no field.
     */
    public static final int more_keys_keyboard = 2130968838;
    /**
     * Two above the previous line; 2130968839 and 2130968840 have no field.
     */
    public static final int notification_content = 2130968841;
    /**
     * Thirteen above the previous value, 2130968841.
     */
    public static final int number_keyboard = 2130968854;
    /**
     * One-step increments resume at 2130968861 and continue to 2130968871.
     */
    public static final int pop_window = 2130968861;
    public static final int popup_message_keyboard_image = 2130968862;
    public static final int popup_message_keyboard_text = 2130968863;
    public static final int popup_predict_emoji = 2130968864;
    public static final int popup_session_log = 2130968865;
    public static final int pref_item_facemoji_list_item = 2130968866;
    public static final int pref_item_simeji = 2130968867;
    public static final int pref_item_simeji_checkbox = 2130968868;
    public static final int pref_item_simeji_icon = 2130968869;
    public static final int pref_item_simeji_list_item = 2130968870;
    public static final int pref_item_simeji_seekbar = 2130968871;
    /**
     * After 2130968871, 2130968872 is skipped, then three consecutive values follow.
     */
    public static final int preference_category = 2130968873;
    public static final int preference_divider = 2130968874;
    public static final int preference_gap = 2130968875;
    /**
     * Seven above the previous line, 2130968875; the next value, 2130968883, follows by one.
     */
    public static final int recommend_floatview_iconview = 2130968882;
    public static final int recommend_floatview_noteview = 2130968883;
    /**
     * From 2130968898 to 2130968915 the values again step by one, 18 lines in a row.
     */
    public static final int reward_cta_bottom_land = 2130968898;
    public static final int reward_cta_bottom_port = 2130968899;
    public static final int search_bar_layout = 2130968900;
    public static final int search_buzz_item = 2130968901;
    public static final int search_card_battery = 2130968902;
    public static final int search_dialog_layout = 2130968903;
    public static final int search_enable_network_dialog_layout = 2130968904;
    public static final int search_engine_item_layout = 2130968905;
    public static final int search_engines_popup_layout = 2130968906;
    public static final int search_history_item_layout = 2130968907;
    public static final int search_history_popup_layout = 2130968908;
    public static final int search_hotwords_card = 2130968909;
    public static final int search_loading_dialog_layout = 2130968910;
    public static final int search_loading_failed_layout = 2130968911;
    public static final int search_mysearch_item_layout = 2130968912;
    public static final int search_no_net_fragment_layout = 2130968913;
    public static final int search_view_container = 2130968914;
    public static final int search_webview_fragment_layout = 2130968915;
    /**
     * Values 2130968916 through 2130968928 have no field; this entry is 2130968929.
     */
    public static final int simple_list_item = 2130968929;
    public static final int skin_local_listview_footer = 2130968930;
    public static final int sug_item_header = 2130968935;
    public static final int sug_item_view = 2130968936;
    public static final int sug_view_container = 2130968937;
    /**
     * A gap of 22 precedes this value, counted from 2130968937.
     */
    public static final int toast_layout = 2130968959;
    public static final int toolbox_loadingdialog = 2130968960;
    /**
     * The highest value here: 2130968968 minus 2130968576 leaves 392, which is 0x188, so entry
     * indices in this class span 31 to 392.
     */
    public static final int video_full_screen = 2130968968;

    /**
     * No-argument constructor with an empty body; instances hold nothing, since all fields are
     * static.
     */
    public R$layout() {
    }
}
