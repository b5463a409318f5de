package com.norroro.rammaster.module.acclerate.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.norroro.rammaster.RamMasterApp;
import com.norroro.rammaster.module.resultpage.model.HistoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The boosts done: the last one's time and the memory the last seven freed, in the "m_accelerate"
 * preferences as "time:bytes" lines.
 */
public class AccelerateRecord {
    private static final int MAX_HISTORY = 7;

    private static SharedPreferences prefs() {
        return RamMasterApp.getInstance().getSharedPreferences("m_accelerate", Context.MODE_PRIVATE);
    }

    public static long getLastAccelerateTime() {
        return prefs().getLong("last_accelerate_time", 0L);
    }

    /**
     * Stores a boost as the last one and adds it to the history.
     */
    public static void record(long time, long releasedBytes) {
        List<HistoryItem> items = getHistory();
        items.add(new HistoryItem(time, releasedBytes));
        StringBuilder history = new StringBuilder();
        for (int i = Math.max(0, items.size() - MAX_HISTORY); i < items.size(); i++) {
            history.append(items.get(i).time).append(':').append(items.get(i).releasedBytes).append('\n');
        }
        prefs().edit().putLong("last_accelerate_time", time)
                .putString("history", history.toString()).apply();
    }

    /**
     * @return the recorded boosts, oldest first
     */
    public static List<HistoryItem> getHistory() {
        List<HistoryItem> items = new ArrayList<HistoryItem>();
        for (String line : prefs().getString("history", "").split("\n")) {
            String[] fields = line.split(":");
            if (fields.length == 2) {
                items.add(new HistoryItem(Long.parseLong(fields[0]), Long.parseLong(fields[1])));
            }
        }
        return items;
    }
}
