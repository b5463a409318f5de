/*
 * Keeps one shared, ordered list of recently used emotions, filled from 21 defaults and stored as
 * a JSON object keyed "0", "1" and so on in a string preference. markUsed moves an entry to the
 * front and marks the list dirty. save writes the list only when it is dirty, and
 * getRecentEmotions hands out a copy. The list never changes size, since markUsed only reorders
 * entries that are already there.
 */
package com.baidu.simeji.emotion;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.simeji.preferences.SimejiPreference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecentEmotionManager {
    private static final String TAG = RecentEmotionManager.class.getSimpleName();
    /**
     * loadRecent reads back exactly as many keys as this array has entries.
     */
    private static final String[] defaultEmotions = {"<3", ":)", ":(", ":D", ":O", ":P", "^_^", "(^-^)", "(T^T)",
            "\u2764", "\u2661", "\u2665", "\u2605", "\u2606", "\u266A", "\u25CF", "\u25CB", "\u2640", "\u25A0", "\u25A1", "\u2642"};
    private List<String> recentEmotions;
    private Context context;
    private boolean dirty;

    private static volatile RecentEmotionManager instance;

    public static RecentEmotionManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RecentEmotionManager.class) {
                if (instance == null) {
                    // Stores the application context, so the singleton does not keep a view or
                    // activity context.
                    instance = new RecentEmotionManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private RecentEmotionManager(Context context) {
        this.context = context;
        loadRecent(context);
    }

    private void loadRecent(Context context) {
        String json = SimejiPreference.getStringPreference(context, "key_recently_used_emotion", "");
        if (TextUtils.isEmpty(json)) {
            recentEmotions = new ArrayList<>(Arrays.asList(defaultEmotions));
        } else {
            try {
                JSONObject jsonObject = new JSONObject(json);
                recentEmotions = new ArrayList<>();
                // A missing key makes getString throw and the catch falls back to the defaults; a
                // stored object with only keys "0" to "9" is one such case.
                for (int i = 0; i < defaultEmotions.length; i++) {
                    recentEmotions.add(jsonObject.getString(String.valueOf(i)));
                }
            } catch (Exception e) {
                e.printStackTrace();
                recentEmotions = new ArrayList<>(Arrays.asList(defaultEmotions));
            }
        }
    }

    public synchronized void markUsed(String emotion) {
        int idx = recentEmotions.indexOf(emotion);
        // Index 0 is already first and -1 means the emotion isn't in the list, so both leave the
        // list and the dirty flag alone; new emotions are never added.
        if (idx > 0) {
            recentEmotions.remove(idx);
            recentEmotions.add(0, emotion);
            dirty = true;
        }
    }

    public synchronized void save() {
        if (dirty) {
            try {
                JSONObject jsonObject = new JSONObject();
                for (int i = 0; i < recentEmotions.size(); i++) {
                    jsonObject.put(String.valueOf(i), recentEmotions.get(i));
                }
                SimejiPreference.saveStringPreference(context, "key_recently_used_emotion", jsonObject.toString());
                // Cleared only after the write, so a failed put leaves the changes pending for the
                // next save.
                dirty = false;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public List<String> getRecentEmotions() {
        // Returns a copy, so callers such as setData cannot reorder the stored list.
        return new ArrayList<>(recentEmotions);
    }
}
