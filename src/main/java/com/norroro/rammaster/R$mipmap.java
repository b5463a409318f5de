package com.norroro.rammaster;

/**
 * Mipmap IDs use type byte 0x03, with entries numbered 0 to 2.
 */
public final class R$mipmap {
	public static final int ic_launcher=0x7f030000;
	public static final int icon_about=0x7f030001;
	public static final int icon_name_image=0x7f030002;
}
