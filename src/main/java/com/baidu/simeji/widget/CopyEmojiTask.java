package com.baidu.simeji.widget;

import com.baidu.simeji.preferences.SimejiPreference;

/**
 * Saves the emoji menu's recent list (":::"-joined) as the recent emoji that the emoji panel
 * shows.
 */
class CopyEmojiTask implements Runnable {
    final EmojiMenu menu;
    final CharSequence emojis;

    CopyEmojiTask(EmojiMenu menu, CharSequence emojis) {
        this.menu = menu;
        this.emojis = emojis;
    }

    @Override
    public void run() {
        SimejiPreference.saveStringPreference(menu.getContext(), "key_recently_emoji", emojis.toString());
    }
}
