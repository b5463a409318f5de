/*
 * Integer identifiers of three color resources, resolved through Resources color lookups.
 */
package com.dl.shell.scenerydispatcher;

public final class R$color {
	public static final int colorAccent = 0x7f0f003c;
	public static final int colorPrimary = 0x7f0f003d;
	public static final int colorPrimaryDark = 0x7f0f003e;
}
