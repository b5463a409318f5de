package com.baidu.simeji.recommend.page;

/**
 * The prefs keys and fallback values one CheckItem checks against. Keys name entries of the
 * RecommendConfig store; the fallbacks apply while a key holds no value. Times are in hours.
 */
public class CheckConfig {
    public String switchKey;
    public String protimeKey;
    public String intervalKey;
    public String shownPerDayKey;
    public String shownTotalKey;
    public String lastShowTimeKey;
    public String limitPerDayKey;
    public String limitTotalKey;

    public boolean defaultSwitch;
    public int defaultProtime;
    public int defaultInterval;
    public int defaultLimitPerDay;
    public int defaultLimitTotal;
}
