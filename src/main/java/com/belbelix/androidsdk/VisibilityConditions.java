package com.belbelix.androidsdk;

/**
 * How much of an ad view must be on screen, and for how long, before its impression counts.
 */
class VisibilityConditions {

    final int minVisibilityPercentage;
    final int minTimeOnScreen;

    /**
     * @param minVisibilityPercentage percentage of the view's area on screen
     * @param minTimeOnScreen         milliseconds it must stay so
     */
    VisibilityConditions(int minVisibilityPercentage, int minTimeOnScreen) {
        this.minVisibilityPercentage = minVisibilityPercentage;
        this.minTimeOnScreen = minTimeOnScreen;
    }

    int getMinVisibilityPercentage() {
        return minVisibilityPercentage;
    }

    int getMinTimeOnScreen() {
        return minTimeOnScreen;
    }

    @Override
    public String toString() {
        return minVisibilityPercentage + "% for " + minTimeOnScreen + " ms";
    }
}
