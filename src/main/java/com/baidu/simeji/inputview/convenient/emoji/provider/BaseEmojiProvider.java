/*
 * Resolves an emoji to a drawable through a per-provider name map and resource set, and holds
 * emoji tables shared by all providers. The first constructor call loads emoji_map.json from
 * assets into two static maps under a class lock. It then scans a resource list chosen by SDK
 * level and removes from the filtered map every emoji that EmojiSupportChecker reports as
 * unsupported, recording it in unsupportedEmojis. getDrawable2 returns null until nameMap and
 * resources are set.
 */
package com.baidu.simeji.inputview.convenient.emoji.provider;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.util.FileUtils;
import com.baidu.simeji.common.util.ResourceUtils;
import com.baidu.simeji.inputview.convenient.emoji.data.EmojiSupportChecker;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseEmojiProvider implements EmojiProvider {

    /**
     * Assigned only inside the class lock, after both maps are filled; volatile so the unlocked
     * null check in the constructor sees a fully built map.
     */
    protected static volatile JSONObject emojiMap;
    /**
     * Parsed from the same text as emojiMap, but unsupported emojis are never removed from it.
     */
    protected static JSONObject unfilteredEmojiMap;
    /**
     * Static and filled only during loading; holds every emoji that the support check rejected.
     */
    protected static HashSet<String> unsupportedEmojis = new HashSet<>();

    protected JSONObject nameMap;
    protected Resources resources;
    protected String packageName;
    protected String resourcePrefix = "";
    private int type;

    public BaseEmojiProvider(int type, String packageName) {
        this.type = type;
        this.packageName = packageName;

        // Cheap first check; loadEmojiMaps repeats it under the lock so only one thread does the
        // loading.
        if (emojiMap == null) {
            loadEmojiMaps(IMEManager.app);
        }
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public Drawable getDrawable2(String emoji) {
        if (resources != null && nameMap != null) {
            // optString yields an empty string for an emoji missing from the map, and the isEmpty
            // check turns that into a null result.
            String drawable = nameMap.optString(emoji);
            if (!TextUtils.isEmpty(drawable)) {
                String resName = resourcePrefix + drawable;
                // Only a positive id counts as found; e.g. prefix "ab_" with name "smile" looks up
                // drawable ab_smile in packageName.
                int id = ResourceUtils.getIdentifier(resources, packageName, "drawable", resName);
                if (id > 0) {
                    return resources.getDrawable(id);
                }
            }
        }
        return null;
    }

    private static void loadEmojiMaps(Context context) {
        synchronized (BaseEmojiProvider.class) {
            if (emojiMap == null) {
                InputStream is;
                JSONObject map = null;
                try {
                    is = context.getAssets().open("emoji/emoji_map.json");
                    String content = FileUtils.readString(new InputStreamReader(is));
                    is.close();

                    map = new JSONObject(content);
                    // A second parse of the same text, so the removals from map below leave this
                    // copy whole.
                    unfilteredEmojiMap = new JSONObject(content);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                int sdk = Build.VERSION.SDK_INT;
                String fileName;
                // Each platform band uses its own list: below 16, 16 to 18, 19 to 22, and 23 or
                // later.
                if (sdk < 16) {
                    fileName = "emoji/emoji_resources_simplify.json";
                } else if (sdk < 19) {
                    fileName = "emoji/emoji_resources_4.1to4.3.txt";
                } else if (sdk < 23) {
                    fileName = "emoji/emoji_resources_4.4to5.1.txt";
                } else {
                    fileName = "emoji/emoji_resources.json";
                }

                try {
                    is = context.getAssets().open(fileName);
                    String content = FileUtils.readString(new InputStreamReader(is));
                    is.close();

                    JSONArray emojis = new JSONArray(content);
                    for (int i = 0; i < emojis.length(); i++) {
                        // Each top-level entry is an array of emoji strings to check.
                        JSONArray emojiGroup = emojis.optJSONArray(i);
                        for (int j = 0; j < emojiGroup.length(); j++) {
                            String emoji = emojiGroup.optString(j);
                            if (!EmojiSupportChecker.isSupported(context, emoji)) {
                                map.remove(emoji);
                                unsupportedEmojis.add(emoji);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // If the map asset could not be read or parsed, both maps fall back to empty
                // objects; load errors are only printed.
                if (map == null) {
                    map = new JSONObject();
                    unfilteredEmojiMap = new JSONObject();
                }
                emojiMap = map;
            }
        }
    }
}
