/*
 * Declares an empty public class with no members or behavior.
 */
package com.baidu.simeji.common.redpoint;

public class RedPointPlaceholder {
}
