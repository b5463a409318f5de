package com.norroro.rammaster.module.resultpage.model;

/**
 * One past boost: when, and how much memory it freed.
 */
public class HistoryItem {
    public final long time;
    public final long releasedBytes;

    public HistoryItem(long time, long releasedBytes) {
        this.time = time;
        this.releasedBytes = releasedBytes;
    }
}
