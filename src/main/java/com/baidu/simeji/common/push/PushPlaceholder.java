/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.baidu.simeji.common.push;

class PushPlaceholder {
}
