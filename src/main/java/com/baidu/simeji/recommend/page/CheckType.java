/*
 * Gates a CheckItem can apply; their declaration order sets the order in which shouldShow runs
 * them.
 */
package com.baidu.simeji.recommend.page;

public enum CheckType {
    SWITCH, PROTIME, INTERVAL, LIMITPERDAY, LIMITTOTAL
}
