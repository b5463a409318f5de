/*
 * Plain data for one app row: package name, display label, and a selection flag that starts false.
 */
package com.daldato.lazyswipe.adapter;

public class AppEditItem {
	public boolean selected;
	public String packageName;
	public String label;

	public AppEditItem(String packageName, String label) {
		this.packageName = packageName;
		this.label = label;
	}
}
