package com.baidu.simeji.settings;

/**
 * One row of the settings menu: an icon and a title, both resource ids.
 */
public class SettingItem {
    private final int iconResId;
    private final int title;

    public SettingItem(int iconResId, int title) {
        this.iconResId = iconResId;
        this.title = title;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitle() {
        return title;
    }
}
