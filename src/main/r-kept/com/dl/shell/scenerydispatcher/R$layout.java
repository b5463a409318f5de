/*
 * Integer identifiers of layout resources, inflated through calls such as setContentView or
 * LayoutInflater.inflate. Each value must name a layout in the packaged resources, and views
 * inside those layouts are found through R$id. Names such as activity_grid_recommed must be used
 * exactly as written.
 */
package com.dl.shell.scenerydispatcher;

public final class R$layout {
	public static final int activity_grid_recommed = 0x7f040020;
	public static final int fragment_recommend = 0x7f0400a5;
	public static final int grid_pop_activity = 0x7f0400aa;
	public static final int pd_banner_layout = 0x7f040119;
	public static final int pd_home_scene_activity = 0x7f04011a;
	public static final int pd_home_scene_item_layout = 0x7f04011b;
	public static final int refluxdialogactivity_layout = 0x7f040134;
	public static final int refluxdialogfragment_layout = 0x7f040135;
	public static final int refluxnotification_layout = 0x7f040136;
	public static final int shell_common_title = 0x7f04015b;
	public static final int shell_dialogactivity = 0x7f04015c;
	public static final int shell_dl_dialog_fragment_layout = 0x7f04015d;
	public static final int shell_sdk_banner_view = 0x7f04015f;
	public static final int shell_sdk_banner_view_test = 0x7f040160;
	public static final int view_gif_controller = 0x7f04018b;
	public static final int view_video_controller = 0x7f04018e;
}
