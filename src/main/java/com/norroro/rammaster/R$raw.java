package com.norroro.rammaster;

/**
 * The only raw resource: type byte 0x07, entry index 0.
 */
public final class R$raw {
	public static final int gtm_analytics=0x7f070000;
}
