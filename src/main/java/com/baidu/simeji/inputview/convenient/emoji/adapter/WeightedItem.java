/*
 * Pairs a value with a mutable count; WeightedSampler caps the count at its limit and may raise it
 * when filling slots.
 */
package com.baidu.simeji.inputview.convenient.emoji.adapter;

public class WeightedItem<T> {
    public final T value;
    public int count;

    public WeightedItem(T value, int count) {
        this.value = value;
        this.count = count;
    }
}
