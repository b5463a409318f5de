/*
 * Integer identifiers of drawable resources, passed to calls such as setImageResource or
 * setBackgroundResource, or to Resources lookups. By name, they fall into several families: grid
 * artwork keyed by a battery or booster style and a target feature, pd banner and item images,
 * shell_dlsdk buttons in normal and press pairs, scenery dialog icons, reflux notification and
 * dialog art, and video player controls. All values are compile-time constants, so callers built
 * against them hold copies of the numbers.
 */
package com.dl.shell.scenerydispatcher;

public final class R$drawable {
	public static final int grid_ad_big = 0x7f0201f1;
	/**
	 * Big images exist for the battery style (antivirus, booster, caller, cleaner) and for the
	 * booster style (antivirus, battery, caller). There is no booster-style cleaner image, only
	 * the shared grid_bigimage_default.
	 */
	public static final int grid_bigimage_battery_style_antivirus = 0x7f0201f2;
	public static final int grid_bigimage_battery_style_booster = 0x7f0201f3;
	public static final int grid_bigimage_battery_style_caller = 0x7f0201f4;
	public static final int grid_bigimage_battery_style_cleaner = 0x7f0201f5;
	public static final int grid_bigimage_booster_style_antivirus = 0x7f0201f6;
	public static final int grid_bigimage_booster_style_battery = 0x7f0201f7;
	public static final int grid_bigimage_booster_style_caller = 0x7f0201f8;
	public static final int grid_bigimage_default = 0x7f0201f9;
	public static final int grid_ic_title_back = 0x7f0201fa;
	/**
	 * Icons follow the same style split. Each style has two numbered default icons, and only the
	 * booster style has an appmanager icon.
	 */
	public static final int grid_icon_battery_style_antivirus = 0x7f0201fb;
	public static final int grid_icon_battery_style_booster = 0x7f0201fc;
	public static final int grid_icon_battery_style_caller = 0x7f0201fd;
	public static final int grid_icon_battery_style_cleaner = 0x7f0201fe;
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
	 * The names pd_close and pd_close_p sit beside pd_inner_close_selector, and pd_select_radius
	 * sits beside pd_unselect_radius. These are separate resources, each with its own identifier.
	 */
	public static final int pd_close = 0x7f02030e;
	public static final int pd_close_p = 0x7f02030f;
	public static final int pd_home_scene_item_icon_default = 0x7f020310;
	public static final int pd_inner_close_selector = 0x7f020311;
	public static final int pd_item_install = 0x7f020312;
	public static final int pd_select_radius = 0x7f020313;
	public static final int pd_unselect_radius = 0x7f020314;
	public static final int pe_black_background = 0x7f020315;
	public static final int scenery_card_ad = 0x7f020338;
	public static final int scenery_dialog_cross_button = 0x7f02033b;
	public static final int seek_bar_video_play_style = 0x7f020388;
	public static final int seekbar_video_fast_search_nomal = 0x7f02038a;
	public static final int selector_video_mute = 0x7f02038d;
	public static final int selector_video_play = 0x7f02038e;
	public static final int shell_banner_next = 0x7f0203b9;
	public static final int shell_banner_style1_default_image = 0x7f0203ba;
	public static final int shell_banner_style2_default_image = 0x7f0203bb;
	/**
	 * Button art comes as normal and press pairs for three colors: blue, red and yellow.
	 */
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
	/**
	 * Scenery dialog icons, whose names match the shell_dlsdk_battery strings in R$string:
	 * batterysharpdec, flashlight, install, memory, netsafe, phonetemp and uninstall.
	 */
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
	public static final int shell_scenery_uninstall_button_bg = 0x7f0203d3;
	/**
	 * Reflux art covers a default caller icon, circle and triangle warning icons, the dialog close
	 * and its background, and the notification background, button background and ticker icon.
	 */
	public static final int shelldlsdk_reflux_caller_defaulticon = 0x7f0203d4;
	public static final int shelldlsdk_reflux_circle_warningicon = 0x7f0203d5;
	public static final int shelldlsdk_reflux_dialog_close = 0x7f0203d6;
	public static final int shelldlsdk_reflux_dialog_close_bg = 0x7f0203d7;
	public static final int shelldlsdk_reflux_notification_bg = 0x7f0203d8;
	public static final int shelldlsdk_reflux_notification_btn_bg = 0x7f0203d9;
	public static final int shelldlsdk_reflux_notification_ticker_icon = 0x7f0203da;
	public static final int shelldlsdk_reflux_triangle_warningicon = 0x7f0203db;
	/**
	 * Video player images: cover, mute, mute_enable, pause and play. video_cover here is a
	 * drawable and is a different number from R$id.video_cover.
	 */
	public static final int video_cover = 0x7f0204a4;
	public static final int video_mute = 0x7f0204a5;
	public static final int video_mute_enable = 0x7f0204a6;
	public static final int video_pause = 0x7f0204a7;
	public static final int video_play = 0x7f0204a8;
}
