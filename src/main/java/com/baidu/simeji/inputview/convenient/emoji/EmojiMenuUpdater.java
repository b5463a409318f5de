/*
 * Runnable that records one use of one emoji through the shared EmojiMenuHelper, so the database
 * write happens on whatever thread runs it.
 */
package com.baidu.simeji.inputview.convenient.emoji;

import com.baidu.simeji.IMEManager;

final class EmojiMenuUpdater implements Runnable {

    final String emoji;

    EmojiMenuUpdater(String emoji) {
        this.emoji = emoji;
    }

    @Override
    public void run() {
        EmojiMenuHelper.getInstance(IMEManager.app).recordEmoji(emoji);
    }

}
