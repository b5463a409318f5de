/*
 * Integer identifier of one array resource, passed to Resources array lookups.
 */
package com.dl.shell.scenerydispatcher;

public final class R$array {
	public static final int whiteapp_list = 0x7f0e001f;
}
