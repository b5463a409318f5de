package com.baidu.simeji.theme;

/**
 * Told by ThemeManager when the current theme is loaded or replaced.
 */
public interface ThemeListener {
    void onThemeChanged(Theme theme);
}
