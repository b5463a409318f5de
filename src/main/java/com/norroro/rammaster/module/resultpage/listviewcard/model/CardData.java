package com.norroro.rammaster.module.resultpage.listviewcard.model;

/**
 * One card of the result list.
 */
public class CardData {
    /** The device state: memory and temperature; opens DeviceInfoActivity. */
    public static final int TYPE_STATE_INFO = 0;
    /** The charging screen offer; opens its settings. */
    public static final int TYPE_SCENERY = 1;

    public final int type;
    public final String title;
    public final String content;

    public CardData(int type, String title, String content) {
        this.type = type;
        this.title = title;
        this.content = content;
    }
}
