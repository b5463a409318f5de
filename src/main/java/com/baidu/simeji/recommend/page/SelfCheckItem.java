/*
 * Configures CheckItem for the self recommendation, using dl_self_ keys that match the ones
 * RecommendConfig.saveRemoteConfig writes for RECOMMEND_TYPE_SELF. It adds the protection-period
 * check against the stored install time. It also overrides canShow to refuse showing when the
 * PREFS_IS_ALREADY_OTHER flag is set.
 */
package com.baidu.simeji.recommend.page;

import android.content.Context;

import com.baidu.simeji.recommend.RecommendConfig;
import com.baidu.simeji.recommend.RecommendConstants;
import com.baidu.simeji.util.LogUtils;

import java.util.EnumSet;

public class SelfCheckItem extends CheckItem {

    public SelfCheckItem(Context context) {
        super(context);
    }

    @Override
    public EnumSet<CheckType> getCheckTypes() {
        // Includes PROTIME, so createConfig must set protimeKey or the constructor throws.
        return EnumSet.of(CheckType.SWITCH, CheckType.INTERVAL, CheckType.PROTIME, CheckType.LIMITPERDAY, CheckType.LIMITTOTAL);
    }

    @Override
    public CheckConfig createConfig() {
        CheckConfig config = new CheckConfig();
        //todo: 思考下这里的拼接字符串是否有其它更好的做法
        config.switchKey = buildKey(RecommendConstants.SWITCH_SUFFIX);
        config.protimeKey = buildKey(RecommendConstants.PROTIME_SUFFIX);
        config.intervalKey = buildKey(RecommendConstants.INTERVAL_SUFFIX);
        config.shownPerDayKey = buildKey(RecommendConstants.HAS_SHOWED_TIMES_PERDAY_SUFFIX);
        config.shownTotalKey = buildKey(RecommendConstants.HAS_SHOWED_TIMES_TOTAL_SUFFIX);
        config.lastShowTimeKey = buildKey(RecommendConstants.LAST_SHOW_TIME);
        config.limitPerDayKey = buildKey(RecommendConstants.LIMIT_PERDAY);
        config.limitTotalKey = buildKey(RecommendConstants.LIMIT_TOTAL);


        config.defaultSwitch = RecommendConstants.DEFAULT_SELF_SWITCH;
        // One hour, used only until cloud data stores dl_self_protime.
        config.defaultProtime = RecommendConstants.DEFAULT_SELF_PROTIME;
        config.defaultLimitTotal = RecommendConstants.DEFAULT_SELF_LIMITTOTAL;
        config.defaultLimitPerDay = RecommendConstants.DEFAULT_SELF_LIMITPERDAY;
        config.defaultInterval = RecommendConstants.DEFAULT_SELF_INTERVAL;

        return config;
    }


    @Override
    public boolean canShow() {
        // Read from the shared preferences file without a prefix; an unset flag counts as false
        // and allows showing.
        boolean isOtherInputOn = RecommendConfig.getBoolean(context, RecommendConstants.PREFS_IS_ALREADY_OTHER, false);
        if (isOtherInputOn) {
            //如果其它输入法也打开了，不进行调起
            LogUtils.debug("CheckItem不进行展示=有其它合入输入法sdk应用，不满足互斥逻辑");
            return false;
        }
        return true;
    }

    private String buildKey(String suffix) {
        return RecommendConstants.PREFIX_SELF + suffix;
    }
}
