package com.baidu.simeji.inputview.convenient.emoji.data;

import android.content.Context;

import com.baidu.simeji.inputview.convenient.emoji.provider.DefaultEmojiProvider;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;

/**
 * Builds the emoji data for a source type and decides which source the panel uses.
 */
public class EmojiSourceFactory {
    /**
     * Pictures from this app's drawables (emoji/emoji_map.json names them).
     */
    public static final int TYPE_DEFAULT = 0;
    /**
     * Pictures rendered from the device font by EmojiInitTask.
     */
    public static final int TYPE_SYSTEM = 1;

    public static EmojiCategoryData create(Context context, int type) {
        EmojiCategoryData data = new EmojiCategoryData(context, type);
        data.setProvider(new DefaultEmojiProvider(1));
        return data;
    }

    /**
     * Keeps current while its source is still the wanted one. The system source is wanted once the
     * pushed "newemoji" switch is on and its pictures are ready; the editor's package does not
     * change the choice.
     */
    public static EmojiCategoryData create(EmojiCategoryData current, Context context, String packageName) {
        boolean system = SimejiMultiProcessPreference.getBooleanPreference(context, "key_use_new_system_emoji_logic", false)
                && SimejiMultiProcessPreference.getBooleanPreference(context, "key_prepare_system_emoji", false);
        int type = system ? TYPE_SYSTEM : TYPE_DEFAULT;
        if (current != null && current.getType() == type) {
            return current;
        }
        return create(context, type);
    }
}
