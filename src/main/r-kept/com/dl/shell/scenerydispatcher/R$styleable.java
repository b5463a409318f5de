/*
 * Arrays of attribute identifiers for Context.obtainStyledAttributes, each paired with index
 * constants that locate an attribute in the returned TypedArray. Each array holds R$attr values in
 * ascending order, which obtainStyledAttributes relies on. Each index names a position in its own
 * array. For example, Inner_Banner_image_scale_type is 13, and Inner_Banner[13] is 0x7f0100d3, the
 * value of R$attr.image_scale_type.
 */
package com.dl.shell.scenerydispatcher;

public final class R$styleable {
	public static final int[] Inner_Banner = { 0x7f0100c6, 0x7f0100c7, 0x7f0100c8, 0x7f0100c9, 0x7f0100ca, 0x7f0100cb,
			0x7f0100cc, 0x7f0100cd, 0x7f0100ce, 0x7f0100cf, 0x7f0100d0, 0x7f0100d1, 0x7f0100d2, 0x7f0100d3 };
	/**
	 * Index constants are listed by name, not by position: delay_time 0 and scroll_time 1 are the
	 * first two array entries.
	 */
	public static final int Inner_Banner_delay_time = 0x00000000;
	public static final int Inner_Banner_image_scale_type = 0x0000000d;
	public static final int Inner_Banner_indicator_drawable_selected = 0x0000000a;
	public static final int Inner_Banner_indicator_drawable_unselected = 0x0000000b;
	public static final int Inner_Banner_indicator_height = 0x00000008;
	public static final int Inner_Banner_indicator_margin = 0x00000009;
	public static final int Inner_Banner_indicator_width = 0x00000007;
	public static final int Inner_Banner_is_auto_play = 0x00000002;
	public static final int Inner_Banner_layout_id = 0x0000000c;
	public static final int Inner_Banner_scroll_time = 0x00000001;
	public static final int Inner_Banner_title_background = 0x00000003;
	public static final int Inner_Banner_title_height = 0x00000006;
	public static final int Inner_Banner_title_textcolor = 0x00000004;
	public static final int Inner_Banner_title_textsize = 0x00000005;
	/**
	 * CommonTextView holds fontFamily at index 0 and maxLines at index 1. SceneryFontTextView
	 * below runs from scfontType at 0 to scisUseFontEver at 4.
	 */
	public static final int[] CommonTextView = { 0x7f01004a, 0x7f01004b };
	public static final int CommonTextView_fontFamily = 0x00000000;
	public static final int CommonTextView_maxLines = 0x00000001;
	public static final int[] SceneryFontTextView = { 0x7f010197, 0x7f010198, 0x7f010199, 0x7f01019a, 0x7f01019b };
	public static final int SceneryFontTextView_scautoResize = 0x00000001;
	public static final int SceneryFontTextView_scfontSize1 = 0x00000002;
	public static final int SceneryFontTextView_scfontSize2 = 0x00000003;
	public static final int SceneryFontTextView_scfontType = 0x00000000;
	public static final int SceneryFontTextView_scisUseFontEver = 0x00000004;
}
