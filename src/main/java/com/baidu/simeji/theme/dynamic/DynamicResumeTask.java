/*
 * Deferred resume: when it runs, it reads the current theme again and resumes that theme's
 * controller only if it is still dynamic, because the theme may have changed during the delay.
 */
package com.baidu.simeji.theme.dynamic;

import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.theme.ThemeManager;

final class DynamicResumeTask implements Runnable {
    @Override
    public void run() {
        Theme theme = ThemeManager.getInstance().getCurrentTheme();
        if (theme != null && theme instanceof DynamicThemeHost) {
            DynamicThemeHost dth = (DynamicThemeHost)theme;
            if (dth.isDynamic()) {
                DynamicController dc = dth.getController();
                dc.resume();
            }
        }
    }
}
