/*
 * Maps color names to fixed int resource IDs that all share the upper half 0x7f0f. Most fields are
 * compile-time constants, so the compiler copies their numbers into any class that reads them.
 * Seven fields are blank finals that the static block at the end fills in. Reads of those seven go
 * through this class at run time and cause it to be initialized. Fields are sorted by name, and
 * their low 16 bits form two interleaved runs. Each run ascends in field order, so a field's
 * position says nothing about the size of its ID.
 */
package com.duapps.scene;

/**
 * Has only static final int fields and no methods, so every value is fixed once the class is
 * initialized.
 */
public final class R$color {
  /**
   * The low run starts here at 0x0010 and climbs, with gaps, to 0x022b. The high run starts at
   * 0x0236 and climbs to 0x024f.
   */
  public static final int action_bar_icon_pressed=0x7f0f0010;
  public static final int action_bar_main_content_background=0x7f0f0011;
  /**
   * This is the first high-run ID. 0x7f0f0236 sits between 0x7f0f0011 above and 0x7f0f0012 below.
   */
  public static final int action_bar_menu_text_color=0x7f0f0236;
  public static final int action_bar_text_color=0x7f0f0012;
  public static final int action_bar_text_color_h=0x7f0f0013;
  public static final int action_bar_title_color=0x7f0f0014;
  public static final int ad_card_desc_color=0x7f0f0015;
  public static final int ad_card_title_color=0x7f0f0016;
  public static final int adunlock_card_btn_textcolor=0x7f0f001b;
  public static final int app_alpha_light_color=0x7f0f001c;
  public static final int app_high_light_color=0x7f0f001d;
  /**
   * Names ending in _lxx_dark and _lxx_light mostly come in pairs with adjacent IDs, dark first,
   * as 0x7f0f001e and 0x7f0f001f here. gesture_trail_color_lxx_dark below has no light partner in
   * this class, so code that switches between the two forms should name both fields rather than
   * add one to an ID.
   */
  public static final int auto_correct_color_lxx_dark=0x7f0f001e;
  public static final int auto_correct_color_lxx_light=0x7f0f001f;
  public static final int bottom_button_color=0x7f0f0237;
  public static final int buzz_item_lock_screen_default=0x7f0f0030;
  public static final int card_area_background=0x7f0f0033;
  public static final int color_black_20=0x7f0f0043;
  public static final int color_black_40=0x7f0f0044;
  public static final int color_browser_close_hot_area=0x7f0f0045;
  public static final int color_browser_item_divider=0x7f0f0046;
  public static final int color_gray_a20=0x7f0f004e;
  public static final int color_main_text=0x7f0f0052;
  public static final int color_red_point=0x7f0f0053;
  public static final int common_divider_color=0x7f0f0071;
  public static final int common_list_item_background_normal=0x7f0f0073;
  public static final int common_list_item_background_pressed=0x7f0f0074;
  public static final int common_white=0x7f0f0075;
  public static final int convenient_scrollbar_color=0x7f0f0076;
  /**
   * This is a blank final with no initializer, so the static block below must assign it exactly
   * once, here 0x7f0f007a. It is not a constant expression, so other classes read it at run time
   * instead of getting the number copied in, and it cannot serve as a switch case label.
   */
  public static final int cpu_cool_blue_background;
  /**
   * The static block sets this to 0x7f0f007f, and the next field gets 0x7f0f0080. That keeps the
   * low run ascending in name order.
   */
  public static final int cpu_cool_purple_background;
  public static final int cpu_cool_red_background;
  /**
   * This is a compile-time constant among blank finals. Reading it inlines 0x7f0f0085 and does not
   * initialize the class, unlike reading the fields on either side.
   */
  public static final int cpu_scan_end_overheated_color=0x7f0f0085;
  /**
   * The static block sets this blank final to 0x7f0f0088, between 0x7f0f0085 above and 0x7f0f0089
   * below.
   */
  public static final int cpu_scan_text_color;
  public static final int crop_image_alpha_light_color=0x7f0f0089;
  public static final int crop_image_high_light_color=0x7f0f008a;
  public static final int default_circle_indicator_fill_color=0x7f0f008c;
  public static final int default_circle_indicator_page_color=0x7f0f008d;
  public static final int default_circle_indicator_stroke_color=0x7f0f008e;
  public static final int ds_proc_ad_card_bg=0x7f0f0097;
  public static final int ds_proc_ad_desc_text_color=0x7f0f0098;
  public static final int ds_proc_ad_dl_ripple_bg=0x7f0f0099;
  public static final int ds_proc_ad_dl_ripple_color=0x7f0f009a;
  public static final int ds_proc_ad_dl_text_color=0x7f0f009b;
  public static final int ds_proc_ad_title_text_color=0x7f0f009c;
  public static final int duapps_ad_offer_wall2_bg_color=0x7f0f009d;
  public static final int duapps_ad_toolbox_loading_des_text_color=0x7f0f009e;
  public static final int duapps_ad_toolbox_loading_mask_color=0x7f0f009f;
  public static final int emoji_tab_page_indicator_background_lxx_dark=0x7f0f00bc;
  public static final int emoji_tab_page_indicator_background_lxx_light=0x7f0f00bd;
  public static final int float_setting_bg=0x7f0f00be;
  public static final int float_setting_content_bg=0x7f0f00bf;
  public static final int float_switch_press_bg=0x7f0f00c0;
  public static final int float_switch_second_title_text_color=0x7f0f00c1;
  public static final int funny_imoji_caption_color=0x7f0f00c2;
  public static final int fv_ballbitmap_endcolor=0x7f0f00c3;
  public static final int fv_ballbitmap_startcolor=0x7f0f00c4;
  public static final int fv_bottombitmap_color=0x7f0f00c5;
  public static final int fv_topbitmap_color=0x7f0f00c6;
  public static final int gallery_download_disable=0x7f0f00c7;
  public static final int gallery_download_download=0x7f0f00c8;
  public static final int gallery_download_downloading=0x7f0f00c9;
  public static final int gallery_download_normal=0x7f0f00ca;
  public static final int gallery_preview_background=0x7f0f00cb;
  public static final int gallery_stroke_disable=0x7f0f00cc;
  public static final int gallery_stroke_normal=0x7f0f00cd;
  public static final int gesture_floating_preview_color_lxx_dark=0x7f0f00ce;
  public static final int gesture_floating_preview_color_lxx_light=0x7f0f00cf;
  public static final int gesture_trail_color_lxx_dark=0x7f0f00d0;
  public static final int gif_loading_mask_color=0x7f0f00d1;
  public static final int gif_loading_text_color=0x7f0f00d2;
  /**
   * These three consecutive high-run IDs, 0x7f0f023d to 0x7f0f023f, fall by name order between
   * 0x7f0f00d2 above and 0x7f0f00de below.
   */
  public static final int guide_circle_txt_color_theme_a=0x7f0f023d;
  public static final int guide_text_color_theme_a=0x7f0f023e;
  public static final int guild_circle_txt_color=0x7f0f023f;
  public static final int highlight_color_lxx_dark=0x7f0f00de;
  public static final int highlight_color_lxx_light=0x7f0f00df;
  public static final int highlight_translucent_color_klp=0x7f0f00e0;
  public static final int ime_shimmer_color=0x7f0f00ed;
  public static final int img_pick_item_bg=0x7f0f00ee;
  public static final int imgpick_item_bg_press=0x7f0f00ef;
  public static final int imgpick_item_divider=0x7f0f00f0;
  public static final int imgpick_item_text=0x7f0f00f1;
  public static final int interstitial_content_translucent_bg=0x7f0f00fe;
  public static final int interstitial_text_color_white=0x7f0f00ff;
  /**
   * Name order puts _10, _11 and _12 right after _1, and the IDs follow that order: _1 is
   * 0x7f0f0100, _10 is 0x7f0f0101 and _2 is 0x7f0f0104. Code that picks a placeholder by number n
   * cannot use 0x7f0f0100 plus n minus 1. For n = 2 that gives 0x7f0f0101, which is _10.
   */
  public static final int item_gallery_placeholderimage_color_1=0x7f0f0100;
  public static final int item_gallery_placeholderimage_color_10=0x7f0f0101;
  public static final int item_gallery_placeholderimage_color_11=0x7f0f0102;
  public static final int item_gallery_placeholderimage_color_12=0x7f0f0103;
  /**
   * _2 through _9 take 0x7f0f0104 to 0x7f0f010b, one apart, after the three two-digit names.
   */
  public static final int item_gallery_placeholderimage_color_2=0x7f0f0104;
  public static final int item_gallery_placeholderimage_color_3=0x7f0f0105;
  public static final int item_gallery_placeholderimage_color_4=0x7f0f0106;
  public static final int item_gallery_placeholderimage_color_5=0x7f0f0107;
  public static final int item_gallery_placeholderimage_color_6=0x7f0f0108;
  public static final int item_gallery_placeholderimage_color_7=0x7f0f0109;
  public static final int item_gallery_placeholderimage_color_8=0x7f0f010a;
  public static final int item_gallery_placeholderimage_color_9=0x7f0f010b;
  public static final int item_sticker_background=0x7f0f010c;
  public static final int item_sticker_background_pressed=0x7f0f010d;
  public static final int key_background_lxx_dark=0x7f0f010e;
  public static final int key_background_lxx_light=0x7f0f010f;
  public static final int key_background_pressed_lxx_dark=0x7f0f0110;
  public static final int key_background_pressed_lxx_light=0x7f0f0111;
  public static final int key_background_selected_color=0x7f0f0112;
  public static final int key_functional_text_color_lxx_dark=0x7f0f0113;
  public static final int key_functional_text_color_lxx_light=0x7f0f0114;
  public static final int key_gesture_preview_color_blue=0x7f0f0115;
  public static final int key_hint_letter_color_lxx_dark=0x7f0f0116;
  public static final int key_hint_letter_color_lxx_light=0x7f0f0117;
  public static final int key_text_color_lxx_dark=0x7f0f0118;
  public static final int key_text_color_lxx_light=0x7f0f0119;
  public static final int key_text_inactive_color_lxx_dark=0x7f0f011a;
  public static final int key_text_inactive_color_lxx_light=0x7f0f011b;
  public static final int keyboard_layout_item_background_pressed=0x7f0f011c;
  /**
   * The keytop_color_ fields run from 0x7f0f011d to 0x7f0f0126 purely in name order. The btn_
   * entries sit in the middle only because of how their names sort.
   */
  public static final int keytop_color_black=0x7f0f011d;
  public static final int keytop_color_blue=0x7f0f011e;
  public static final int keytop_color_btn_blue_normal=0x7f0f011f;
  public static final int keytop_color_btn_blue_select=0x7f0f0120;
  public static final int keytop_color_btn_white_normal=0x7f0f0121;
  public static final int keytop_color_btn_white_select=0x7f0f0122;
  public static final int keytop_color_orange=0x7f0f0123;
  public static final int keytop_color_pink=0x7f0f0124;
  public static final int keytop_color_red=0x7f0f0125;
  public static final int keytop_color_white=0x7f0f0126;
  public static final int keytop_shift_color_blue=0x7f0f0127;
  /**
   * This field sorts first among the ksw_md_ names but takes a high-run ID, 0x7f0f0240. The rest
   * of that group uses 0x7f0f0128 to 0x7f0f012e.
   */
  public static final int ksw_md_back_color=0x7f0f0240;
  public static final int ksw_md_ripple_checked=0x7f0f0128;
  public static final int ksw_md_ripple_normal=0x7f0f0129;
  public static final int ksw_md_solid_checked=0x7f0f012a;
  public static final int ksw_md_solid_checked_disable=0x7f0f012b;
  public static final int ksw_md_solid_normal=0x7f0f012c;
  public static final int ksw_md_solid_shadow=0x7f0f012d;
  public static final int ksw_md_solid_unchecked_disable=0x7f0f012e;
  public static final int landing_page_bg_color=0x7f0f0130;
  public static final int landing_page_bottom_btn_color=0x7f0f0131;
  public static final int language_on_spacebar_text_color_lxx_dark=0x7f0f0132;
  public static final int language_on_spacebar_text_color_lxx_light=0x7f0f0133;
  public static final int list_item_background_normal=0x7f0f0138;
  public static final int loading_mask_color=0x7f0f0139;
  public static final int lp_guide_layout_guide_container_bg=0x7f0f0141;
  public static final int notification_accent_color=0x7f0f0155;
  public static final int notification_icon_text_color_orange=0x7f0f0159;
  public static final int notification_subtitle_color=0x7f0f015a;
  public static final int notification_top_color=0x7f0f015e;
  public static final int popupsetting_keyboard_top_selected=0x7f0f016d;
  public static final int preference_text_color_disable=0x7f0f016e;
  public static final int progress_dialog_text_color=0x7f0f0177;
  public static final int pull_to_refresh_text_color=0x7f0f0178;
  public static final int ranking_item_menu_bg_pressed=0x7f0f017a;
  public static final int ranking_list_item_background_color=0x7f0f017b;
  public static final int ranking_nosignal_btn=0x7f0f017c;
  public static final int result_card_bg=0x7f0f0180;
  public static final int search_ad_fragment_scrollbar_color=0x7f0f0184;
  public static final int search_buzz_words=0x7f0f0185;
  public static final int search_buzz_words_white=0x7f0f0186;
  public static final int search_dialog_negative=0x7f0f0187;
  public static final int search_dialog_positvie=0x7f0f0188;
  public static final int search_history_item_normal=0x7f0f0189;
  public static final int search_history_item_pressed=0x7f0f018a;
  public static final int search_network_check=0x7f0f018b;
  public static final int setting_bar_bg=0x7f0f0190;
  public static final int setting_dict_download_failed=0x7f0f0191;
  public static final int setting_dict_download_succ=0x7f0f0192;
  public static final int setting_language_header_title=0x7f0f0195;
  public static final int setting_multi_layout=0x7f0f0196;
  public static final int setup_background=0x7f0f0197;
  public static final int setup_step_background=0x7f0f0198;
  public static final int setup_text_action=0x7f0f0199;
  public static final int setup_text_dark=0x7f0f019a;
  public static final int setup_welcome_video_margin_color=0x7f0f019b;
  public static final int single_result_ad_desc=0x7f0f01a1;
  public static final int single_result_ad_title=0x7f0f01a2;
  /**
   * The static block sets this blank final to 0x7f0f01a3, and the next field to 0x7f0f01a4.
   * Together they fill the space between 0x7f0f01a2 above and 0x7f0f01a5 below, so the low run
   * stays ascending across constant and blank fields alike.
   */
  public static final int single_result_adunlock_btn_text;
  public static final int single_result_adunlock_desc;
  public static final int single_result_ducaller_btn_notification=0x7f0f01a5;
  public static final int single_result_ducaller_btn_text=0x7f0f01a6;
  public static final int single_result_ducaller_desc=0x7f0f01a7;
  /**
   * Class initialization assigns this field 0x7f0f01a8. It is the last of the seven blank finals
   * in field order.
   */
  public static final int single_result_page_background;
  /**
   * These are high-run IDs 0x7f0f0242 and 0x7f0f0243. The field after them drops back to the low
   * run at 0x7f0f01a9.
   */
  public static final int skin_base_candidate_icon_color=0x7f0f0242;
  public static final int skin_base_candidate_suggestion_text_color=0x7f0f0243;
  public static final int skin_black_candidate_text_color=0x7f0f01a9;
  public static final int skin_black_candidate_text_color_selected=0x7f0f01aa;
  public static final int skin_black_convenient_aa_item_color=0x7f0f01ab;
  public static final int skin_black_convenient_background_color=0x7f0f01ac;
  public static final int skin_black_high_light_color=0x7f0f01ad;
  public static final int skin_black_normal_color=0x7f0f01ae;
  public static final int skin_black_normal_low_color=0x7f0f01af;
  public static final int skin_black_normal_text_color=0x7f0f01b0;
  /**
   * The high run resumes here at 0x7f0f0244 and climbs by one per field to 0x7f0f024a for
   * skin_default_candidate_suggestion_text_color. skin_default_candidate_text_color right after it
   * falls back to 0x7f0f01b1.
   */
  public static final int skin_custom_blue_candidate_icon_color=0x7f0f0244;
  public static final int skin_custom_candidate_icon_color=0x7f0f0245;
  public static final int skin_custom_green_candidate_icon_color=0x7f0f0246;
  public static final int skin_custom_orange_candidate_icon_color=0x7f0f0247;
  public static final int skin_custom_purple_candidate_icon_color=0x7f0f0248;
  public static final int skin_default_candidate_icon_color=0x7f0f0249;
  public static final int skin_default_candidate_suggestion_text_color=0x7f0f024a;
  public static final int skin_default_candidate_text_color=0x7f0f01b1;
  /**
   * The two runs alternate through this stretch: 0x7f0f024b, 0x7f0f01b2, 0x7f0f024c, 0x7f0f01b3,
   * 0x7f0f024d, 0x7f0f01b4, 0x7f0f024e, 0x7f0f01b5, then 0x7f0f024f.
   */
  public static final int skin_default_convenient_gif_close_color=0x7f0f024b;
  public static final int skin_default_convenient_gif_preview_color_normal=0x7f0f01b2;
  public static final int skin_default_convenient_tab_icon_color=0x7f0f024c;
  public static final int skin_default_convenient_tab_icon_color_normal=0x7f0f01b3;
  public static final int skin_default_emoji_tab_icon_color=0x7f0f024d;
  public static final int skin_default_high_light_color=0x7f0f01b4;
  public static final int skin_default_keyboard_more_key_background=0x7f0f024e;
  public static final int skin_default_normal_color=0x7f0f01b5;
  /**
   * 0x7f0f024f is the largest value in this class.
   */
  public static final int skin_index_tab_icon=0x7f0f024f;
  public static final int skin_indigo_candidate_background_color=0x7f0f01b6;
  public static final int skin_indigo_candidate_text_color=0x7f0f01b7;
  public static final int skin_indigo_high_light_color=0x7f0f01b8;
  public static final int skin_indigo_keyboard_background_color=0x7f0f01b9;
  public static final int skin_indigo_normal_color=0x7f0f01ba;
  public static final int skin_indigo_normal_low_color=0x7f0f01bb;
  public static final int skin_indigo_normal_text_color=0x7f0f01bc;
  public static final int skin_material_keyboard_last_line_background=0x7f0f01bd;
  public static final int skin_sakura_aa_background_color=0x7f0f01be;
  public static final int skin_sakura_candidate_background_color=0x7f0f01bf;
  public static final int skin_sakura_candidate_text_color=0x7f0f01c0;
  public static final int skin_sakura_convenient_background_color=0x7f0f01c1;
  public static final int skin_sakura_high_light_color=0x7f0f01c2;
  public static final int skin_sakura_keyboard_background_color=0x7f0f01c3;
  public static final int skin_sakura_normal_color=0x7f0f01c4;
  public static final int skin_sakura_normal_low_color=0x7f0f01c5;
  public static final int skin_sakura_normal_text_color=0x7f0f01c6;
  public static final int skin_sakura_setting_icon_background_color=0x7f0f01c7;
  public static final int skin_white_candidate_text_color=0x7f0f01c8;
  public static final int skin_white_candidate_text_color_selected=0x7f0f01c9;
  public static final int skin_white_convenient_tab_icon_color_normal=0x7f0f01ca;
  public static final int skin_white_high_light_color=0x7f0f01cb;
  public static final int skin_white_normal_color=0x7f0f01cc;
  public static final int skin_white_normal_low_color=0x7f0f01cd;
  public static final int skin_white_normal_text_color=0x7f0f01ce;
  public static final int skinindex_tab_icon_color=0x7f0f01cf;
  public static final int sliding_key_input_preview_color_lxx_dark=0x7f0f01d0;
  public static final int sliding_key_input_preview_color_lxx_light=0x7f0f01d1;
  public static final int stamp_button_normal=0x7f0f01d3;
  public static final int stamp_button_pressed=0x7f0f01d4;
  public static final int stamp_download_disable=0x7f0f01d5;
  public static final int stamp_download_downloading=0x7f0f01d6;
  public static final int stamp_download_downloading_bg=0x7f0f01d7;
  public static final int stamp_download_normal=0x7f0f01d8;
  public static final int stamp_item_pressed_mask=0x7f0f01d9;
  public static final int sug_item_head=0x7f0f01dc;
  public static final int sug_item_normal=0x7f0f01dd;
  public static final int sug_item_select=0x7f0f01de;
  public static final int suggested_word_background_selected_lxx_dark=0x7f0f01df;
  public static final int suggested_word_background_selected_lxx_light=0x7f0f01e0;
  public static final int suggested_word_color_klp=0x7f0f01e1;
  public static final int suggested_word_color_lxx_dark=0x7f0f01e2;
  public static final int suggested_word_color_lxx_light=0x7f0f01e3;
  /**
   * The low run jumps from 0x7f0f01e3 above to 0x7f0f01fb here. No field in this class uses the
   * values in between.
   */
  public static final int temperature_text_drop_degree_color=0x7f0f01fb;
  public static final int text_decorator_add_to_dictionary_indicator_background_color=0x7f0f01fc;
  public static final int text_decorator_add_to_dictionary_indicator_foreground_color=0x7f0f01fd;
  public static final int text_decorator_add_to_dictionary_indicator_text_highlight_color=0x7f0f01fe;
  public static final int theme_black_background_candidate_suggestion_word_pressed=0x7f0f0200;
  public static final int theme_black_background_convenient_category_item_normal=0x7f0f0201;
  public static final int theme_black_background_convenient_category_item_selected=0x7f0f0202;
  public static final int theme_black_background_convenient_function_normal=0x7f0f0203;
  public static final int theme_black_background_convenient_function_pressed=0x7f0f0204;
  public static final int theme_black_background_emoji_pressed=0x7f0f0205;
  public static final int theme_black_background_more_suggestion_word_pressed=0x7f0f0206;
  public static final int theme_local_hint_text_color_pressed=0x7f0f0207;
  public static final int theme_material_black_emoji_convenient_row_color=0x7f0f0208;
  public static final int theme_material_black_emoji_convenient_row_pressed_color=0x7f0f0209;
  public static final int theme_material_white_emoji_convenient_row_color=0x7f0f020a;
  public static final int theme_material_white_emoji_convenient_row_pressed_color=0x7f0f020b;
  public static final int theme_white_background_candidate_suggestion_word_pressed=0x7f0f020c;
  public static final int theme_white_background_convenient_category_item_normal=0x7f0f020d;
  public static final int theme_white_background_convenient_category_item_selected=0x7f0f020e;
  public static final int theme_white_background_convenient_function_normal=0x7f0f020f;
  public static final int theme_white_background_convenient_function_pressed=0x7f0f0210;
  public static final int theme_white_background_emoji_pressed=0x7f0f0211;
  public static final int theme_white_background_more_suggestion_word_pressed=0x7f0f0212;
  public static final int theme_white_emoji_convenient_row_color=0x7f0f0213;
  public static final int theme_white_emoji_convenient_row_pressed_color=0x7f0f0214;
  public static final int title_bg_color=0x7f0f0216;
  public static final int transparent_black=0x7f0f0219;
  public static final int tv_guidetheme_b_color_disable=0x7f0f021f;
  public static final int tv_guidetheme_b_color_enable=0x7f0f0220;
  public static final int typed_word_color_lxx_dark=0x7f0f0221;
  public static final int typed_word_color_lxx_light=0x7f0f0222;
  public static final int voice_input_del_pressed=0x7f0f0228;
  public static final int voice_input_view_base=0x7f0f0229;
  public static final int voice_input_view_bg=0x7f0f022a;
  /**
   * This is the last declared field, and 0x7f0f022b is the highest value in the low run.
   */
  public static final int voice_input_wave_color=0x7f0f022b;

  static {
    // These three values sit in the low run between convenient_scrollbar_color at 0x7f0f0076 and
    // cpu_scan_end_overheated_color at 0x7f0f0085.
    cpu_cool_blue_background=0x7f0f007a;
    cpu_cool_purple_background=0x7f0f007f;
    cpu_cool_red_background=0x7f0f0080;
    cpu_scan_text_color=0x7f0f0088;
    // These three values sit among the constants 0x7f0f01a2, 0x7f0f01a5 to 0x7f0f01a7 and
    // 0x7f0f01a9. Nothing checks for duplicate ints, so changing one here could make it equal
    // another field's ID without any compile error.
    single_result_adunlock_btn_text=0x7f0f01a3;
    single_result_adunlock_desc=0x7f0f01a4;
    single_result_page_background=0x7f0f01a8;
  }
}
