/*
 * Integer identifiers of custom view attributes that R$styleable gathers into arrays. A view reads
 * each attribute from a TypedArray by its styleable index, not by these identifiers. Each value is
 * a compile-time constant, so callers keep their own copy of the number.
 */
package com.dl.shell.scenerydispatcher;

public final class R$attr {
	public static final int fontFamily = 0x7f01004a;
	public static final int maxLines = 0x7f01004b;
	/**
	 * delay_time through image_scale_type run consecutively, and R$styleable.Inner_Banner lists
	 * them in this same order at indexes 0 to 13.
	 */
	public static final int delay_time = 0x7f0100c6;
	public static final int scroll_time = 0x7f0100c7;
	public static final int is_auto_play = 0x7f0100c8;
	public static final int title_background = 0x7f0100c9;
	public static final int title_textcolor = 0x7f0100ca;
	public static final int title_textsize = 0x7f0100cb;
	public static final int title_height = 0x7f0100cc;
	public static final int indicator_width = 0x7f0100cd;
	public static final int indicator_height = 0x7f0100ce;
	public static final int indicator_margin = 0x7f0100cf;
	public static final int indicator_drawable_selected = 0x7f0100d0;
	public static final int indicator_drawable_unselected = 0x7f0100d1;
	public static final int layout_id = 0x7f0100d2;
	public static final int image_scale_type = 0x7f0100d3;
	/**
	 * These five back SceneryFontTextView, from scfontType at index 0 to scisUseFontEver at index
	 * 4.
	 */
	public static final int scfontType = 0x7f010197;
	public static final int scautoResize = 0x7f010198;
	public static final int scfontSize1 = 0x7f010199;
	public static final int scfontSize2 = 0x7f01019a;
	public static final int scisUseFontEver = 0x7f01019b;
}
