/*
 * Declares an empty package-private class with no members.
 */
package com.baidu.simeji.common.statistic;

class StatisticUtil {}
