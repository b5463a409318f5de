/*
 * Configures CheckItem for the backline recommendation. Its keys all use the dl_back_ prefix,
 * matching what RecommendConfig.saveRemoteConfig writes for RECOMMEND_TYPE_BACKLINE. Unlike
 * SelfCheckItem, it applies no protection-period check and keeps the default canShow.
 */
package com.baidu.simeji.recommend.page;

import android.content.Context;

import com.baidu.simeji.recommend.RecommendConstants;

import java.util.EnumSet;

public class BackLineCheckItem extends CheckItem {

    public BackLineCheckItem(Context context) {
        super(context);
    }

    @Override
    public EnumSet<CheckType> getCheckTypes() {
        // Without PROTIME, protimeKey may stay unset and validateConfig still passes.
        return EnumSet.of(CheckType.SWITCH, CheckType.INTERVAL, CheckType.LIMITPERDAY, CheckType.LIMITTOTAL);
    }

    @Override
    public CheckConfig createConfig() {
        CheckConfig config = new CheckConfig();
        config.switchKey = buildKey(RecommendConstants.SWITCH_SUFFIX);
        config.intervalKey = buildKey(RecommendConstants.INTERVAL_SUFFIX);
        config.shownPerDayKey = buildKey(RecommendConstants.HAS_SHOWED_TIMES_PERDAY_SUFFIX);
        config.shownTotalKey = buildKey(RecommendConstants.HAS_SHOWED_TIMES_TOTAL_SUFFIX);
        config.lastShowTimeKey = buildKey(RecommendConstants.LAST_SHOW_TIME);
        config.limitPerDayKey = buildKey(RecommendConstants.LIMIT_PERDAY);
        config.limitTotalKey = buildKey(RecommendConstants.LIMIT_TOTAL);

        // Defaults used until cloud data is stored: switch off, 24-hour interval, one show per
        // day, six in total.
        config.defaultSwitch = RecommendConstants.DEFAULT_BACK_SWITCH;
        config.defaultLimitTotal = RecommendConstants.DEFAULT_BACK_LIMITTOTAL;
        config.defaultLimitPerDay = RecommendConstants.DEFAULT_BACK_LIMITPERDAY;
        config.defaultInterval = RecommendConstants.DEFAULT_BACK_INTERVAL;

        return config;
    }


    private String buildKey(String suffix) {
        return RecommendConstants.PREFIX_BACKLINE + suffix;
    }
}
