/*
 * Contract for an emoji source: a type number, whether an emoji is skipped, and the drawable for
 * an emoji.
 */
package com.baidu.simeji.inputview.convenient.emoji.provider;

import android.graphics.drawable.Drawable;

public interface EmojiProvider {
    int getType();

    boolean isSkipped(String emoji);

    Drawable getDrawable2(String emoji);
}
