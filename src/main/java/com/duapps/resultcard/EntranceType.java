package com.duapps.resultcard;

/**
 * Result page forms: one full-page card, a list of cards, or the page of an outside function
 * (the booster's cooler). Each keeps its card's keep time
 * (seconds), count limit and cache interval (seconds).
 */
public enum EntranceType {
    INNER_SINGLE("inner_single", "single"),
    INNER_MULTI("inner_multi", "multi"),
    OUTER_FUNC("outer_func", "outer");

    private final String key;
    private final String pageName;
    private int keepTime = 3600;
    private int countLimit = 1;
    private int cacheInterval = 600;

    EntranceType(String key, String pageName) {
        this.key = key;
        this.pageName = pageName;
    }

    public String getKey() {
        return key;
    }

    public String getPageName() {
        return pageName;
    }

    public int getKeepTime() {
        return keepTime;
    }

    public void setKeepTime(int keepTime) {
        this.keepTime = keepTime;
    }

    public int getCountLimit() {
        return countLimit;
    }

    public void setCountLimit(int countLimit) {
        this.countLimit = countLimit;
    }

    public int getCacheInterval() {
        return cacheInterval;
    }

    public void setCacheInterval(int cacheInterval) {
        this.cacheInterval = cacheInterval;
    }
}
