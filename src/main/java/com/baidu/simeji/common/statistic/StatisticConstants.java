/*
 * Holds two public four-element constant arrays, language code strings and integer codes, listed
 * in matching order.
 */
package com.baidu.simeji.common.statistic;

public class StatisticConstants {

    public static final String[] languageCodes = new String[]{
            "en",
            "pt",
            "in",
            "hi"};

    public static final int[] priorityCodes = new int[]{
            198,
            199,
            200,
            201};
}
