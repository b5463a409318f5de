/*
 * Decides whether a recommendation may be shown now and records each show, using limits and
 * counters kept in RecommendConfig's preferences. A subclass names which checks apply and supplies
 * their keys and defaults, and the constructor validates that every chosen check has its keys.
 * shouldShow runs the checks in CheckType declaration order, stops at the first that fails, and
 * then defers to canShow. recordShown updates the counters and last-show time that later
 * shouldShow calls read.
 */
package com.baidu.simeji.recommend.page;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.simeji.recommend.RecommendConfig;
import com.baidu.simeji.recommend.RecommendConstants;
import com.baidu.simeji.util.DateTimeUtils;
import com.baidu.simeji.util.LogUtils;

import java.util.EnumSet;

/**
 * 检测项目
 */
public abstract class CheckItem {
    final Context context;
    private final CheckConfig config;
    private final EnumSet<CheckType> checkTypes;

    public CheckItem(Context context) {
        // getCheckTypes and createConfig are called before context is assigned, so overrides must
        // not use context; validateConfig needs both results, hence this order.
        checkTypes = getCheckTypes();
        config = createConfig();
        validateConfig();
        this.context = context.getApplicationContext();
    }

    //默认都能显示，如果需要其它判断能否显示，重写这个方法
    public boolean canShow() {
        return true;
    }

    public boolean shouldShow() {
        // A missing last-show time reads as 0, so the interval check passes on the first show and
        // isSameDay compares against the epoch.
        long lastShowTime = RecommendConfig.getLong(context, config.lastShowTimeKey, 0);
        long now = System.currentTimeMillis();
        long installTime;
        // EnumSet iterates in declaration order, so the checks run as SWITCH, PROTIME, INTERVAL,
        // LIMITPERDAY, LIMITTOTAL whatever order the subclass listed them in.
        for (CheckType checkItem : checkTypes) {
            switch (checkItem) {
                case SWITCH:
                    boolean switchOpen = RecommendConfig.getBoolean(context, config.switchKey, config.defaultSwitch);
                    if (!switchOpen) {
                        LogUtils.debug("CheckItem不展示，开关为关");
                        return false;
                    }
                    break;
                case PROTIME:
                    // Falls back to now when no install time was stored, which gives an elapsed
                    // time of 0 and blocks showing for any positive protection time. Example:
                    // install at 10:00 with the 1-hour default, so a check at 10:30 fails and one
                    // at 11:00 passes.
                    installTime = RecommendConfig.getLong(context, RecommendConstants.PREFS_KEYBOARD_INSTALL_TIME, now);
                    long limitTime = RecommendConfig.getLong(context, config.protimeKey, config.defaultProtime * RecommendConstants.ONE_HOUR_MILLISECONDS);
                    if (now - installTime < limitTime) {
                        LogUtils.debug("CheckItem不进行展示=保护时间内");
                        return false;
                    }
                    break;
                case INTERVAL:
                    long interval;
                    // Stored values are already milliseconds; only the default is converted here
                    // from hours.
                    interval = RecommendConfig.getLong(context, config.intervalKey, config.defaultInterval * RecommendConstants.ONE_HOUR_MILLISECONDS);
                    if (now - lastShowTime < interval) {
                        LogUtils.debug("CheckItem不进行展示=间隔时间内");
                        return false;
                    }
                    break;
                case LIMITPERDAY:
                    int hasShowedTimesPerDay = RecommendConfig.getInt(context, config.shownPerDayKey, 0);
                    int limitPerDay = RecommendConfig.getInt(context, config.limitPerDayKey, config.defaultLimitPerDay);
                    //限制为0时不展示；同一天内已达到限制次数时也不展示
                    if (limitPerDay == 0 || (DateTimeUtils.isSameDay(now, lastShowTime) && hasShowedTimesPerDay >= limitPerDay)) {
                        LogUtils.debug("CheckItem不进行展示=当天次数展示完毕；限制=" + limitPerDay + "已经展示==" + hasShowedTimesPerDay);
                        return false;
                    }
                    break;
                case LIMITTOTAL:
                    int hasShowedTimesTotal = RecommendConfig.getInt(context, config.shownTotalKey, 0);
                    int limitTotal = RecommendConfig.getInt(context, config.limitTotalKey, config.defaultLimitTotal);
                    // A total limit of 0 blocks every show, since the count starts at 0.
                    if (hasShowedTimesTotal >= limitTotal) {
                        LogUtils.debug("CheckItem不进行展示=总次数展示完毕；限制次数为=" + limitTotal + "已经展示总次数==" + hasShowedTimesTotal);
                        return false;
                    }
                    break;
                default:
                    LogUtils.debugTagged("CheckItem", "枚举类型没必要加default，但是没办法，过不了icode");
                    break;
            }
        }

        // Reached only after every configured check has passed.
        return canShow();
    }

    public void recordShown() {
        long now = System.currentTimeMillis();
        // The old last-show time must be read before it is overwritten at the end, because the
        // same-day test below chooses between incrementing and resetting the daily count.
        long lastShowTime = RecommendConfig.getLong(context, config.lastShowTimeKey, 0);
        int totalTimes = RecommendConfig.getInt(context, config.shownTotalKey, 0);
        RecommendConfig.putInt(context, config.shownTotalKey, totalTimes + 1);
        if (DateTimeUtils.isSameDay(now, lastShowTime)) {
            //同一天
            int currentDayTimes = RecommendConfig.getInt(context, config.shownPerDayKey, 0);
            RecommendConfig.putInt(context, config.shownPerDayKey, currentDayTimes + 1);
        } else {
            //不同天重置为1
            RecommendConfig.putInt(context, config.shownPerDayKey, 1);
        }
        RecommendConfig.putLong(context, config.lastShowTimeKey, now);
    }

    /**
     * Throws IllegalArgumentException from the constructor when a chosen check lacks a key, so a
     * bad configuration fails at creation rather than during shouldShow. INTERVAL also needs
     * lastShowTimeKey, and LIMITPERDAY and LIMITTOTAL each need both the counter key and the limit
     * key.
     */
    private void validateConfig() {
        for (CheckType checkItem : checkTypes) {
            switch (checkItem) {
                case LIMITPERDAY:
                    if (TextUtils.isEmpty(config.shownPerDayKey) || TextUtils.isEmpty(config.limitPerDayKey)) {
                        throw new IllegalArgumentException("需要校验当天展示次数限制项但是未传入该项的prefsKey");
                    }
                    break;
                case LIMITTOTAL:
                    if (TextUtils.isEmpty(config.shownTotalKey) || TextUtils.isEmpty(config.limitTotalKey)) {
                        throw new IllegalArgumentException("需要校验总次数限制项但是未传入该项的prefsKey");
                    }
                    break;
                case SWITCH:
                    if (TextUtils.isEmpty(config.switchKey)) {
                        throw new IllegalArgumentException("需要校验开关项，但是未传入该项的prefsKey");
                    }
                    break;
                case INTERVAL:
                    if (TextUtils.isEmpty(config.intervalKey) || TextUtils.isEmpty(config.lastShowTimeKey)) {
                        throw new IllegalArgumentException("需要校验间隔时间项，但是未传入该项的prefsKey");
                    }
                    break;
                case PROTIME:
                    if (TextUtils.isEmpty(config.protimeKey)) {
                        throw new IllegalArgumentException("需要校验保护时间项，但是未传入该项的prefsKey");
                    }
                    break;
                default:
                    LogUtils.debugTagged("CheckItem", "枚举类型没必要加default，但是没办法，过不了icode");
                    break;
            }
        }
    }

    public abstract EnumSet<CheckType> getCheckTypes();

    public abstract CheckConfig createConfig();
}
