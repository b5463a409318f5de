package com.baidu.simeji.inputview.convenient.emoji.data;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;

/**
 * Emoji data that checks every emoji it is asked about against the device font, not only those of
 * its groups, so text from outside the panel (ranking lists) is filtered the same way.
 */
public class EmojiSupportChecker extends EmojiCategoryData {

    private static final Paint PAINT = new Paint();

    public EmojiSupportChecker(Context context) {
        super(context);
    }

    /**
     * Null until the first query finds out whether the device font has emoji at all.
     */
    private static Boolean fontHasEmoji;

    /**
     * Below API 23 there is no glyph query; the asset picked for those levels lists only what they
     * can show. A font without even U+1F600 tells nothing apart, so then nothing is dropped.
     */
    public static boolean isSupported(Context context, String emoji) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        synchronized (PAINT) {
            if (fontHasEmoji == null) {
                fontHasEmoji = PAINT.hasGlyph("\uD83D\uDE00");
            }
            return !fontHasEmoji || PAINT.hasGlyph(emoji);
        }
    }

    @Override
    public boolean shouldFilter() {
        return true;
    }

    @Override
    public boolean isFiltered(String emoji) {
        return !isSupported(context, emoji) && !getSource().contains(emoji);
    }
}
