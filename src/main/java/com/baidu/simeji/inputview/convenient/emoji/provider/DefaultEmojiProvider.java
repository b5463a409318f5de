/*
 * Provider for the keyboard's own package. It first tries the base lookup; if that fails, and only
 * for type 1, it takes the drawable name from the shared filtered emoji map and resolves it among
 * the app's R.drawable fields. No emoji is ever skipped.
 */
package com.baidu.simeji.inputview.convenient.emoji.provider;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.util.ResourceUtils;
import com.simejikeyboard.R;

public class DefaultEmojiProvider extends BaseEmojiProvider {
    public DefaultEmojiProvider(int type) {
        super(type, "com.simejikeyboard");
    }

    @Override
    public Drawable getDrawable2(String emoji) {
        Drawable drawable = super.getDrawable2(emoji);
        if (drawable == null) {
            if (getType() == 1) {
                // Emojis removed as unsupported during loading are absent from emojiMap, so they
                // get no drawable here.
                if (!emojiMap.has(emoji)) {
                    return null;
                }

                String drawableName = emojiMap.optString(emoji);
                if (!TextUtils.isEmpty(drawableName)) {
                    int id = ResourceUtils.getResId(R.drawable.class, drawableName);
                    if (id > 0) {
                        drawable = IMEManager.app.getResources().getDrawable(id);
                    }
                }
            }
        }

        return drawable;
    }

    @Override
    public boolean isSkipped(String emoji) {
        return false;
    }
}
