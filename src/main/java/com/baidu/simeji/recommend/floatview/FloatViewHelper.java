package com.baidu.simeji.recommend.floatview;

import android.content.Context;
import android.graphics.Point;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.util.AppInstallUtil;
import com.baidu.simeji.recommend.RecommendConfig;
import com.baidu.simeji.util.DisplayUtil;
import com.baidu.simeji.util.LogUtils;
import com.simejikeyboard.R;

import java.util.Arrays;
import java.util.List;

/**
 * Decides whether the guide float view may appear and where its icon starts on screen.
 */
public class FloatViewHelper {
    private static List<String> emojiPackages = null;
    private static List<String> functionPackages = null;

    /**
     * Returns true only when the IME guide is needed, the switch is on, the interval has passed,
     * the show limit is not reached and the package is in a list. Paths that rule out every later
     * show unregister the manager. Interval and list misses keep it registered so later app
     * changes are checked again.
     */
    public static boolean shouldShowGuide(Context context, String cur_app_package) {
        LogUtils.debug("[FloatviewHelper]=\u5f15\u5bfc\u6d6e\u5c42\u903b\u8f91\u5224\u65ad\uff0c\u5224\u65ad\u5e94\u7528\u4e3a==" + cur_app_package);
        if (RecommendConfig.getBoolean(context, "is_after_other", false)) {
            LogUtils.debug("[FloatviewHelper]=\u901a\u77e5\u680f\u5f15\u5bfc\u5224\u65ad\uff0c\u4e0d\u8fdb\u884c\u5c55\u793a=\u6709\u5176\u5b83\u5408\u5165\u8f93\u5165\u6cd5sdk\u5e94\u7528\uff0c\u4e0d\u6ee1\u8db3\u4e92\u65a5\u903b\u8f91");
            FloatViewManager.getInstance(context).unregister();
            return false;
        } else if (IMEManager.getInstance().needIMEGuide()) {
            if (RecommendConfig.getBoolean(context, "fv_switch", RecommendConfig.DEFAULT_FV_SWITCH.booleanValue())) {
                // By default shows are one day apart (86400000 ms). With no stored last show time,
                // the interval has always passed.
                if (System.currentTimeMillis() - RecommendConfig.getLong(context, "fv_lastshowtime", 0L) >= RecommendConfig.getLong(context, "fv_inteval", 86400000L)) {
                    String s;
                    // The default limit is 3 shows. FloatViewManager.show increments the counter.
                    if (RecommendConfig.getInt(context, "fv_hasshowtimes", 0) >= RecommendConfig.getInt(context, "fv_showlimit", 3)) {
                        FloatViewManager.getInstance(context).unregister();
                        LogUtils.debug("[FloatviewHelper]=\u5f15\u5bfc\u6d6e\u5c42\u5224\u65ad\u903b\u8f91\uff0c\u4e0d\u5c55\u793a\uff0c\u5c55\u793a\u6b21\u6570\u5df2\u5230");
                        return false;
                    }
                    // Package lists come from the remote config, falling back to the bundled resources
                    if (functionPackages == null) {
                        // The lists are cached in static fields once built, so later config
                        // changes are not read again. Split entries are not trimmed, so "a, b"
                        // does not match "b".
                        s = RecommendConfig.getString(context, "fv_pkglist_fuction", "");
                        String[] functionRecommendApps = s.isEmpty() ? context.getResources().getStringArray(R.array.recommend_applist_forfunction) : s.split(",");
                        functionPackages = Arrays.asList(functionRecommendApps);
                    }
                    if (emojiPackages == null) {
                        s = RecommendConfig.getString(context, "fv_pkglist_emoji", "");
                        String[] emojiRecommendApps = s.isEmpty() ? context.getResources().getStringArray(R.array.recommend_applist_foremoji) : s.split(",");
                        emojiPackages = Arrays.asList(emojiRecommendApps);
                    }
                    // A package in both lists gets the function note.
                    if (functionPackages.contains(cur_app_package)) {
                        FloatViewManager.getInstance(context).setNoteType(FloatViewManager.functionType);
                    } else if (emojiPackages.contains(cur_app_package)) {
                        FloatViewManager.getInstance(context).setNoteType(FloatViewManager.emojiType);
                    } else {
                        LogUtils.debug("[FloatviewHelper]=\u5f15\u5bfc\u6d6e\u5c42\u5224\u65ad\u903b\u8f91\uff0c\u4e0d\u5c55\u793a\uff0c\u5e76\u4e0d\u5728\u5e94\u7528\u5217\u8868\u91cc");
                        return false;
                    }
                    LogUtils.debug("[FloatviewHelper]=\u5f15\u5bfc\u6d6e\u5c42\u5224\u65ad\u903b\u8f91\uff0c\u5c55\u793a\u6210\u529f");
                    return true;
                }
                LogUtils.debug("[FloatviewHelper]=\u5f15\u5bfc\u6d6e\u5c42\u5224\u65ad\u903b\u8f91\uff0c\u4e0d\u5c55\u793a\uff0c\u95f4\u9694\u65f6\u95f4\u672a\u5230");
                return false;
            }
            FloatViewManager.getInstance(context).unregister();
            LogUtils.debug("[FloatviewHelper]=\u5f15\u5bfc\u6d6e\u5c42\u5224\u65ad\u903b\u8f91\uff0c\u4e0d\u5c55\u793a\uff0c\u5f00\u5173\u4e3a\u5173");
            return false;
        } else {
            FloatViewManager.getInstance(context).unregister();
            LogUtils.debug("[FloatviewHelper]=\u5f15\u5bfc\u6d6e\u5c42\u903b\u8f91\u5224\u65ad\uff0c\u4e0d\u8fdb\u884c\u5c55\u793a=\u7528\u6237\u5f00\u542f\u8fc7\u8f93\u5165\u6cd5\u6216\u5176\u5b83\u5e94\u7528\u5f00\u542f\u8fc7\u8f93\u5165\u6cd5");
            return false;
        }
    }

    public static Point getFloatViewPosition(Context context) {
        Point point = DisplayUtil.getScreenSize(context);
        int button_x = point.x;
        // The icon starts 30% down the screen, e.g. 576 on a 1920 high screen. x at the screen
        // width puts it at the right edge.
        int button_y = (point.y * 30) / 100;
        // Start at the left edge instead of the right one when this app is installed
        if (AppInstallUtil.isAppInstalled(context, "com.qihoo360.mobilesafe")) {
            button_x = 0;
        }
        return new Point(button_x, button_y);
    }
}
