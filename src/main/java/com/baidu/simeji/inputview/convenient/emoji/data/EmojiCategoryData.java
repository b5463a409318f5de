package com.baidu.simeji.inputview.convenient.emoji.data;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.baidu.simeji.common.util.FileUtils;
import com.baidu.simeji.inputview.convenient.ConvenientPage2;
import com.baidu.simeji.inputview.convenient.ConvenientTab;
import com.baidu.simeji.inputview.convenient.emoji.EmojiClickHandler;
import com.baidu.simeji.inputview.convenient.emoji.EmojiPage;
import com.baidu.simeji.inputview.convenient.emoji.provider.EmojiProvider;
import com.baidu.simeji.util.LogUtils;
import com.simejikeyboard.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The emoji set of the panel: the groups listed in the asset for this API level (one tab and one
 * page each) and the source that draws an emoji as a picture. Emoji the device font cannot show
 * are filtered out unless the source has a picture for them.
 */
public class EmojiCategoryData {
    private static final String TAG = "EmojiCategoryData";

    /**
     * Statistic keys of the groups, in the order the asset lists them.
     */
    private static final String[] GROUP_KEYS = {
            "people", "nature", "food", "activity", "travel", "objects", "symbols", "flags"
    };

    protected final Context context;
    private final int type;
    private EmojiProvider provider;
    private JSONArray emojis;
    private final Set<String> unsupported = new HashSet<>();
    private final Source source = new Source();
    private final Config config = new Config();

    public EmojiCategoryData(Context context) {
        this(context, EmojiSourceFactory.TYPE_DEFAULT);
    }

    EmojiCategoryData(Context context, int type) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.type = type;
        emojis = loadGroups(this.context);
        for (int i = 0; i < emojis.length(); i++) {
            JSONArray group = emojis.optJSONArray(i);
            for (int j = 0; group != null && j < group.length(); j++) {
                String emoji = group.optString(j);
                if (!EmojiSupportChecker.isSupported(this.context, emoji)) {
                    unsupported.add(emoji);
                }
            }
        }
    }

    /**
     * Same choice of file per API level as the provider's support list, so every listed emoji was
     * checked there too.
     */
    private static JSONArray loadGroups(Context context) {
        int sdk = Build.VERSION.SDK_INT;
        String fileName;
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
            InputStream is = context.getAssets().open(fileName);
            try {
                return new JSONArray(FileUtils.readString(new InputStreamReader(is, "UTF-8")));
            } finally {
                is.close();
            }
        } catch (IOException | JSONException e) {
            LogUtils.errorTagged(TAG, "load " + fileName, e);
            return new JSONArray();
        }
    }

    public int getType() {
        return type;
    }

    /**
     * The A/B test settings the data was made under.
     */
    public Config getConfig() {
        return config;
    }

    public static class Config {
        /** The A/B plan; 0 while none is assigned. */
        private int planId;

        public int getPlanId() {
            return planId;
        }
    }

    public void setProvider(EmojiProvider provider) {
        this.provider = provider;
    }

    public Source getSource() {
        return source;
    }

    /**
     * Groups of emoji strings, one JSON array per tab.
     */
    public JSONArray getEmojis() {
        return emojis;
    }

    /**
     * The system source draws the pictures EmojiInitTask rendered from the device font into
     * EmojiClickHandler.EMOJI_DIR.
     */
    public boolean isSystemSource() {
        return type == EmojiSourceFactory.TYPE_SYSTEM;
    }

    /**
     * True once the picture of this emoji has been rendered to a file.
     */
    public boolean containsSystemEmoji(String emoji) {
        return new File(EmojiClickHandler.EMOJI_DIR + emoji).exists();
    }

    public boolean shouldFilter() {
        return !unsupported.isEmpty();
    }

    /**
     * An emoji is dropped when the device font lacks it and no picture stands in for it.
     */
    public boolean isFiltered(String emoji) {
        return unsupported.contains(emoji) && !source.contains(emoji);
    }

    public List<ConvenientPage2> getCategoryPages() {
        String[] titles = context.getResources().getStringArray(R.array.emoji_category_titles);
        List<ConvenientPage2> pages = new ArrayList<>();
        for (int i = 0; i < emojis.length(); i++) {
            JSONArray group = emojis.optJSONArray(i);
            if (group != null) {
                pages.add(new EmojiPage(this, group, i < titles.length ? titles[i] : groupKey(i), groupKey(i)));
            }
        }
        return pages;
    }

    /**
     * Text tabs labelled with one emoji of the group, matching getCategoryPages one to one.
     */
    public List<ConvenientTab> getCategoryTabs(Context context) {
        String[] labels = context.getResources().getStringArray(R.array.emoji_category_tabs);
        List<ConvenientTab> tabs = new ArrayList<>();
        for (int i = 0; i < emojis.length(); i++) {
            JSONArray group = emojis.optJSONArray(i);
            if (group != null) {
                String label = i < labels.length ? labels[i] : group.optString(0);
                tabs.add(ConvenientTab.ofTag(label, null));
            }
        }
        return tabs;
    }

    private static String groupKey(int index) {
        return index < GROUP_KEYS.length ? GROUP_KEYS[index] : "group" + index;
    }

    /**
     * Where the pictures of the emoji come from: the rendered files for the system source, else
     * the provider's drawables.
     */
    public class Source {

        public boolean contains(String emoji) {
            if (isSystemSource()) {
                return containsSystemEmoji(emoji);
            }
            return provider != null && !provider.isSkipped(emoji) && provider.getDrawable2(emoji) != null;
        }

        public Drawable getDrawable(String emoji) {
            if (isSystemSource()) {
                Bitmap bitmap = BitmapFactory.decodeFile(EmojiClickHandler.EMOJI_DIR + emoji);
                if (bitmap == null) {
                    return null;
                }
                Resources res = context.getResources();
                return new BitmapDrawable(res, bitmap);
            }
            return provider != null ? provider.getDrawable2(emoji) : null;
        }

        public String getName() {
            return isSystemSource() ? "system" : "default";
        }
    }
}
