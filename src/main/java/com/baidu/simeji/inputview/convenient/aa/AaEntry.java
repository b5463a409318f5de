/*
 * Records where a keyed AA string sits: its category and its index within that category's JSON
 * list, as filled in by AaDataManager.parseWords.
 */
package com.baidu.simeji.inputview.convenient.aa;

/**
 * 表情所在的分类和在该分类中的位置
 */
public class AaEntry{
    final AaDataManager owner;
    AaCategory category;
    int index;

    public AaEntry(AaDataManager owner, AaCategory category, int index) {
        this.owner = owner;
        this.category = category;
        this.index = index;
    }

    public AaCategory getCategory() {
        return category;
    }

    public int getIndex() {
        return index;
    }
}
