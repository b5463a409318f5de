/*
 * Row kinds for the subtype list: language entries and two headers.
 */
package com.baidu.simeji.settings;

public enum ItemType {
    ITEM_TYPE_SUBTYPE,
    ITEM_TYPE_HEADER_DOWNLOADED,
    ITEM_TYPE_HEADER_SUPPORT
}
