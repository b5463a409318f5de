/*
 * Predicate a provider supplies to decide whether a key code is accepted.
 */
package com.baidu.simeji.inputview.convenient;

public interface KeyFilter
{
    boolean accept(int keyCode);
}
