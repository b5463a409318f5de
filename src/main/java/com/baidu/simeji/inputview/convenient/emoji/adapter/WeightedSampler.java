/*
 * Picks a leading run of weighted items whose counts fit within a fixed total, then spreads any
 * leftover among the chosen ones. add caps each count at the limit. select takes items in
 * insertion order until the next one would overflow and removes the taken items from the pending
 * list. If items were left behind, it raises the smallest chosen count one unit at a time until
 * the total equals the limit.
 */
package com.baidu.simeji.inputview.convenient.emoji.adapter;

import java.util.ArrayList;
import java.util.List;

public class WeightedSampler<T> {
    private final int limit;
    public List<WeightedItem<T>> items = new ArrayList<>();

    public WeightedSampler(int count) {
        if (count < 1) {
            throw new IllegalArgumentException("count cannot be smaller than 1.");
        }
        this.limit = count;
    }

    public void add(T item, int count) {
        items.add(new WeightedItem<>(item, Math.min(count, limit)));
    }

    public List<WeightedItem<T>> select() {
        List<WeightedItem<T>> chosen = new ArrayList<>();
        if (items != null && items.size() > 0) {
            int current = 0;

            for (WeightedItem<T> item : items) {
                // The first item always fits because add caps counts at the limit, so chosen is
                // non-empty whenever items is.
                if (current + item.count > limit) {
                    break;
                } else {
                    current += item.count;
                    chosen.add(item);
                }
            }

            // Chosen items leave the pending list, so the next select starts from the first item
            // that did not fit; their counts are changed in place below.
            items.removeAll(chosen);
            if (items.size() > 0) {
                // Hand the remaining slots one by one to the chosen item with the smallest count.
                while (current < limit) {
                    int min = limit;
                    int index = 0;
                    for (int i = 0; i < chosen.size(); i++) {
                        WeightedItem<T> item = chosen.get(i);
                        // With <=, ties go to the later item; e.g. limit 5 and counts 2, 2, 3: the
                        // first two are chosen for a total of 4, the 3 stays pending, and the
                        // second 2 becomes 3 to reach 5.
                        if (item.count <= min) {
                            min = item.count;
                            index = i;
                        }
                    }

                    for (int i = 0; i < chosen.size(); i++) {
                        if (i == index) {
                            WeightedItem<T> item = chosen.get(i);
                            current++;
                            if (current > limit) {
                                break;
                            } else {
                                item.count++;
                            }
                        }
                    }
                }
            }
        }
        return chosen;
    }
}
