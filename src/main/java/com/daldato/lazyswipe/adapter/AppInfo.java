package com.daldato.lazyswipe.adapter;

/**
 * An installed app in a picker grid, and whether it is checked.
 */
public class AppInfo {
    public String packageName;
    public String label;
    public boolean selected;

    public AppInfo(String packageName, String label) {
        this.packageName = packageName;
        this.label = label;
    }
}
