/*
 * Declares one int constant for each drawable resource of the com.norroro.rammaster package, so that
 * Java code can name an image or shape and hand the number to Android APIs such as
 * Resources.getDrawable or ImageView.setImageResource, which resolve it to the drawable at run
 * time. The class holds no state and has no methods; only the value of each name matters. Every
 * value has the form 0x7f02XXXX, and the low 16 bits form an index that runs from 0x0000 to 0x04b2
 * with no gaps, giving 1203 distinct IDs. Names appear in ASCII order and indices follow that
 * order, except for one entry placed out of step.
 */
package com.norroro.rammaster;

/** @warn generated file */
public final class R$drawable {
    /**
     * Lowest ID in the class: 0x7f020000 is 2130837504 in decimal. The top byte 0x7f is the
     * package byte Android gives an application's own resources, the next byte 0x02 is shared by
     * every constant here and marks this resource type, and the low 16 bits are the entry index, 0
     * for this name. Code that needs the index can compute id & 0xFFFF, and id >>> 24 yields 0x7f
     * for every value below. Because the top byte is under 0x80, all these ints are positive, so
     * sign never disturbs comparisons.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
    /**
     * Each field is static final int with a constant initializer, so Java treats it as a
     * compile-time constant: any class that reads it has the number copied into its own compiled
     * form at build time rather than looking it up here. A changed value reaches other classes
     * only after they are rebuilt as well. For the same reason, a read such as
     * R$drawable.abc_btn_borderless_material never triggers loading or initialising this class.
     */
    public static final int abc_btn_borderless_material = 0x7f020001;
    /**
     * Because these are constant expressions, they can serve as case labels in a switch over a
     * drawable ID. Java rejects two case labels with the same value, and no two fields here share
     * one, since every low-16-bit index from 0x0000 to 0x04b2 is used exactly once.
     */
    public static final int abc_btn_check_material = 0x7f020002;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020003;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020004;
    public static final int abc_btn_default_mtrl_shape = 0x7f020005;
    public static final int abc_btn_radio_material = 0x7f020006;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020007;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f020008;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f020009;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000a;
    /**
     * The suffixes 00001 and 00012 are only text in the names. The IDs 0x7f02000b and 0x7f02000c
     * (indices 11 and 12) sit next to each other because the two names sort next to each other, so
     * no ID can be worked out from a number written in a name.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000b;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000c;
    public static final int abc_cab_background_internal_bg = 0x7f02000d;
    public static final int abc_cab_background_top_material = 0x7f02000e;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f02000f;
    /**
     * Dark and light variants of the same base name get separate, adjacent IDs, here 0x7f020010
     * and 0x7f020011, because "dark" sorts before "light". Swapping between them means choosing
     * the other constant, not adding an offset that holds for every pair.
     */
    public static final int abc_dialog_material_background_dark = 0x7f020010;
    public static final int abc_dialog_material_background_light = 0x7f020011;
    public static final int abc_edit_text_material = 0x7f020012;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020013;
    public static final int abc_ic_clear_mtrl_alpha = 0x7f020014;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020015;
    public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f020016;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020017;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020018;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f020019;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001a;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001b;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001c;
    public static final int abc_ic_search_api_mtrl_alpha = 0x7f02001d;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f02001e;
    public static final int abc_item_background_holo_dark = 0x7f02001f;
    public static final int abc_item_background_holo_light = 0x7f020020;
    public static final int abc_list_divider_mtrl_alpha = 0x7f020021;
    public static final int abc_list_focused_holo = 0x7f020022;
    public static final int abc_list_longpressed_holo = 0x7f020023;
    public static final int abc_list_pressed_holo_dark = 0x7f020024;
    public static final int abc_list_pressed_holo_light = 0x7f020025;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f020026;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f020027;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f020028;
    public static final int abc_list_selector_disabled_holo_light = 0x7f020029;
    public static final int abc_list_selector_holo_dark = 0x7f02002a;
    public static final int abc_list_selector_holo_light = 0x7f02002b;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f02002c;
    public static final int abc_popup_background_mtrl_mult = 0x7f02002d;
    public static final int abc_ratingbar_full_material = 0x7f02002e;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f02002f;
    public static final int abc_spinner_textfield_background_material = 0x7f020030;
    public static final int abc_switch_thumb_material = 0x7f020031;
    public static final int abc_switch_track_mtrl_alpha = 0x7f020032;
    public static final int abc_tab_indicator_material = 0x7f020033;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f020034;
    public static final int abc_text_cursor_mtrl_alpha = 0x7f020035;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f020036;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f020037;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020038;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020039;
    public static final int abc_textfield_search_material = 0x7f02003a;
    /**
     * First entry after the 59 abc_ names, which took indices 0 to 58. acc_anim_1, acc_anim_2 and
     * acc_anim_4 receive 0x7f02003b, 0x7f02003c and 0x7f02003d (indices 59, 60, 61): with no name
     * ending in 3, acc_anim_4 follows acc_anim_2 directly, so adding a name suffix to a base ID
     * does not give the right constant.
     */
    public static final int acc_anim_1 = 0x7f02003b;
    public static final int acc_anim_2 = 0x7f02003c;
    public static final int acc_anim_4 = 0x7f02003d;
    public static final int accelerate_result_bg = 0x7f02003e;
    public static final int action_arrow = 0x7f02003f;
    public static final int actionbar_back = 0x7f020040;
    public static final int actionbar_back_drawable = 0x7f020041;
    public static final int actionbar_icon_sticker_red_point = 0x7f020042;
    /**
     * ad holds 0x7f020043, index 67, and comes before ad_card_mpb_bg because a name that is a
     * prefix of another sorts first. Narrowing any of these IDs to short keeps only the low 16
     * bits, so (short) 0x7f020043 becomes 67 and loses the package and type bytes; the values must
     * stay int.
     */
    public static final int ad = 0x7f020043;
    public static final int ad_card_mpb_bg = 0x7f020044;
    public static final int ad_defult_icon_bg = 0x7f020045;
    public static final int ad_exit_card_bg = 0x7f020046;
    public static final int ad_exit_card_install_drawable = 0x7f020047;
    public static final int ad_exit_card_quit_drawable = 0x7f020048;
    public static final int ad_fullscreen_card_dl_bg = 0x7f020049;
    public static final int ad_icon_bg = 0x7f02004a;
    public static final int ad_image_bg = 0x7f02004b;
    public static final int ad_label = 0x7f02004c;
    public static final int ad_label_fb_result = 0x7f02004d;
    public static final int ad_label_result = 0x7f02004e;
    public static final int ad_large_default_bg = 0x7f02004f;
    public static final int ad_notification_big_image_dl_bg = 0x7f020050;
    public static final int ad_notification_card_dl_bg = 0x7f020051;
    public static final int ad_notify_small = 0x7f020052;
    public static final int ad_splash_card_dl_bg = 0x7f020053;
    /**
     * ad_splash_time_1 through ad_splash_time_5 hold 0x7f020054 through 0x7f020058, so here suffix
     * order and ID order agree and ad_splash_time_1 plus n-1 equals ad_splash_time_n for n from 1
     * to 5. That holds only because no other name sorts between them and every suffix is a single
     * digit; the toolbox_dots entries further down show the pattern breaking.
     */
    public static final int ad_splash_time_1 = 0x7f020054;
    public static final int ad_splash_time_2 = 0x7f020055;
    public static final int ad_splash_time_3 = 0x7f020056;
    public static final int ad_splash_time_4 = 0x7f020057;
    public static final int ad_splash_time_5 = 0x7f020058;
    public static final int ad_splash_time_drawable = 0x7f020059;
    public static final int ad_splash_time_ll_drawable = 0x7f02005a;
    public static final int ad_swipe_label = 0x7f02005b;
    public static final int ad_text_bg = 0x7f02005c;
    public static final int ad_trigger_card_bg = 0x7f02005d;
    public static final int ad_trigger_card_install_drawable = 0x7f02005e;
    public static final int ad_trigger_label = 0x7f02005f;
    public static final int ad_trigger_refresh = 0x7f020060;
    public static final int ad_trigger_refresh_press = 0x7f020061;
    public static final int ad_view_button_bg = 0x7f020062;
    /**
     * adjust_keyboard_dialog_layout_line (0x7f020063) comes after every ad_ name, the last being
     * ad_view_button_bg at 0x7f020062. In ASCII the underscore (0x5F) sorts before 'j' (0x6A), so
     * all ad_ names finish first, then adjust, admob and adunlock follow in letter order.
     */
    public static final int adjust_keyboard_dialog_layout_line = 0x7f020063;
    public static final int admob_content_bg = 0x7f020064;
    public static final int adunlock_cross = 0x7f020065;
    public static final int adunlock_dialog_bg = 0x7f020066;
    public static final int adunlock_dialog_btn = 0x7f020067;
    /**
     * apn_switch holds 0x7f020068; the index 0x68 is 104, so the decimal value is 2130837504 + 104
     * = 2130837608. Logs and debuggers often show resource IDs in decimal, and this sum maps such
     * a number back to its name.
     */
    public static final int apn_switch = 0x7f020068;
    public static final int app_lock_dialog_bg = 0x7f020069;
    public static final int app_lock_dialog_btn_normal = 0x7f02006a;
    public static final int app_lock_dialog_btn_press = 0x7f02006b;
    /**
     * back_selector_normal and back_selector_pressed get their own IDs, 0x7f02006c and 0x7f02006d.
     * Each is a full resource of its own: passing one shows only that drawable, and nothing in
     * these numbers links the two.
     */
    public static final int back_selector_normal = 0x7f02006c;
    public static final int back_selector_pressed = 0x7f02006d;
    public static final int background_aa_item = 0x7f02006e;
    public static final int background_actionbar_icon = 0x7f02006f;
    public static final int background_alert_dialog = 0x7f020070;
    public static final int background_back_dialog = 0x7f020071;
    public static final int background_dialog = 0x7f020072;
    public static final int background_faq_tips = 0x7f020073;
    public static final int background_faq_tips_add = 0x7f020074;
    public static final int background_keyboard_layout_adjust = 0x7f020075;
    public static final int background_keyboard_layout_item = 0x7f020076;
    public static final int background_message_keyboard_popwin = 0x7f020077;
    public static final int background_ranking_emoji_more_item = 0x7f020078;
    public static final int background_session_log_okbtn = 0x7f020079;
    public static final int background_session_log_popwin = 0x7f02007a;
    public static final int background_sub_candidate_oval = 0x7f02007b;
    /**
     * The bg_ names from 0x7f02007c to 0x7f020099 sort after background_ because "ba" comes before
     * "bg". Within the run, theme_a and theme_b variants such as bg_guide_circle_disable_theme_a
     * and bg_guide_circle_disable_theme_b take neighbouring indices 0x84 and 0x85 only where no
     * other name falls between them.
     */
    public static final int bg_browser_input_tag_checked = 0x7f02007c;
    public static final int bg_browser_input_tag_nor = 0x7f02007d;
    public static final int bg_btn_cancel_dialog = 0x7f02007e;
    public static final int bg_btn_confirm_dialog = 0x7f02007f;
    public static final int bg_circle1 = 0x7f020080;
    public static final int bg_circle2 = 0x7f020081;
    public static final int bg_cup_blue = 0x7f020082;
    public static final int bg_cup_blue_grey = 0x7f020083;
    public static final int bg_guide_circle_disable_theme_a = 0x7f020084;
    public static final int bg_guide_circle_disable_theme_b = 0x7f020085;
    /**
     * bg_guide_circle_enable at 0x7f020086 sits between the disable and enable theme variants
     * because the plain name is a prefix of bg_guide_circle_enable_theme_a and sorts before it;
     * the theme variants therefore do not form one uninterrupted block of four.
     */
    public static final int bg_guide_circle_enable = 0x7f020086;
    public static final int bg_guide_circle_enable_theme_a = 0x7f020087;
    public static final int bg_guide_circle_enable_theme_b = 0x7f020088;
    public static final int bg_guide_circle_selector_theme_a = 0x7f020089;
    public static final int bg_guide_circle_selector_theme_b = 0x7f02008a;
    public static final int bg_guide_enable_theme_b = 0x7f02008b;
    public static final int bg_guide_round_rect_disable_theme_a = 0x7f02008c;
    public static final int bg_guide_round_rect_disable_theme_b = 0x7f02008d;
    public static final int bg_guide_round_rect_enable_theme_a = 0x7f02008e;
    public static final int bg_guide_round_rect_enable_theme_b = 0x7f02008f;
    public static final int bg_guide_round_rect_pressed_theme_a = 0x7f020090;
    public static final int bg_guide_round_rect_selector_theme_a = 0x7f020091;
    public static final int bg_guide_round_rect_selector_theme_b = 0x7f020092;
    public static final int bg_hotwords_search_selector = 0x7f020093;
    public static final int bg_keyboard_rec_notify_emoji = 0x7f020094;
    public static final int bg_low_storage_pop_window = 0x7f020095;
    public static final int bg_main_bubble_shape = 0x7f020096;
    public static final int bg_oval_btn_light = 0x7f020097;
    public static final int bg_search_recycle_view = 0x7f020098;
    public static final int bg_view_intelligence_dialog = 0x7f020099;
    public static final int browser_sug_icon_replace_bg = 0x7f02009a;
    public static final int browser_sug_item_bg_pre = 0x7f02009b;
    public static final int browser_sug_item_bg_s = 0x7f02009c;
    /**
     * btn_ names run from 0x7f02009d to 0x7f0200a1. btn_low_storage_normal (0xa0 - 1 = 0x9f) and
     * btn_low_storage_pressed (0xa0) stand next to each other, and btn_low_storage_window follows
     * at 0xa1 because "window" sorts after "pressed".
     */
    public static final int btn_adjust = 0x7f02009d;
    public static final int btn_close_low_storage_window = 0x7f02009e;
    public static final int btn_low_storage_normal = 0x7f02009f;
    public static final int btn_low_storage_pressed = 0x7f0200a0;
    public static final int btn_low_storage_window = 0x7f0200a1;
    public static final int buzz_item_swipe_drawable = 0x7f0200a2;
    public static final int caller_reminder_preview = 0x7f0200a3;
    public static final int candidate_default_kaomoji = 0x7f0200a4;
    public static final int card_content_bg = 0x7f0200a5;
    public static final int charge_guide_dialog_bottom_bg = 0x7f0200a6;
    public static final int charge_page_button_right_normal = 0x7f0200a7;
    /**
     * checkbox_ names run from 0x7f0200a8 to 0x7f0200af. checkbox_checked (0xa9) and
     * checkbox_checked_keybaord (0xaa) are different drawables with different IDs; a reference
     * must use the identifier exactly as declared, or it will either fail to compile or pick the
     * other resource.
     */
    public static final int checkbox_btn = 0x7f0200a8;
    public static final int checkbox_checked = 0x7f0200a9;
    public static final int checkbox_checked_keybaord = 0x7f0200aa;
    public static final int checkbox_download = 0x7f0200ab;
    public static final int checkbox_select_normal = 0x7f0200ac;
    public static final int checkbox_select_pressed = 0x7f0200ad;
    public static final int checkbox_unchecked = 0x7f0200ae;
    public static final int checkbox_unchecked_keybaord = 0x7f0200af;
    public static final int clip_white_right = 0x7f0200b0;
    public static final int close_dark = 0x7f0200b1;
    public static final int close_icon = 0x7f0200b2;
    public static final int cloud_low_storage_window_bg = 0x7f0200b3;
    public static final int color_bar = 0x7f0200b4;
    /**
     * This block of 26 names, 0x7f0200b5 through 0x7f0200ce, shares the com_ prefix but is
     * numbered in the same single sequence as everything else. Nothing in the values sets it
     * apart, so telling these entries from the rest requires their names.
     */
    public static final int com_facebook_auth_dialog_background = 0x7f0200b5;
    public static final int com_facebook_auth_dialog_cancel_background = 0x7f0200b6;
    public static final int com_facebook_auth_dialog_header_background = 0x7f0200b7;
    public static final int com_facebook_button_background = 0x7f0200b8;
    public static final int com_facebook_button_icon = 0x7f0200b9;
    public static final int com_facebook_button_icon_blue = 0x7f0200ba;
    public static final int com_facebook_button_icon_white = 0x7f0200bb;
    public static final int com_facebook_button_like_background = 0x7f0200bc;
    public static final int com_facebook_button_like_icon_selected = 0x7f0200bd;
    public static final int com_facebook_button_login_silver_background = 0x7f0200be;
    public static final int com_facebook_button_send_background = 0x7f0200bf;
    public static final int com_facebook_button_send_icon_blue = 0x7f0200c0;
    public static final int com_facebook_button_send_icon_white = 0x7f0200c1;
    public static final int com_facebook_close = 0x7f0200c2;
    public static final int com_facebook_favicon_white = 0x7f0200c3;
    public static final int com_facebook_profile_picture_blank_portrait = 0x7f0200c4;
    public static final int com_facebook_profile_picture_blank_square = 0x7f0200c5;
    public static final int com_facebook_send_button_icon = 0x7f0200c6;
    public static final int com_facebook_tooltip_black_background = 0x7f0200c7;
    public static final int com_facebook_tooltip_black_bottomnub = 0x7f0200c8;
    public static final int com_facebook_tooltip_black_topnub = 0x7f0200c9;
    public static final int com_facebook_tooltip_black_xout = 0x7f0200ca;
    public static final int com_facebook_tooltip_blue_background = 0x7f0200cb;
    public static final int com_facebook_tooltip_blue_bottomnub = 0x7f0200cc;
    public static final int com_facebook_tooltip_blue_topnub = 0x7f0200cd;
    public static final int com_facebook_tooltip_blue_xout = 0x7f0200ce;
    /**
     * common_header_back_selector, common_header_edit_selector and common_header_setting_selector
     * take indices 0xcf, 0xd0 and 0xd1, followed by the two common_list_item_ entries at 0xd2 and
     * 0xd3.
     */
    public static final int common_header_back_selector = 0x7f0200cf;
    public static final int common_header_edit_selector = 0x7f0200d0;
    public static final int common_header_setting_selector = 0x7f0200d1;
    public static final int common_list_item_background = 0x7f0200d2;
    public static final int common_list_item_bkg = 0x7f0200d3;
    public static final int complete_checkmark = 0x7f0200d4;
    /**
     * con_aa_black_selected (0x7f0200d5) sorts before control_aa_red_point (0x7f0200d6) because
     * '_' comes before 't' at the fourth character, and control_ in turn precedes the convenient_
     * run starting at 0x7f0200d7 because 't' comes before 'v'.
     */
    public static final int con_aa_black_selected = 0x7f0200d5;
    public static final int control_aa_red_point = 0x7f0200d6;
    /**
     * The convenient_ run covers 0x7f0200d7 through 0x7f0200e9, 19 IDs. Category names inside it
     * follow letter order (activity, emoji_nature, flag, food and so on), not any grouping a
     * screen might use, so an array of these IDs must be listed in the order the screen needs
     * rather than taken as a numeric range.
     */
    public static final int convenient_add_face = 0x7f0200d7;
    public static final int convenient_category_activity = 0x7f0200d8;
    public static final int convenient_category_emoji_nature = 0x7f0200d9;
    public static final int convenient_category_flag = 0x7f0200da;
    public static final int convenient_category_food = 0x7f0200db;
    public static final int convenient_category_fun = 0x7f0200dc;
    public static final int convenient_category_greetings = 0x7f0200dd;
    public static final int convenient_category_history = 0x7f0200de;
    public static final int convenient_category_lifestyle = 0x7f0200df;
    public static final int convenient_category_love = 0x7f0200e0;
    public static final int convenient_category_nature = 0x7f0200e1;
    public static final int convenient_category_objects = 0x7f0200e2;
    public static final int convenient_category_symbol = 0x7f0200e3;
    public static final int convenient_category_travel = 0x7f0200e4;
    public static final int convenient_delete = 0x7f0200e5;
    public static final int convenient_emoji_combination = 0x7f0200e6;
    public static final int convenient_icn_back = 0x7f0200e7;
    public static final int convenient_red_point = 0x7f0200e8;
    public static final int convenient_scrollbar_drawable = 0x7f0200e9;
    /**
     * cooler_ names run from 0x7f0200ea to 0x7f0200f3. cooler_temp_btn, cooler_temp_btn_normal and
     * cooler_temp_btn_pressed hold 0xee, 0xef and 0xf0: the plain name comes first as a prefix of
     * the others.
     */
    public static final int cooler_bg = 0x7f0200ea;
    public static final int cooler_btn_header = 0x7f0200eb;
    public static final int cooler_temp_abnormal = 0x7f0200ec;
    public static final int cooler_temp_bg = 0x7f0200ed;
    public static final int cooler_temp_btn = 0x7f0200ee;
    public static final int cooler_temp_btn_normal = 0x7f0200ef;
    public static final int cooler_temp_btn_pressed = 0x7f0200f0;
    public static final int cooler_temp_down = 0x7f0200f1;
    public static final int cooler_temp_normal = 0x7f0200f2;
    public static final int cooler_transition_bg = 0x7f0200f3;
    /**
     * A three-letter name still gets a full 32-bit ID: cpu is 0x7f0200f4, index 244, decimal
     * 2130837748. The cpu_cool_ and cpucooling_ names follow because '_' sorts before 'c'.
     */
    public static final int cpu = 0x7f0200f4;
    public static final int cpu_cool_bg = 0x7f0200f5;
    public static final int cpu_cool_btn_selector = 0x7f0200f6;
    public static final int cpu_cool_disable_bg_shape = 0x7f0200f7;
    public static final int cpu_cool_normal_bg_shape = 0x7f0200f8;
    public static final int cpu_cool_press_bg_shape = 0x7f0200f9;
    public static final int cpu_wheel = 0x7f0200fa;
    public static final int cpucooling_button = 0x7f0200fb;
    /**
     * data_normal (0x7f0200fc) and data_press (0x7f0200fd) form a pair whose names end in press,
     * not pressed; references must match each identifier exactly.
     */
    public static final int data_normal = 0x7f0200fc;
    public static final int data_press = 0x7f0200fd;
    /**
     * The dc_ run is 46 IDs, 0x7f0200fe through 0x7f02012b. Tag names with and without _pressed
     * interleave, for example dc_express_tag at 0x103 and dc_express_tag_pressed at 0x104, while
     * dc_health_tag at 0x106 has no pressed partner, so no fixed offset maps a tag to its pressed
     * form.
     */
    public static final int dc_ad_icon = 0x7f0200fe;
    public static final int dc_ad_img = 0x7f0200ff;
    public static final int dc_close_blue = 0x7f020100;
    public static final int dc_education_tag = 0x7f020101;
    public static final int dc_express_tag = 0x7f020102;
    public static final int dc_express_tag_pressed = 0x7f020103;
    public static final int dc_food_tag = 0x7f020104;
    public static final int dc_food_tag_pressed = 0x7f020105;
    public static final int dc_health_tag = 0x7f020106;
    public static final int dc_hotel_tag = 0x7f020107;
    public static final int dc_icon_cafe = 0x7f020108;
    public static final int dc_icon_contact = 0x7f020109;
    public static final int dc_icon_education = 0x7f02010a;
    public static final int dc_icon_express = 0x7f02010b;
    public static final int dc_icon_game = 0x7f02010c;
    public static final int dc_icon_health = 0x7f02010d;
    public static final int dc_icon_hotel = 0x7f02010e;
    /**
     * dc_icon_idenfied (0x7f02010f) and dc_icon_unknow (0x7f02011a) are identifiers in their own
     * right; callers must spell them exactly as declared here.
     */
    public static final int dc_icon_idenfied = 0x7f02010f;
    public static final int dc_icon_insurance = 0x7f020110;
    public static final int dc_icon_scam = 0x7f020111;
    public static final int dc_icon_scam_themea = 0x7f020112;
    public static final int dc_icon_services = 0x7f020113;
    public static final int dc_icon_shopping = 0x7f020114;
    public static final int dc_icon_spam = 0x7f020115;
    public static final int dc_icon_spam_themea = 0x7f020116;
    public static final int dc_icon_taxi = 0x7f020117;
    public static final int dc_icon_telemarketing = 0x7f020118;
    public static final int dc_icon_travel = 0x7f020119;
    public static final int dc_icon_unknow = 0x7f02011a;
    public static final int dc_other_tag = 0x7f02011b;
    public static final int dc_other_tag_pressed = 0x7f02011c;
    public static final int dc_reminder_bg = 0x7f02011d;
    public static final int dc_sales_tag = 0x7f02011e;
    public static final int dc_sales_tag_pressed = 0x7f02011f;
    public static final int dc_scam_tag = 0x7f020120;
    public static final int dc_scam_tag_pressed = 0x7f020121;
    public static final int dc_shopping_tag = 0x7f020122;
    public static final int dc_spam_tag = 0x7f020123;
    public static final int dc_spam_tag_pressed = 0x7f020124;
    public static final int dc_title_back_grey = 0x7f020125;
    public static final int dc_title_back_white = 0x7f020126;
    public static final int dc_toggle_off = 0x7f020127;
    public static final int dc_toggle_on = 0x7f020128;
    public static final int dc_transportation_tag = 0x7f020129;
    public static final int dc_transportation_tag_pressed = 0x7f02012a;
    public static final int dc_travel_tag = 0x7f02012b;
    /**
     * default_apk_icon at 0x7f02012c (index 300) follows dc_travel_tag at 0x7f02012b because "dc"
     * sorts before "de". default_app_icon takes 0x12d, then the three defualt_ names take 0x12e to
     * 0x130, since 'a' sorts before 'u' at the fourth character.
     */
    public static final int default_apk_icon = 0x7f02012c;
    public static final int default_app_icon = 0x7f02012d;
    public static final int defualt_icon_fullscreen = 0x7f02012e;
    public static final int defualt_notification_big_image = 0x7f02012f;
    public static final int defualt_notification_icon = 0x7f020130;
    /**
     * detain_dialog_bg through dialog_list_divider occupy 0x131 to 0x137. diag_ (0x132) sorts
     * before dialog_ (0x133) because 'g' comes before 'l' at the fourth character.
     */
    public static final int detain_dialog_bg = 0x7f020131;
    public static final int diag_ad_dialog_up_bkg = 0x7f020132;
    public static final int dialog_background = 0x7f020133;
    public static final int dialog_button_bg = 0x7f020134;
    public static final int dialog_cancel_button_bg = 0x7f020135;
    public static final int dialog_enter_button_bg = 0x7f020136;
    public static final int dialog_list_divider = 0x7f020137;
    /**
     * The ds_ run is 69 IDs, 0x7f020138 through 0x7f02017c. Scene icons come in two parallel sets,
     * ds_ic_notify_scene_ at 0x157 to 0x15c and ds_ic_scene_ at 0x15d to 0x162; each set lists the
     * same six suffixes in the same order, so within this one case the matching entry is exactly
     * six indices later.
     */
    public static final int ds_access_finish_slide_arrow = 0x7f020138;
    public static final int ds_ad_badge_lefttop = 0x7f020139;
    public static final int ds_ad_btn_normal = 0x7f02013a;
    public static final int ds_ad_btn_press = 0x7f02013b;
    public static final int ds_ad_close = 0x7f02013c;
    public static final int ds_ad_default_btn_bg = 0x7f02013d;
    public static final int ds_ad_default_small_icon = 0x7f02013e;
    public static final int ds_ad_full_default = 0x7f02013f;
    public static final int ds_ad_label = 0x7f020140;
    public static final int ds_ad_label_rect = 0x7f020141;
    public static final int ds_ad_splash_card_dl_bg = 0x7f020142;
    public static final int ds_admob_new_ad = 0x7f020143;
    public static final int ds_adunlock_card_image = 0x7f020144;
    public static final int ds_adunlock_card_switch_off = 0x7f020145;
    public static final int ds_adunlock_card_switch_on = 0x7f020146;
    public static final int ds_adunlock_circle = 0x7f020147;
    public static final int ds_adunlock_close_press = 0x7f020148;
    public static final int ds_adunlock_cross_icon = 0x7f020149;
    public static final int ds_back_arrow = 0x7f02014a;
    public static final int ds_cloud_recommend_default = 0x7f02014b;
    public static final int ds_common_btn_normal = 0x7f02014c;
    public static final int ds_common_btn_pressed = 0x7f02014d;
    public static final int ds_cpu_cooler_finish = 0x7f02014e;
    public static final int ds_cpucool_btn_grey = 0x7f02014f;
    public static final int ds_cpucooler_fan = 0x7f020150;
    public static final int ds_cpucooler_lines_black = 0x7f020151;
    public static final int ds_cpucooler_lines_white = 0x7f020152;
    public static final int ds_cpucooler_outterline_ring1 = 0x7f020153;
    public static final int ds_cpucooler_outterline_ring2 = 0x7f020154;
    public static final int ds_enable_false_bg = 0x7f020155;
    public static final int ds_full_ad_default_small_icon = 0x7f020156;
    public static final int ds_ic_notify_scene_cellular_used = 0x7f020157;
    public static final int ds_ic_notify_scene_cpu = 0x7f020158;
    public static final int ds_ic_notify_scene_cpucool = 0x7f020159;
    public static final int ds_ic_notify_scene_power_consumption = 0x7f02015a;
    public static final int ds_ic_notify_scene_power_low = 0x7f02015b;
    public static final int ds_ic_notify_scene_ramlow = 0x7f02015c;
    public static final int ds_ic_scene_cellular_used = 0x7f02015d;
    public static final int ds_ic_scene_cpu = 0x7f02015e;
    public static final int ds_ic_scene_cpucool = 0x7f02015f;
    public static final int ds_ic_scene_power_consumption = 0x7f020160;
    public static final int ds_ic_scene_power_low = 0x7f020161;
    public static final int ds_ic_scene_ramlow = 0x7f020162;
    public static final int ds_icon_land_batteryfast = 0x7f020163;
    public static final int ds_icon_land_batterylow = 0x7f020164;
    public static final int ds_icon_land_cpuhigh = 0x7f020165;
    public static final int ds_icon_land_ramhigh = 0x7f020166;
    public static final int ds_inner_ad_btn_bg = 0x7f020167;
    public static final int ds_keyboard_guide_default_icon = 0x7f020168;
    public static final int ds_landing_page_warn_icon = 0x7f020169;
    public static final int ds_landing_page_warning = 0x7f02016a;
    public static final int ds_landingpage_btn_normal = 0x7f02016b;
    public static final int ds_landingpage_btn_press = 0x7f02016c;
    public static final int ds_loading_circle = 0x7f02016d;
    public static final int ds_recommend_ad = 0x7f02016e;
    public static final int ds_res_page_recommend_default = 0x7f02016f;
    public static final int ds_resultpage_adunlock_icon = 0x7f020170;
    public static final int ds_resultpage_battery_icon = 0x7f020171;
    public static final int ds_resultpage_caller_banner = 0x7f020172;
    public static final int ds_resultpage_caller_icon = 0x7f020173;
    public static final int ds_resultpage_checked_icon = 0x7f020174;
    public static final int ds_resultpage_checked_icon_bg = 0x7f020175;
    public static final int ds_resultpage_cup_cool_icon = 0x7f020176;
    public static final int ds_resultpage_ducaller_icon = 0x7f020177;
    public static final int ds_resultpage_screenoff_icon = 0x7f020178;
    public static final int ds_resultpage_speed_icon = 0x7f020179;
    public static final int ds_singlepage_recommend_mc_icon = 0x7f02017a;
    public static final int ds_singlepage_recommend_pc_icon = 0x7f02017b;
    public static final int ds_singlepage_recommend_pe_icon = 0x7f02017c;
    /**
     * The du_ run is 35 IDs, 0x7f02017d through 0x7f02019f. du_swipe_mpb_ad_card_arrow01, arrow02
     * and arrow_anim take 0x195, 0x196 and 0x197: digits sort before letters in ASCII, so both
     * numbered names come before arrow_anim.
     */
    public static final int du_caller_ad_corner_bg = 0x7f02017d;
    public static final int du_caller_bg_frame = 0x7f02017e;
    public static final int du_caller_blue_circle_btn_bg = 0x7f02017f;
    public static final int du_caller_blue_header_bg = 0x7f020180;
    public static final int du_caller_bluefloatview_bg = 0x7f020181;
    public static final int du_caller_green_btn_selector = 0x7f020182;
    public static final int du_caller_loc = 0x7f020183;
    public static final int du_caller_redfloatview_bg = 0x7f020184;
    public static final int du_caller_white_btn_bg = 0x7f020185;
    public static final int du_swipe_ad_card_bind = 0x7f020186;
    public static final int du_swipe_ad_card_like = 0x7f020187;
    public static final int du_swipe_ad_default_bg = 0x7f020188;
    public static final int du_swipe_ad_icon = 0x7f020189;
    public static final int du_swipe_ad_loading = 0x7f02018a;
    public static final int du_swipe_btn_normal = 0x7f02018b;
    public static final int du_swipe_btn_press = 0x7f02018c;
    public static final int du_swipe_close_area_left = 0x7f02018d;
    public static final int du_swipe_close_area_right = 0x7f02018e;
    public static final int du_swipe_dragger_bird = 0x7f02018f;
    public static final int du_swipe_dragger_star = 0x7f020190;
    public static final int du_swipe_float_point_guide_button_bg = 0x7f020191;
    public static final int du_swipe_float_point_guide_dialog_bg = 0x7f020192;
    public static final int du_swipe_long_press_guide_bk = 0x7f020193;
    public static final int du_swipe_long_press_guide_hand = 0x7f020194;
    public static final int du_swipe_mpb_ad_card_arrow01 = 0x7f020195;
    public static final int du_swipe_mpb_ad_card_arrow02 = 0x7f020196;
    public static final int du_swipe_mpb_ad_card_arrow_anim = 0x7f020197;
    public static final int du_swipe_mpb_ad_card_bg = 0x7f020198;
    public static final int du_swipe_mpb_ad_card_icon = 0x7f020199;
    public static final int du_swipe_scroll_bar = 0x7f02019a;
    public static final int du_swipe_search_bar_normal_bg = 0x7f02019b;
    public static final int du_swipe_search_bar_pressed_bg = 0x7f02019c;
    public static final int du_swipe_setting_page_back_arrow = 0x7f02019d;
    public static final int du_swipe_setting_page_back_arrow_press = 0x7f02019e;
    public static final int du_swipe_slient_scroll_bar = 0x7f02019f;
    /**
     * ducaller_ names, 33 IDs from 0x7f0201a0 to 0x7f0201c0, all come after the du_ run because
     * '_' sorts before 'c'. duscene_ follows at 0x1c1 and duswipe_ at 0x1c5, in the order c, s-c,
     * s-w.
     */
    public static final int ducaller_ad_close = 0x7f0201a0;
    public static final int ducaller_ad_education_selector = 0x7f0201a1;
    public static final int ducaller_ad_express_selector = 0x7f0201a2;
    public static final int ducaller_ad_food_selector = 0x7f0201a3;
    public static final int ducaller_ad_health_selector = 0x7f0201a4;
    public static final int ducaller_ad_hotel_selector = 0x7f0201a5;
    public static final int ducaller_ad_other_selector = 0x7f0201a6;
    public static final int ducaller_ad_sales_selector = 0x7f0201a7;
    public static final int ducaller_ad_scam_selector = 0x7f0201a8;
    public static final int ducaller_ad_shopping_selector = 0x7f0201a9;
    public static final int ducaller_ad_spam_selector = 0x7f0201aa;
    public static final int ducaller_ad_transportation_selector = 0x7f0201ab;
    public static final int ducaller_ad_travel_selector = 0x7f0201ac;
    /**
     * Plain and themea variants alternate without a fixed stride: ducaller_blue_bg is 0x1ae,
     * ducaller_blue_bg2 0x1af, ducaller_blue_bg2_themea 0x1b0 and ducaller_blue_bg_themea 0x1b1,
     * because '2' sorts before '_'. Selecting a themed variant therefore needs an explicit mapping
     * per name.
     */
    public static final int ducaller_bg_themea = 0x7f0201ad;
    public static final int ducaller_blue_bg = 0x7f0201ae;
    public static final int ducaller_blue_bg2 = 0x7f0201af;
    public static final int ducaller_blue_bg2_themea = 0x7f0201b0;
    public static final int ducaller_blue_bg_themea = 0x7f0201b1;
    public static final int ducaller_error = 0x7f0201b2;
    public static final int ducaller_half_ad_label = 0x7f0201b3;
    public static final int ducaller_half_ad_label_themea = 0x7f0201b4;
    public static final int ducaller_more = 0x7f0201b5;
    public static final int ducaller_policy_icon = 0x7f0201b6;
    public static final int ducaller_porterhouse = 0x7f0201b7;
    public static final int ducaller_red_bg = 0x7f0201b8;
    public static final int ducaller_red_bg_themea = 0x7f0201b9;
    public static final int ducaller_setting_icon2 = 0x7f0201ba;
    public static final int ducaller_shadow_elevation = 0x7f0201bb;
    public static final int ducaller_spam_ad_bg2 = 0x7f0201bc;
    public static final int ducaller_spam_ad_bg3 = 0x7f0201bd;
    public static final int ducaller_toggle_button = 0x7f0201be;
    public static final int ducaller_white_card_bg = 0x7f0201bf;
    public static final int ducaller_white_round_bg = 0x7f0201c0;
    public static final int duscene_complete_checkmark = 0x7f0201c1;
    public static final int duscene_complete_starmark = 0x7f0201c2;
    public static final int duscene_complete_starmark_left = 0x7f0201c3;
    public static final int duscene_complete_starmark_middle = 0x7f0201c4;
    public static final int duswipe_float_point_guide_dialog_text_bg_color = 0x7f0201c5;
    public static final int duswipe_float_point_guide_red_circle_drawable = 0x7f0201c6;
    public static final int duswipe_show_occasion_text_bg_color = 0x7f0201c7;
    public static final int duswipe_trigger_mode_guide_new = 0x7f0201c8;
    public static final int duswipe_trigger_mode_icon = 0x7f0201c9;
    public static final int duswipe_trigger_mode_off = 0x7f0201ca;
    public static final int duswipe_trigger_mode_on = 0x7f0201cb;
    /**
     * dx_checkbox_btn, dx_new_tips_small and the two dx_toggle_button_ names hold 0x1cc to 0x1cf,
     * placed after every du name because 'x' sorts after 'u'.
     */
    public static final int dx_checkbox_btn = 0x7f0201cc;
    public static final int dx_new_tips_small = 0x7f0201cd;
    public static final int dx_toggle_button_off = 0x7f0201ce;
    public static final int dx_toggle_button_on = 0x7f0201cf;
    public static final int edit_dialog_bright_btn_selecter = 0x7f0201d0;
    public static final int edit_dialog_btn_selecter = 0x7f0201d1;
    public static final int edit_dialog_btn_text_bright_color = 0x7f0201d2;
    public static final int edit_dialog_btn_text_color = 0x7f0201d3;
    /**
     * emergency_udpate (0x7f0201d4) is the identifier as declared; code and XML that refer to this
     * drawable must use the same spelling.
     */
    public static final int emergency_udpate = 0x7f0201d4;
    public static final int emoji_heart_shadow_shape = 0x7f0201d5;
    /**
     * emoji_menu_item1_bg to emoji_menu_item5_bg hold 0x1d6 to 0x1da, one index apart. As with
     * ad_splash_time_, the single-digit suffixes keep this run in step with the numbers in the
     * names.
     */
    public static final int emoji_menu_item1_bg = 0x7f0201d6;
    public static final int emoji_menu_item2_bg = 0x7f0201d7;
    public static final int emoji_menu_item3_bg = 0x7f0201d8;
    public static final int emoji_menu_item4_bg = 0x7f0201d9;
    public static final int emoji_menu_item5_bg = 0x7f0201da;
    public static final int emoji_tab_aa_pad = 0x7f0201db;
    public static final int emoji_tab_emoji_pad = 0x7f0201dc;
    public static final int emoji_tab_kaomoji_pad = 0x7f0201dd;
    public static final int enable_simeji_keyboard = 0x7f0201de;
    public static final int enable_simeji_keyboard_background = 0x7f0201df;
    /**
     * faq_ names take 0x1e0 to 0x1e5. faq_arrow_down (0x1e0) comes before faq_arrow_up (0x1e1)
     * because 'd' sorts before 'u'; icon_arrow_down and icon_arrow_up further on follow the same
     * rule.
     */
    public static final int faq_arrow_down = 0x7f0201e0;
    public static final int faq_arrow_up = 0x7f0201e1;
    public static final int faq_bad_emoji = 0x7f0201e2;
    public static final int faq_font = 0x7f0201e3;
    public static final int faq_tips_close = 0x7f0201e4;
    public static final int faq_tips_go = 0x7f0201e5;
    public static final int favourate_icon = 0x7f0201e6;
    public static final int float_search_switch_bg = 0x7f0201e7;
    public static final int float_swipe_dl_btn = 0x7f0201e8;
    public static final int floatview_glass_flash = 0x7f0201e9;
    public static final int floatview_heart = 0x7f0201ea;
    public static final int funny_imoji_seekbar = 0x7f0201eb;
    public static final int gif_history_normal = 0x7f0201ec;
    public static final int gp_guide_star_check = 0x7f0201ed;
    public static final int gp_guide_star_uncheck = 0x7f0201ee;
    public static final int gprateguide_bottom_bg = 0x7f0201ef;
    public static final int gpratestar_tri_tip = 0x7f0201f0;
    /**
     * The grid_ run is 25 IDs, 0x7f0201f1 through 0x7f020209. grid_bigimage_ and grid_icon_ share
     * the same style suffixes, but the sets differ in size, so an index offset cannot carry one
     * set into the other.
     */
    public static final int grid_ad_big = 0x7f0201f1;
    public static final int grid_bigimage_battery_style_antivirus = 0x7f0201f2;
    public static final int grid_bigimage_battery_style_booster = 0x7f0201f3;
    public static final int grid_bigimage_battery_style_caller = 0x7f0201f4;
    public static final int grid_bigimage_battery_style_cleaner = 0x7f0201f5;
    public static final int grid_bigimage_booster_style_antivirus = 0x7f0201f6;
    public static final int grid_bigimage_booster_style_battery = 0x7f0201f7;
    public static final int grid_bigimage_booster_style_caller = 0x7f0201f8;
    public static final int grid_bigimage_default = 0x7f0201f9;
    public static final int grid_ic_title_back = 0x7f0201fa;
    public static final int grid_icon_battery_style_antivirus = 0x7f0201fb;
    public static final int grid_icon_battery_style_booster = 0x7f0201fc;
    public static final int grid_icon_battery_style_caller = 0x7f0201fd;
    public static final int grid_icon_battery_style_cleaner = 0x7f0201fe;
    /**
     * grid_icon_battery_style_default_1 and _default_2 take 0x1ff and 0x200. The step from 0x1ff
     * to 0x200 only carries into the third hex digit of the index; the byte 0x02 above it stays
     * the same, because the index has all 16 low bits to itself.
     */
    public static final int grid_icon_battery_style_default_1 = 0x7f0201ff;
    public static final int grid_icon_battery_style_default_2 = 0x7f020200;
    public static final int grid_icon_booster_style_antivirus = 0x7f020201;
    public static final int grid_icon_booster_style_appmanager = 0x7f020202;
    public static final int grid_icon_booster_style_battery = 0x7f020203;
    public static final int grid_icon_booster_style_caller = 0x7f020204;
    public static final int grid_icon_booster_style_default_1 = 0x7f020205;
    public static final int grid_icon_booster_style_default_2 = 0x7f020206;
    public static final int grid_iv_ad = 0x7f020207;
    public static final int grid_pop_btn = 0x7f020208;
    public static final int grid_recommend_download_button = 0x7f020209;
    /**
     * guide_ names take 17 IDs, 0x20a to 0x21a. guide_them_b_hand (0x218) sorts before
     * guide_theme_a_hand (0x219) because '_' comes before 'e' at the ninth character, not because
     * of the letters a and b.
     */
    public static final int guide_area_left = 0x7f02020a;
    public static final int guide_area_right = 0x7f02020b;
    public static final int guide_auto_correction = 0x7f02020c;
    public static final int guide_card_bg = 0x7f02020d;
    public static final int guide_effortless_type = 0x7f02020e;
    public static final int guide_emoji = 0x7f02020f;
    public static final int guide_hand = 0x7f020210;
    public static final int guide_indicator_no_select_a = 0x7f020211;
    public static final int guide_indicator_no_select_b = 0x7f020212;
    public static final int guide_indicator_select_a = 0x7f020213;
    public static final int guide_indicator_select_b = 0x7f020214;
    public static final int guide_light = 0x7f020215;
    public static final int guide_question_close = 0x7f020216;
    public static final int guide_start_btn_bg = 0x7f020217;
    public static final int guide_them_b_hand = 0x7f020218;
    public static final int guide_theme_a_hand = 0x7f020219;
    public static final int guide_voice_input = 0x7f02021a;
    public static final int historyreleased_view_bg = 0x7f02021b;
    /**
     * Three neighbouring prefixes show the underscore rule again: ic_ names occupy 0x21c to 0x22f
     * (20 IDs), icn_ names 0x230 to 0x24c, and icon_ names 0x24d to 0x274, since '_' sorts before
     * 'n' and 'n' before 'o'.
     */
    public static final int ic_ad_screenlock_big = 0x7f02021c;
    public static final int ic_ad_screenlock_fb_big = 0x7f02021d;
    public static final int ic_closed = 0x7f02021e;
    public static final int ic_cool_down_circuit_board = 0x7f02021f;
    public static final int ic_cool_down_cpuboard = 0x7f020220;
    public static final int ic_cool_down_thermometer = 0x7f020221;
    public static final int ic_emergency_ticker = 0x7f020222;
    public static final int ic_guide_bg1 = 0x7f020223;
    public static final int ic_guide_bg2 = 0x7f020224;
    public static final int ic_guide_close = 0x7f020225;
    public static final int ic_guide_hook = 0x7f020226;
    public static final int ic_guide_theme_b = 0x7f020227;
    public static final int ic_ime_switcher_dark = 0x7f020228;
    public static final int ic_img_dialog_icon = 0x7f020229;
    public static final int ic_launcher_tiker = 0x7f02022a;
    public static final int ic_lockscreen_notification = 0x7f02022b;
    public static final int ic_menu_selected = 0x7f02022c;
    public static final int ic_notify_dictionary = 0x7f02022d;
    public static final int ic_scene_cpu_cool = 0x7f02022e;
    public static final int ic_spam_warn = 0x7f02022f;
    /**
     * The icn_ run holds 29 IDs. Directional pairs such as icn_move_down, icn_move_left,
     * icn_move_right and icn_move_up (0x23a to 0x23d) appear in letter order, so mapping a
     * direction to an ID needs an explicit table.
     */
    public static final int icn_backspace = 0x7f020230;
    public static final int icn_check = 0x7f020231;
    public static final int icn_copy = 0x7f020232;
    public static final int icn_cursor = 0x7f020233;
    public static final int icn_cut = 0x7f020234;
    public static final int icn_font = 0x7f020235;
    public static final int icn_hide = 0x7f020236;
    public static final int icn_language = 0x7f020237;
    public static final int icn_menu = 0x7f020238;
    public static final int icn_mic_large = 0x7f020239;
    public static final int icn_move_down = 0x7f02023a;
    public static final int icn_move_left = 0x7f02023b;
    public static final int icn_move_right = 0x7f02023c;
    public static final int icn_move_up = 0x7f02023d;
    public static final int icn_num_row = 0x7f02023e;
    public static final int icn_pad_cursor = 0x7f02023f;
    public static final int icn_pad_hide = 0x7f020240;
    public static final int icn_pad_menu = 0x7f020241;
    public static final int icn_pad_voice = 0x7f020242;
    public static final int icn_paste = 0x7f020243;
    public static final int icn_punctuate_off = 0x7f020244;
    public static final int icn_punctuate_on = 0x7f020245;
    public static final int icn_restore = 0x7f020246;
    public static final int icn_search_triangle = 0x7f020247;
    public static final int icn_select_all = 0x7f020248;
    public static final int icn_setting = 0x7f020249;
    public static final int icn_size = 0x7f02024a;
    public static final int icn_voice = 0x7f02024b;
    public static final int icn_yahoo_search = 0x7f02024c;
    /**
     * The icon_ run holds 40 IDs, 0x24d to 0x274. icon_2_language and icon_3_setting come first
     * because digits sort before letters.
     */
    public static final int icon_2_language = 0x7f02024d;
    public static final int icon_3_setting = 0x7f02024e;
    public static final int icon_action_edit_normal = 0x7f02024f;
    public static final int icon_action_edit_pressed = 0x7f020250;
    public static final int icon_action_setting_normal = 0x7f020251;
    public static final int icon_action_setting_pressed = 0x7f020252;
    public static final int icon_ad = 0x7f020253;
    public static final int icon_add = 0x7f020254;
    public static final int icon_arrow_down = 0x7f020255;
    public static final int icon_arrow_up = 0x7f020256;
    public static final int icon_back_last = 0x7f020257;
    /**
     * icon_close_normal is 0x258 and icon_close_pressd is 0x259; the second identifier must be
     * used exactly as spelled here, and the same holds for icon_trash_left_pressd and
     * icon_trash_right_pressd below.
     */
    public static final int icon_close_normal = 0x7f020258;
    public static final int icon_close_pressd = 0x7f020259;
    public static final int icon_faq = 0x7f02025a;
    public static final int icon_keyboard = 0x7f02025b;
    public static final int icon_land_cpu_cooler = 0x7f02025c;
    public static final int icon_land_sig_mem_overload = 0x7f02025d;
    public static final int icon_pop_new_tip_small = 0x7f02025e;
    public static final int icon_ram_low = 0x7f02025f;
    public static final int icon_sug_browser_ad_choice = 0x7f020260;
    public static final int icon_sug_browser_bg = 0x7f020261;
    public static final int icon_sug_browser_bg_full = 0x7f020262;
    public static final int icon_sug_browser_default = 0x7f020263;
    public static final int icon_sug_browser_emptystar = 0x7f020264;
    public static final int icon_sug_browser_fullstar = 0x7f020265;
    public static final int icon_sug_browser_halfstar = 0x7f020266;
    public static final int icon_sug_browser_loading = 0x7f020267;
    public static final int icon_sug_browser_prime = 0x7f020268;
    public static final int icon_sug_browser_search = 0x7f020269;
    public static final int icon_sug_browser_slide_arrow = 0x7f02026a;
    public static final int icon_trash_clean_cache = 0x7f02026b;
    public static final int icon_trash_clean_memory = 0x7f02026c;
    public static final int icon_trash_clean_residual = 0x7f02026d;
    public static final int icon_trash_clean_residual_item = 0x7f02026e;
    public static final int icon_trash_clean_system_cache = 0x7f02026f;
    public static final int icon_trash_clean_useless_apks = 0x7f020270;
    public static final int icon_trash_left_pressd = 0x7f020271;
    public static final int icon_trash_normal = 0x7f020272;
    public static final int icon_trash_right_pressd = 0x7f020273;
    public static final int icon_trash_threemenu = 0x7f020274;
    public static final int ignore_toast_bk = 0x7f020275;
    public static final int ime_hotword_bg = 0x7f020276;
    public static final int ime_hotword_pressed_bg = 0x7f020277;
    public static final int ime_search_more_icon = 0x7f020278;
    public static final int indicate_close_drawable = 0x7f020279;
    /**
     * interstitial_ad_callaction_rect_bg, _normal_bg and _pressed_bg hold 0x27a, 0x27b and 0x27c;
     * the short name comes first because it ends where the others continue with "_n" and "_p".
     */
    public static final int interstitial_ad_callaction_rect_bg = 0x7f02027a;
    public static final int interstitial_ad_callaction_rect_normal_bg = 0x7f02027b;
    public static final int interstitial_ad_callaction_rect_pressed_bg = 0x7f02027c;
    public static final int kb_recdialog_bg = 0x7f02027d;
    public static final int kb_recdialog_bt_bg = 0x7f02027e;
    public static final int kb_recdialog_close = 0x7f02027f;
    public static final int kb_recdialog_emojiicon = 0x7f020280;
    public static final int kb_recdialog_iconkey_bg = 0x7f020281;
    public static final int kb_recdialog_key_bg = 0x7f020282;
    public static final int kb_recdialog_voiceicon = 0x7f020283;
    public static final int kb_search_content_close = 0x7f020284;
    public static final int kb_search_content_seachicon = 0x7f020285;
    public static final int kb_search_edittext_bg = 0x7f020286;
    /**
     * keyboard_ names take 17 IDs, 0x287 to 0x297. keyboard_rec_notify_emoji_1 to _3 (0x28b to
     * 0x28d) are followed by _bigimg and _icon, again because digits sort before letters.
     */
    public static final int keyboard_icon = 0x7f020287;
    public static final int keyboard_language_checkbox_selected = 0x7f020288;
    public static final int keyboard_rec_floatview_body_face = 0x7f020289;
    public static final int keyboard_rec_floatview_notebg = 0x7f02028a;
    public static final int keyboard_rec_notify_emoji_1 = 0x7f02028b;
    public static final int keyboard_rec_notify_emoji_2 = 0x7f02028c;
    public static final int keyboard_rec_notify_emoji_3 = 0x7f02028d;
    public static final int keyboard_rec_notify_emoji_bigimg = 0x7f02028e;
    public static final int keyboard_rec_notify_emoji_icon = 0x7f02028f;
    public static final int keyboard_rec_notify_function_bigimg = 0x7f020290;
    public static final int keyboard_rec_notify_function_icon = 0x7f020291;
    public static final int keyboard_rec_self_notify_arrow = 0x7f020292;
    public static final int keyboard_self_rec_ticker_emoji = 0x7f020293;
    public static final int keyboard_self_rec_ticker_fail = 0x7f020294;
    public static final int keyboard_self_rec_ticker_function = 0x7f020295;
    public static final int keyboard_space_cursor_left = 0x7f020296;
    public static final int keyboard_space_cursor_right = 0x7f020297;
    /**
     * ksw_md_thumb holds 0x7f020298, index 664; it sits between keyboard_ and landing_ because
     * "ks" falls between "ke" and "la".
     */
    public static final int ksw_md_thumb = 0x7f020298;
    public static final int landing_page_bottom_rect = 0x7f020299;
    public static final int landingpage_bg = 0x7f02029a;
    public static final int landingpage_bottom_button = 0x7f02029b;
    public static final int landingpage_round_button = 0x7f02029c;
    public static final int language_checkbox_selected = 0x7f02029d;
    public static final int line_grident = 0x7f02029e;
    public static final int linear_grident_cool = 0x7f02029f;
    public static final int list_checkbox_focus = 0x7f0202a0;
    public static final int list_checkbox_halfcheck = 0x7f0202a1;
    public static final int list_checkbox_normal = 0x7f0202a2;
    public static final int list_divider = 0x7f0202a3;
    public static final int list_indicator_down = 0x7f0202a4;
    public static final int list_indicator_up = 0x7f0202a5;
    public static final int list_item_arrow = 0x7f0202a6;
    public static final int list_item_arrow_normal = 0x7f0202a7;
    public static final int list_item_arrow_pressed = 0x7f0202a8;
    public static final int list_items_devider = 0x7f0202a9;
    public static final int list_keyboard_layout_drawable = 0x7f0202aa;
    public static final int list_preference_drawable = 0x7f0202ab;
    public static final int load_fail = 0x7f0202ac;
    public static final int loading_circle = 0x7f0202ad;
    /**
     * lock_screen_ names take 0x2ae to 0x2bc, then lock_screensaver_setting_back_clecked at 0x2bd,
     * locksceen_dialog_bg_gradient at 0x2be and the lockscreen_ names from 0x2bf to 0x2c7. These
     * look alike but are separate identifiers; each must be written exactly as declared.
     */
    public static final int lock_screen_ads_shade = 0x7f0202ae;
    public static final int lock_screen_back_dialog_close = 0x7f0202af;
    public static final int lock_screen_back_dialog_close_click = 0x7f0202b0;
    public static final int lock_screen_background = 0x7f0202b1;
    public static final int lock_screen_charge_flash_icon = 0x7f0202b2;
    public static final int lock_screen_charge_setting_strong_press = 0x7f0202b3;
    public static final int lock_screen_charge_setting_weak_drawable_img = 0x7f0202b4;
    public static final int lock_screen_charge_setting_weak_img = 0x7f0202b5;
    public static final int lock_screen_dialog_selector = 0x7f0202b6;
    public static final int lock_screen_scan = 0x7f0202b7;
    public static final int lock_screen_setting_back_normal = 0x7f0202b8;
    public static final int lock_screen_setting_back_press = 0x7f0202b9;
    public static final int lock_screen_setting_switch_close = 0x7f0202ba;
    public static final int lock_screen_setting_switch_open = 0x7f0202bb;
    public static final int lock_screen_turbine = 0x7f0202bc;
    public static final int lock_screensaver_setting_back_clecked = 0x7f0202bd;
    public static final int locksceen_dialog_bg_gradient = 0x7f0202be;
    public static final int lockscreen_back_dialog_bg = 0x7f0202bf;
    public static final int lockscreen_back_dialog_bottom_icon = 0x7f0202c0;
    public static final int lockscreen_back_dialog_top_icon = 0x7f0202c1;
    public static final int lockscreen_close_dialog = 0x7f0202c2;
    public static final int lockscreen_dialog_bg = 0x7f0202c3;
    public static final int lockscreen_dialog_bg_shape = 0x7f0202c4;
    public static final int lockscreen_dialog_button_bg = 0x7f0202c5;
    public static final int lockscreen_mpbb_ad = 0x7f0202c6;
    public static final int lockscreen_preview = 0x7f0202c7;
    public static final int low_storage_urgent_tip_icon = 0x7f0202c8;
    public static final int lp_btn_normal = 0x7f0202c9;
    public static final int lp_btn_press = 0x7f0202ca;
    public static final int lp_guide_single_app_bg = 0x7f0202cb;
    public static final int lp_loading_circle = 0x7f0202cc;
    public static final int lp_top_panel_circle = 0x7f0202cd;
    public static final int ls_detain_dialog_content = 0x7f0202ce;
    /**
     * main_ names take 0x2cf to 0x2d6; main_temp_high_ic (0x2d4) precedes main_temp_normal_ic
     * (0x2d5) purely by letter order.
     */
    public static final int main_background = 0x7f0202cf;
    public static final int main_circle_txt_border_shape = 0x7f0202d0;
    public static final int main_emoji_glasses_left_grident = 0x7f0202d1;
    public static final int main_emoji_glasses_right_grident = 0x7f0202d2;
    public static final int main_item_bg_selector = 0x7f0202d3;
    public static final int main_temp_high_ic = 0x7f0202d4;
    public static final int main_temp_normal_ic = 0x7f0202d5;
    public static final int main_trash_clean_ic = 0x7f0202d6;
    public static final int menu_bg = 0x7f0202d7;
    public static final int menu_more = 0x7f0202d8;
    public static final int menu_more_normal = 0x7f0202d9;
    public static final int menu_more_pressed = 0x7f0202da;
    /**
     * messenger_ names take nine IDs, 0x2db to 0x2e3. Large and small bubbles each have blue and
     * white variants, giving indices 0x2db, 0x2dc, 0x2dd and 0x2de in size-then-colour order.
     */
    public static final int messenger_bubble_large_blue = 0x7f0202db;
    public static final int messenger_bubble_large_white = 0x7f0202dc;
    public static final int messenger_bubble_small_blue = 0x7f0202dd;
    public static final int messenger_bubble_small_white = 0x7f0202de;
    public static final int messenger_button_blue_bg_round = 0x7f0202df;
    public static final int messenger_button_blue_bg_selector = 0x7f0202e0;
    public static final int messenger_button_send_round_shadow = 0x7f0202e1;
    public static final int messenger_button_white_bg_round = 0x7f0202e2;
    public static final int messenger_button_white_bg_selector = 0x7f0202e3;
    public static final int miss_icon = 0x7f0202e4;
    public static final int mpb_ad = 0x7f0202e5;
    public static final int mpb_icon = 0x7f0202e6;
    public static final int new_ad_default_small_icon = 0x7f0202e7;
    /**
     * new_res_ names take 17 IDs, 0x2e8 to 0x2f8. The five new_res_head_bg_ backgrounds run 0x2e8
     * to 0x2ec, so an array built from the first through fifth would list cloud, iceberg, moutain,
     * pillar, wave in that order.
     */
    public static final int new_res_head_bg_cloud = 0x7f0202e8;
    public static final int new_res_head_bg_iceberg = 0x7f0202e9;
    public static final int new_res_head_bg_moutain = 0x7f0202ea;
    public static final int new_res_head_bg_pillar = 0x7f0202eb;
    public static final int new_res_head_bg_wave = 0x7f0202ec;
    public static final int new_res_page_ad_border = 0x7f0202ed;
    public static final int new_res_page_ad_left_corner = 0x7f0202ee;
    public static final int new_res_page_ad_right_corner = 0x7f0202ef;
    public static final int new_res_page_battery = 0x7f0202f0;
    public static final int new_res_page_big_default = 0x7f0202f1;
    public static final int new_res_page_booster = 0x7f0202f2;
    public static final int new_res_page_btn_normal = 0x7f0202f3;
    public static final int new_res_page_btn_press = 0x7f0202f4;
    public static final int new_res_page_default = 0x7f0202f5;
    public static final int new_res_page_icon_battery = 0x7f0202f6;
    public static final int new_res_page_icon_booster = 0x7f0202f7;
    public static final int new_resultcard_round_button = 0x7f0202f8;
    public static final int notic_bj = 0x7f0202f9;
    public static final int notification_bg = 0x7f0202fa;
    public static final int notification_card_image_default_bg = 0x7f0202fb;
    public static final int notification_cleaner_btn = 0x7f0202fc;
    public static final int notification_icon = 0x7f0202fd;
    public static final int notification_icon_singleapp_memoverload = 0x7f0202fe;
    public static final int notification_optimize_btn_green = 0x7f0202ff;
    /**
     * This is the single entry whose index breaks the sequence: it sorts between
     * notification_optimize_btn_green (0x7f0202ff) and op_card_arrow_normal (0x7f020300) but holds
     * 0x7f0204b2, index 1202, the highest in the class (decimal 2130838706). Code must not assume
     * that ID order matches name order or that a range of IDs covers a range of names.
     */
    public static final int notification_template_icon_bg = 0x7f0204b2;
    /**
     * op_card_arrow_normal takes 0x7f020300, index 768, directly after
     * notification_optimize_btn_green at 767, so the run continues as if the entry above were not
     * there.
     */
    public static final int op_card_arrow_normal = 0x7f020300;
    public static final int outer_ad_close = 0x7f020301;
    public static final int outer_ad_label_rect = 0x7f020302;
    public static final int outer_grid_bigimage_default = 0x7f020303;
    public static final int outer_grid_selector_video_mute = 0x7f020304;
    public static final int outer_grid_selector_video_play = 0x7f020305;
    public static final int outer_grid_video_mute = 0x7f020306;
    public static final int outer_grid_video_mute_enable = 0x7f020307;
    public static final int outer_grid_video_pause = 0x7f020308;
    public static final int outer_grid_video_play = 0x7f020309;
    public static final int outer_seek_bar_video_play_style = 0x7f02030a;
    public static final int outer_seekbar_video_fast_search_nomal = 0x7f02030b;
    public static final int outer_video_cover = 0x7f02030c;
    public static final int outgoing_icon = 0x7f02030d;
    /**
     * pd_close and pd_close_p hold 0x30e and 0x30f; pd_select_radius (0x313) and
     * pd_unselect_radius (0x314) sit next to each other only because no other pd_ name sorts
     * between them.
     */
    public static final int pd_close = 0x7f02030e;
    public static final int pd_close_p = 0x7f02030f;
    public static final int pd_home_scene_item_icon_default = 0x7f020310;
    public static final int pd_inner_close_selector = 0x7f020311;
    public static final int pd_item_install = 0x7f020312;
    public static final int pd_select_radius = 0x7f020313;
    public static final int pd_unselect_radius = 0x7f020314;
    public static final int pe_black_background = 0x7f020315;
    public static final int phone_low_storage_window = 0x7f020316;
    public static final int popup_prediction_bg = 0x7f020317;
    public static final int popup_prediction_bg_normal = 0x7f020318;
    public static final int popup_prediction_bg_pressed = 0x7f020319;
    public static final int popup_window_transparent = 0x7f02031a;
    /**
     * power_analysis_button, _normal and _pressed hold 0x31b, 0x31c and 0x31d; this plain name,
     * normal, pressed ordering also appears for cooler_temp_btn and
     * interstitial_ad_callaction_rect_.
     */
    public static final int power_analysis_button = 0x7f02031b;
    public static final int power_analysis_button_normal = 0x7f02031c;
    public static final int power_analysis_button_pressed = 0x7f02031d;
    public static final int preference_summary_color = 0x7f02031e;
    public static final int preference_text_color = 0x7f02031f;
    public static final int progress_bar_states = 0x7f020320;
    public static final int public_button = 0x7f020321;
    public static final int quick_setting_list_item_bkg = 0x7f020322;
    /**
     * ram is 0x7f020323, index 3 * 256 + 0x23 = 803, decimal 2130838307. It comes before
     * ram_main_emoji_ic at 0x324 because a name that is a prefix of another sorts first.
     */
    public static final int ram = 0x7f020323;
    public static final int ram_main_emoji_ic = 0x7f020324;
    public static final int ram_main_heart_ic = 0x7f020325;
    public static final int rate_cup_img = 0x7f020326;
    public static final int rate_dialog_bg = 0x7f020327;
    public static final int rate_dialog_btn_bg = 0x7f020328;
    public static final int rate_dialog_close_bg = 0x7f020329;
    public static final int rate_dialog_close_btn = 0x7f02032a;
    /**
     * rate_dialog_five_star, rate_dialog_four_star and rate_dialog_one_star take 0x32b, 0x32c and
     * 0x32d in letter order, so five ranks below four and one in ID terms; turning a star count
     * into a drawable needs an explicit mapping, not arithmetic.
     */
    public static final int rate_dialog_five_star = 0x7f02032b;
    public static final int rate_dialog_four_star = 0x7f02032c;
    public static final int rate_dialog_one_star = 0x7f02032d;
    public static final int rate_dialog_trigger_handle = 0x7f02032e;
    public static final int received_icon = 0x7f02032f;
    public static final int recent_icon = 0x7f020330;
    public static final int replay = 0x7f020331;
    public static final int result_card_bg_selector = 0x7f020332;
    public static final int result_card_btn = 0x7f020333;
    public static final int result_page_rate_card_trigger_handle = 0x7f020334;
    public static final int resultcard_header_crown = 0x7f020335;
    public static final int scan_cancel_dialog_cancel_button_text_color = 0x7f020336;
    public static final int scan_cancel_dialog_continue_button_text_color = 0x7f020337;
    public static final int scenery_card_ad = 0x7f020338;
    public static final int scenery_card_button_icon_battery = 0x7f020339;
    public static final int scenery_card_download_icon = 0x7f02033a;
    public static final int scenery_dialog_cross_button = 0x7f02033b;
    public static final int screenlock_big_ad_icon = 0x7f02033c;
    public static final int screenlock_big_bg = 0x7f02033d;
    public static final int screenlock_big_btn_bg = 0x7f02033e;
    public static final int screenlock_big_btn_bg_press = 0x7f02033f;
    public static final int screenlock_big_img_bg = 0x7f020340;
    public static final int screenlock_samll_icon_default = 0x7f020341;
    public static final int screenlock_small_btn_bg = 0x7f020342;
    public static final int scroll_bar = 0x7f020343;
    public static final int scroll_bar_back = 0x7f020344;
    public static final int scroll_bar_listview_dialog = 0x7f020345;
    public static final int scrollbar_thumb_personal_center = 0x7f020346;
    /**
     * search_ names form a run of 61 IDs, 0x347 to 0x383. Where the numbered search_buzz_item
     * entries appear, search_buzz_item (0x34b) is followed by items 2, 3, 6 and 7 at 0x34c to
     * 0x34f; indices stay consecutive even where suffixes skip.
     */
    public static final int search_ad_bg = 0x7f020347;
    public static final int search_ad_card_dl_btn = 0x7f020348;
    public static final int search_ad_fragment_drawable = 0x7f020349;
    public static final int search_bar_drawable = 0x7f02034a;
    public static final int search_buzz_item = 0x7f02034b;
    public static final int search_buzz_item2 = 0x7f02034c;
    public static final int search_buzz_item3 = 0x7f02034d;
    public static final int search_buzz_item6 = 0x7f02034e;
    public static final int search_buzz_item7 = 0x7f02034f;
    public static final int search_buzz_refresh = 0x7f020350;
    public static final int search_buzz_result_logo = 0x7f020351;
    public static final int search_buzz_result_logo_pressed = 0x7f020352;
    public static final int search_choice_engine = 0x7f020353;
    public static final int search_dialog_drawable = 0x7f020354;
    public static final int search_dialog_negative_btn = 0x7f020355;
    public static final int search_dialog_positive_btn = 0x7f020356;
    public static final int search_enable_cancel_normal = 0x7f020357;
    public static final int search_enable_cancel_pressed = 0x7f020358;
    public static final int search_enable_network_cancel_drawable = 0x7f020359;
    /**
     * search_engines_ names pair big and small images per engine and sort by engine name, with
     * search_engines_popup_drawable at 0x360 falling between two engine pairs. Reading the pairs
     * as a numeric range would pick up that unrelated entry.
     */
    public static final int search_engines_bing_big = 0x7f02035a;
    public static final int search_engines_bing_small = 0x7f02035b;
    public static final int search_engines_default_big = 0x7f02035c;
    public static final int search_engines_default_small = 0x7f02035d;
    public static final int search_engines_google_big = 0x7f02035e;
    public static final int search_engines_google_small = 0x7f02035f;
    public static final int search_engines_popup_drawable = 0x7f020360;
    public static final int search_engines_yahoo_big = 0x7f020361;
    public static final int search_engines_yahoo_small = 0x7f020362;
    public static final int search_history_icon = 0x7f020363;
    public static final int search_history_item_drawable = 0x7f020364;
    public static final int search_history_up = 0x7f020365;
    public static final int search_item_all_corners_drawable = 0x7f020366;
    public static final int search_item_bottom_two_drawable = 0x7f020367;
    public static final int search_item_none_drawable = 0x7f020368;
    public static final int search_item_top_two_drawable = 0x7f020369;
    public static final int search_list_drawable = 0x7f02036a;
    public static final int search_loading = 0x7f02036b;
    public static final int search_loading_circle_bg_drawable = 0x7f02036c;
    public static final int search_logo_clear_drawable = 0x7f02036d;
    public static final int search_logo_clear_normal = 0x7f02036e;
    public static final int search_logo_clear_pressed = 0x7f02036f;
    public static final int search_logo_drawable = 0x7f020370;
    public static final int search_logo_normal = 0x7f020371;
    public static final int search_logo_pressed = 0x7f020372;
    public static final int search_logo_swipe = 0x7f020373;
    public static final int search_mobile_disable = 0x7f020374;
    public static final int search_mobile_enable = 0x7f020375;
    public static final int search_mysearch_icon = 0x7f020376;
    public static final int search_network_check_btn = 0x7f020377;
    public static final int search_network_error = 0x7f020378;
    public static final int search_result_card_box = 0x7f020379;
    public static final int search_result_card_logo = 0x7f02037a;
    public static final int search_setting_drawable = 0x7f02037b;
    public static final int search_setting_normal = 0x7f02037c;
    public static final int search_setting_press = 0x7f02037d;
    public static final int search_swipe_icon_bg = 0x7f02037e;
    public static final int search_swipe_normal = 0x7f02037f;
    public static final int search_swipe_pressed = 0x7f020380;
    public static final int search_swipe_search_bar = 0x7f020381;
    public static final int search_wlan_disable = 0x7f020382;
    public static final int search_wlan_enable = 0x7f020383;
    /**
     * seek_bar_ names (0x384 to 0x388) all come before seekbar_thumb_focus (0x389) and
     * seekbar_video_fast_search_nomal (0x38a), because '_' sorts before 'b' at the fifth
     * character.
     */
    public static final int seek_bar_progress = 0x7f020384;
    public static final int seek_bar_thumb_disable = 0x7f020385;
    public static final int seek_bar_thumb_enable = 0x7f020386;
    public static final int seek_bar_thumb_selector = 0x7f020387;
    public static final int seek_bar_video_play_style = 0x7f020388;
    public static final int seekbar_thumb_focus = 0x7f020389;
    public static final int seekbar_video_fast_search_nomal = 0x7f02038a;
    public static final int selector_icon_auto_punctuate = 0x7f02038b;
    public static final int selector_switch_layout = 0x7f02038c;
    public static final int selector_video_mute = 0x7f02038d;
    public static final int selector_video_play = 0x7f02038e;
    /**
     * setting_ names form a run of 37 IDs, 0x38f to 0x3b3. setting_item_temp_unit_c (0x3a3) and
     * setting_item_temp_unit_f (0x3a4) are adjacent because 'c' sorts just before 'f' with no
     * other name between them.
     */
    public static final int setting_check_off = 0x7f02038f;
    public static final int setting_check_on = 0x7f020390;
    public static final int setting_checkbox_stateful = 0x7f020391;
    public static final int setting_close = 0x7f020392;
    public static final int setting_dict_download_selector = 0x7f020393;
    public static final int setting_faq_facebook = 0x7f020394;
    public static final int setting_faq_hangouts = 0x7f020395;
    public static final int setting_faq_htc = 0x7f020396;
    public static final int setting_faq_lg = 0x7f020397;
    public static final int setting_faq_samsung = 0x7f020398;
    public static final int setting_faq_twitter = 0x7f020399;
    public static final int setting_faq_whatsapp = 0x7f02039a;
    public static final int setting_find = 0x7f02039b;
    public static final int setting_guide_circle_drawable = 0x7f02039c;
    public static final int setting_guide_close_drawable = 0x7f02039d;
    public static final int setting_guide_close_normal = 0x7f02039e;
    public static final int setting_guide_close_pressed = 0x7f02039f;
    public static final int setting_guide_pic = 0x7f0203a0;
    public static final int setting_item_arrow = 0x7f0203a1;
    public static final int setting_item_bg = 0x7f0203a2;
    public static final int setting_item_temp_unit_c = 0x7f0203a3;
    public static final int setting_item_temp_unit_f = 0x7f0203a4;
    public static final int setting_language_download_cancel = 0x7f0203a5;
    public static final int setting_language_download_cancel_pressed = 0x7f0203a6;
    public static final int setting_list_item_bg = 0x7f0203a7;
    public static final int setting_list_item_main_text_color = 0x7f0203a8;
    public static final int setting_list_item_second_text_color = 0x7f0203a9;
    public static final int setting_menu_item_right = 0x7f0203aa;
    public static final int setting_menu_item_right_grey = 0x7f0203ab;
    public static final int setting_open = 0x7f0203ac;
    public static final int setting_page_back = 0x7f0203ad;
    public static final int setting_page_back_press = 0x7f0203ae;
    public static final int setting_smail = 0x7f0203af;
    public static final int setting_switch_btn_off_disable = 0x7f0203b0;
    public static final int setting_switch_btn_on_disable = 0x7f0203b1;
    public static final int setting_switch_off = 0x7f0203b2;
    public static final int setting_switch_on = 0x7f0203b3;
    /**
     * shape_btn_cancel_dialog_normal/_press and shape_btn_confirm_dialog_normal/_press hold 0x3b4
     * to 0x3b7; cancel sorts before confirm, so each pair is two indices from its counterpart.
     */
    public static final int shape_btn_cancel_dialog_normal = 0x7f0203b4;
    public static final int shape_btn_cancel_dialog_press = 0x7f0203b5;
    public static final int shape_btn_confirm_dialog_normal = 0x7f0203b6;
    public static final int shape_btn_confirm_dialog_press = 0x7f0203b7;
    public static final int shape_share_skin_dialog_background = 0x7f0203b8;
    /**
     * shell_ names form a run of 27 IDs, 0x3b9 to 0x3d3, and the shelldlsdk_ names follow from
     * 0x3d4 to 0x3db, since '_' sorts before 'd'. shell_dlsdk_button_ colours each have normal and
     * press forms, in blue, red, yellow order.
     */
    public static final int shell_banner_next = 0x7f0203b9;
    public static final int shell_banner_style1_default_image = 0x7f0203ba;
    public static final int shell_banner_style2_default_image = 0x7f0203bb;
    public static final int shell_dlsdk_button_blue_normal = 0x7f0203bc;
    public static final int shell_dlsdk_button_blue_press = 0x7f0203bd;
    public static final int shell_dlsdk_button_red_normal = 0x7f0203be;
    public static final int shell_dlsdk_button_red_press = 0x7f0203bf;
    public static final int shell_dlsdk_button_yellow_normal = 0x7f0203c0;
    public static final int shell_dlsdk_button_yellow_press = 0x7f0203c1;
    public static final int shell_dlsdk_reflux_dialog_button = 0x7f0203c2;
    public static final int shell_dlsdk_reflux_dialog_button_bg = 0x7f0203c3;
    public static final int shell_dlsdk_reflux_dialog_corner = 0x7f0203c4;
    public static final int shell_scenery_batterysharpdec_button_bg = 0x7f0203c5;
    public static final int shell_scenery_dialog_corner_bg = 0x7f0203c6;
    public static final int shell_scenery_dl_batterysharpdec_icon = 0x7f0203c7;
    public static final int shell_scenery_dl_dialog_ad = 0x7f0203c8;
    public static final int shell_scenery_dl_dialog_close = 0x7f0203c9;
    public static final int shell_scenery_dl_dialog_warning = 0x7f0203ca;
    public static final int shell_scenery_dl_flashlight_icon = 0x7f0203cb;
    public static final int shell_scenery_dl_install_icon = 0x7f0203cc;
    public static final int shell_scenery_dl_memory_icon = 0x7f0203cd;
    public static final int shell_scenery_dl_netsafe_icon = 0x7f0203ce;
    public static final int shell_scenery_dl_phonetemp_icon = 0x7f0203cf;
    public static final int shell_scenery_dl_uninstall_icon = 0x7f0203d0;
    public static final int shell_scenery_flashlight_button_bg = 0x7f0203d1;
    public static final int shell_scenery_image_default = 0x7f0203d2;
    public static final int shell_scenery_uninstall_button_bg = 0x7f0203d3;
    public static final int shelldlsdk_reflux_caller_defaulticon = 0x7f0203d4;
    public static final int shelldlsdk_reflux_circle_warningicon = 0x7f0203d5;
    public static final int shelldlsdk_reflux_dialog_close = 0x7f0203d6;
    public static final int shelldlsdk_reflux_dialog_close_bg = 0x7f0203d7;
    public static final int shelldlsdk_reflux_notification_bg = 0x7f0203d8;
    public static final int shelldlsdk_reflux_notification_btn_bg = 0x7f0203d9;
    public static final int shelldlsdk_reflux_notification_ticker_icon = 0x7f0203da;
    public static final int shelldlsdk_reflux_triangle_warningicon = 0x7f0203db;
    /**
     * single_result_ names take 0x3dc to 0x3e1; single_result_page_btn_normal (0x3e0) and
     * single_result_page_btn_press (0x3e1) end the run.
     */
    public static final int single_result_adunlock_btn = 0x7f0203dc;
    public static final int single_result_adunlock_switch_off = 0x7f0203dd;
    public static final int single_result_adunlock_switch_on = 0x7f0203de;
    public static final int single_result_guide_button = 0x7f0203df;
    public static final int single_result_page_btn_normal = 0x7f0203e0;
    public static final int single_result_page_btn_press = 0x7f0203e1;
    /**
     * skin_ names form the largest run with one prefix, 78 IDs from 0x7f0203e2 to 0x7f02042f.
     * Within it, per-key icon names such as skin_default_keyboard_icon_shift, _shift_locked and
     * _shift_shifted take 0x401, 0x402 and 0x403, one each.
     */
    public static final int skin_add_content = 0x7f0203e2;
    public static final int skin_base_keyboard_divider_vertical = 0x7f0203e3;
    public static final int skin_base_keyboard_function_key_background = 0x7f0203e4;
    public static final int skin_base_keyboard_more_key_background = 0x7f0203e5;
    public static final int skin_base_keyboard_voice_keyboard = 0x7f0203e6;
    public static final int skin_black_keyboard_preview_background_default = 0x7f0203e7;
    public static final int skin_bulin_default_keyboard_function_key_background_hover = 0x7f0203e8;
    public static final int skin_bulin_default_keyboard_function_key_background_normal = 0x7f0203e9;
    public static final int skin_button_keyboard_key_background = 0x7f0203ea;
    public static final int skin_button_keyboard_key_background_normal = 0x7f0203eb;
    public static final int skin_button_keyboard_key_background_pressed = 0x7f0203ec;
    public static final int skin_custom_keyboard_icon_shift = 0x7f0203ed;
    public static final int skin_custom_keyboard_preview_background_default = 0x7f0203ee;
    public static final int skin_default_candidate_divider_horizontal = 0x7f0203ef;
    public static final int skin_default_convenient_background = 0x7f0203f0;
    public static final int skin_default_keyboard_function_key_background = 0x7f0203f1;
    public static final int skin_default_keyboard_function_key_background_normal = 0x7f0203f2;
    public static final int skin_default_keyboard_function_key_background_pressed = 0x7f0203f3;
    public static final int skin_default_keyboard_icon_back_from_more_symbol = 0x7f0203f4;
    public static final int skin_default_keyboard_icon_delete = 0x7f0203f5;
    public static final int skin_default_keyboard_icon_done = 0x7f0203f6;
    public static final int skin_default_keyboard_icon_emoji = 0x7f0203f7;
    public static final int skin_default_keyboard_icon_enter = 0x7f0203f8;
    public static final int skin_default_keyboard_icon_go = 0x7f0203f9;
    public static final int skin_default_keyboard_icon_language_switch = 0x7f0203fa;
    public static final int skin_default_keyboard_icon_language_switch_hover = 0x7f0203fb;
    public static final int skin_default_keyboard_icon_language_switch_normal = 0x7f0203fc;
    public static final int skin_default_keyboard_icon_next = 0x7f0203fd;
    public static final int skin_default_keyboard_icon_previous = 0x7f0203fe;
    public static final int skin_default_keyboard_icon_search = 0x7f0203ff;
    public static final int skin_default_keyboard_icon_send = 0x7f020400;
    public static final int skin_default_keyboard_icon_shift = 0x7f020401;
    public static final int skin_default_keyboard_icon_shift_locked = 0x7f020402;
    public static final int skin_default_keyboard_icon_shift_shifted = 0x7f020403;
    public static final int skin_default_keyboard_icon_space = 0x7f020404;
    public static final int skin_default_keyboard_icon_to_more_symbol = 0x7f020405;
    public static final int skin_default_keyboard_key_background = 0x7f020406;
    public static final int skin_default_keyboard_key_background_normal = 0x7f020407;
    public static final int skin_default_keyboard_preview_background = 0x7f020408;
    /**
     * skin_default_keyboard_space_key_background_hover (0x409) precedes _normal (0x40a) because
     * 'h' sorts before 'n'; the same hover-before-normal order recurs in each
     * skin_*_function_key_background_ pair.
     */
    public static final int skin_default_keyboard_space_key_background_hover = 0x7f020409;
    public static final int skin_default_keyboard_space_key_background_normal = 0x7f02040a;
    public static final int skin_delete = 0x7f02040b;
    public static final int skin_done = 0x7f02040c;
    public static final int skin_download_dialog_close_bg = 0x7f02040d;
    public static final int skin_download_failed_placeholder = 0x7f02040e;
    public static final int skin_download_placeholder = 0x7f02040f;
    public static final int skin_gallery_list_loading = 0x7f020410;
    public static final int skin_gallery_loading_pending = 0x7f020411;
    public static final int skin_gallery_loading_pending_white = 0x7f020412;
    public static final int skin_hollow_default_keyboard_function_key_background_hover = 0x7f020413;
    public static final int skin_hollow_default_keyboard_function_key_background_normal = 0x7f020414;
    public static final int skin_hollow_round_keyboard_function_key_background_hover = 0x7f020415;
    public static final int skin_hollow_round_keyboard_function_key_background_normal = 0x7f020416;
    public static final int skin_iron_default_keyboard_function_key_background_hover = 0x7f020417;
    public static final int skin_iron_default_keyboard_function_key_background_normal = 0x7f020418;
    public static final int skin_local_tips_bg_selector = 0x7f020419;
    public static final int skin_local_tips_circle = 0x7f02041a;
    public static final int skin_local_tips_textcolor_selector = 0x7f02041b;
    public static final int skin_material_function_key_background = 0x7f02041c;
    public static final int skin_material_keyboard_divider_horizontal = 0x7f02041d;
    public static final int skin_preview_btn_black = 0x7f02041e;
    public static final int skin_preview_btn_line = 0x7f02041f;
    public static final int skin_preview_btn_white = 0x7f020420;
    public static final int skin_preview_line_default_keyboard_key_background = 0x7f020421;
    public static final int skin_preview_theme_bt_selector = 0x7f020422;
    public static final int skin_preview_white_default_function_keyboard_key_background = 0x7f020423;
    public static final int skin_preview_white_default_keyboard_key_background = 0x7f020424;
    public static final int skin_sakura_keyboard_preview_background = 0x7f020425;
    public static final int skin_theme2_icon = 0x7f020426;
    public static final int skin_theme3_icon = 0x7f020427;
    public static final int skin_white_default_keyboard_key_background_hover = 0x7f020428;
    public static final int skin_white_default_keyboard_key_background_hover_light = 0x7f020429;
    public static final int skin_white_default_keyboard_key_background_normal = 0x7f02042a;
    public static final int skin_white_enter_key_background = 0x7f02042b;
    public static final int skin_white_icon = 0x7f02042c;
    public static final int skin_white_round_keyboard_key_background_hover = 0x7f02042d;
    public static final int skin_white_round_keyboard_key_background_hover_light = 0x7f02042e;
    public static final int skin_white_round_keyboard_key_background_normal = 0x7f02042f;
    public static final int slide_instruct_close_left_btn = 0x7f020430;
    public static final int slide_instruct_close_right_btn = 0x7f020431;
    /**
     * space_left and space_right are 0x432 and 0x433; these are unrelated to
     * keyboard_space_cursor_left and keyboard_space_cursor_right at 0x296 and 0x297.
     */
    public static final int space_left = 0x7f020432;
    public static final int space_right = 0x7f020433;
    public static final int speed_bg = 0x7f020434;
    public static final int splash_activity_bg = 0x7f020435;
    public static final int sticker_download_btn_success_bg = 0x7f020436;
    public static final int sticker_new = 0x7f020437;
    /**
     * storage is 0x7f020438, index 1024 + 56 = 1080, decimal 2130838584. Like cpu and ram, it is a
     * plain word with a full-width ID.
     */
    public static final int storage = 0x7f020438;
    public static final int subtype_add = 0x7f020439;
    public static final int subtype_checkbox_checked = 0x7f02043a;
    public static final int subtype_checkbox_unchecked = 0x7f02043b;
    public static final int subtype_layout_checked = 0x7f02043c;
    public static final int sug_ic_search = 0x7f02043d;
    public static final int sug_item_selector = 0x7f02043e;
    public static final int sweet_candy_taboola_right_logo_bg = 0x7f02043f;
    /**
     * swipe_ names take 32 IDs, 0x440 to 0x45f, and the swpie_ names follow from 0x460 to 0x466,
     * because 'i' sorts before 'p' at the third character. References to the swpie_ names must use
     * that spelling.
     */
    public static final int swipe_about_button_rate_rate = 0x7f020440;
    public static final int swipe_ad_card_bg = 0x7f020441;
    public static final int swipe_ad_card_icon_bg = 0x7f020442;
    public static final int swipe_banner_ad_card_bg = 0x7f020443;
    public static final int swipe_banner_label = 0x7f020444;
    public static final int swipe_bg_view_intelligence_dialog = 0x7f020445;
    public static final int swipe_big_ad_card_bottom_bg = 0x7f020446;
    public static final int swipe_big_ad_card_default = 0x7f020447;
    public static final int swipe_big_ad_card_default_bg = 0x7f020448;
    public static final int swipe_big_ad_card_dl_btn_bg = 0x7f020449;
    public static final int swipe_big_ad_label = 0x7f02044a;
    public static final int swipe_btn_cancel_dialog = 0x7f02044b;
    public static final int swipe_btn_confirm_dialog = 0x7f02044c;
    public static final int swipe_check_not_sel = 0x7f02044d;
    public static final int swipe_check_sel = 0x7f02044e;
    public static final int swipe_dialog_check_bg = 0x7f02044f;
    public static final int swipe_mode_icon = 0x7f020450;
    public static final int swipe_mode_off = 0x7f020451;
    public static final int swipe_mode_on = 0x7f020452;
    public static final int swipe_new_big_ad_card_bg = 0x7f020453;
    public static final int swipe_new_big_ad_card_dl_btn = 0x7f020454;
    public static final int swipe_new_big_card_bg = 0x7f020455;
    public static final int swipe_new_big_dl_bg = 0x7f020456;
    public static final int swipe_samll_icon_default = 0x7f020457;
    public static final int swipe_shape_btn_confirm_dialog_normal = 0x7f020458;
    public static final int swipe_shape_btn_confirm_dialog_press = 0x7f020459;
    public static final int swipe_slient_app_dialog_cancel_text_color = 0x7f02045a;
    public static final int swipe_slient_dialog_chooser = 0x7f02045b;
    public static final int swipe_small_ad_card_bg = 0x7f02045c;
    public static final int swipe_small_ad_card_dl_btn_bg = 0x7f02045d;
    public static final int swipe_tool_search = 0x7f02045e;
    public static final int swipe_trigger_area_thumb = 0x7f02045f;
    public static final int swpie_dialog_checked = 0x7f020460;
    public static final int swpie_dialog_not_checked = 0x7f020461;
    public static final int swpie_shape_btn_cancel_dialog_normal = 0x7f020462;
    public static final int swpie_shape_btn_cancel_dialog_press = 0x7f020463;
    public static final int swpie_trigger_area_dialog_confirm_btn_normal = 0x7f020464;
    public static final int swpie_trigger_area_dialog_confirm_btn_press = 0x7f020465;
    public static final int swpie_trigger_area_seekbar_drawable = 0x7f020466;
    /**
     * tile_ names form a run of 26 IDs, 0x467 to 0x480, with _off before _on for each toggle, for
     * example tile_airplane_off at 0x467 and tile_airplane_on at 0x468, so in those pairs on is
     * exactly one index after off.
     */
    public static final int tile_airplane_off = 0x7f020467;
    public static final int tile_airplane_on = 0x7f020468;
    public static final int tile_bluetooth_off = 0x7f020469;
    public static final int tile_bluetooth_on = 0x7f02046a;
    public static final int tile_bluetooth_operate = 0x7f02046b;
    public static final int tile_brightness_auto = 0x7f02046c;
    public static final int tile_brightness_high = 0x7f02046d;
    public static final int tile_brightness_low = 0x7f02046e;
    public static final int tile_brightness_mid = 0x7f02046f;
    public static final int tile_camera_press = 0x7f020470;
    /**
     * tile_flaishlight_off and tile_flaishlight_on (0x471, 0x472) must be written as declared.
     * tile_vibrate_on (0x47d) has no _off partner, so the off-plus-one rule above holds only pair
     * by pair.
     */
    public static final int tile_flaishlight_off = 0x7f020471;
    public static final int tile_flaishlight_on = 0x7f020472;
    public static final int tile_gps_off = 0x7f020473;
    public static final int tile_gps_on = 0x7f020474;
    public static final int tile_mobile_off = 0x7f020475;
    public static final int tile_mobile_on = 0x7f020476;
    public static final int tile_ring_off = 0x7f020477;
    public static final int tile_ring_on = 0x7f020478;
    public static final int tile_screen_rotation_off = 0x7f020479;
    public static final int tile_screen_rotation_on = 0x7f02047a;
    public static final int tile_swipe_settings = 0x7f02047b;
    public static final int tile_swipe_settings_show = 0x7f02047c;
    public static final int tile_vibrate_on = 0x7f02047d;
    public static final int tile_wifi_off = 0x7f02047e;
    public static final int tile_wifi_on = 0x7f02047f;
    public static final int tile_wifi_operate = 0x7f020480;
    public static final int title_bar_bg = 0x7f020481;
    public static final int title_bar_button_back = 0x7f020482;
    public static final int title_bar_left_button = 0x7f020483;
    public static final int title_bar_left_button_pressed = 0x7f020484;
    public static final int toast_bg = 0x7f020485;
    /**
     * toolbox_dots (0x486, index 1158) comes first, then toolbox_dots_1 at 0x487, toolbox_dots_10
     * at 0x488 and toolbox_dots_2 at 0x489, through toolbox_dots_9 at 0x490. Names compare
     * character by character, so "10" sorts before "2": frame n is not toolbox_dots_1 plus n-1 for
     * n of 2 or more, and an animation built from these must list the IDs explicitly.
     */
    public static final int toolbox_dots = 0x7f020486;
    public static final int toolbox_dots_1 = 0x7f020487;
    public static final int toolbox_dots_10 = 0x7f020488;
    public static final int toolbox_dots_2 = 0x7f020489;
    public static final int toolbox_dots_3 = 0x7f02048a;
    public static final int toolbox_dots_4 = 0x7f02048b;
    public static final int toolbox_dots_5 = 0x7f02048c;
    public static final int toolbox_dots_6 = 0x7f02048d;
    public static final int toolbox_dots_7 = 0x7f02048e;
    public static final int toolbox_dots_8 = 0x7f02048f;
    public static final int toolbox_dots_9 = 0x7f020490;
    public static final int tools_icon = 0x7f020491;
    public static final int top_star = 0x7f020492;
    /**
     * transhcleaning_apktrash (0x493) sorts before the trash_ names (0x494 onward) because "tran"
     * comes before "tras"; the identifier must be written exactly as declared.
     */
    public static final int transhcleaning_apktrash = 0x7f020493;
    public static final int trash_clean_btn_disable_shape = 0x7f020494;
    public static final int trash_clean_btn_normal_shape = 0x7f020495;
    public static final int trash_clean_btn_pressed_shape = 0x7f020496;
    public static final int trash_clean_btn_selector = 0x7f020497;
    public static final int trash_clean_btn_text_selector = 0x7f020498;
    public static final int trash_great_circle_view_bg = 0x7f020499;
    public static final int trash_notify_ic = 0x7f02049a;
    public static final int trigger_bg = 0x7f02049b;
    public static final int trigger_cloud = 0x7f02049c;
    public static final int trigger_refresh_btn_drawable = 0x7f02049d;
    public static final int trigger_robot = 0x7f02049e;
    public static final int update_button_background = 0x7f02049f;
    public static final int update_normal = 0x7f0204a0;
    public static final int update_pressed = 0x7f0204a1;
    public static final int upgrade = 0x7f0204a2;
    /**
     * v2_default_icon holds 0x7f0204a3, index 1187, and precedes video_cover because digits sort
     * before letters.
     */
    public static final int v2_default_icon = 0x7f0204a3;
    /**
     * video_ names take 0x4a4 to 0x4a8. video_mute (0x4a5) and video_mute_enable (0x4a6) are
     * distinct resources; outer_grid_video_mute and outer_grid_video_mute_enable at 0x306 and
     * 0x307 are yet another, separately numbered pair.
     */
    public static final int video_cover = 0x7f0204a4;
    public static final int video_mute = 0x7f0204a5;
    public static final int video_mute_enable = 0x7f0204a6;
    public static final int video_pause = 0x7f0204a7;
    public static final int video_play = 0x7f0204a8;
    public static final int view_empty = 0x7f0204a9;
    public static final int vol_close = 0x7f0204aa;
    public static final int vol_open = 0x7f0204ab;
    public static final int white_right = 0x7f0204ac;
    public static final int wifi_normal = 0x7f0204ad;
    public static final int wifi_press = 0x7f0204ae;
    public static final int wifi_switch = 0x7f0204af;
    /**
     * xml_seat_shape holds 0x7f0204b0, index 1200; xml here is only part of the name and says
     * nothing about how the drawable is stored.
     */
    public static final int xml_seat_shape = 0x7f0204b0;
    /**
     * Last name in letter order, holding 0x7f0204b1, index 1201, decimal 2130838705. It is the
     * second-highest ID; the highest, 0x7f0204b2, belongs to notification_template_icon_bg.
     * Together, indices 0 through 1202 give the 1203 constants declared above.
     */
    public static final int ysbsdk_commercial_icon = 0x7f0204b1;
}
