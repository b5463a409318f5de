/*
 * Pre-renders emoji that the system emoji source cannot display, on a limited number of runs. Work
 * happens only when key_use_new_system_emoji_logic is on and the stored key_system_emoji_init
 * counter is at most 3; the counter is raised first, so starting from 0 there are at most four
 * working runs. It walks the rows of source 1 from EmojiSourceFactory twice. The first pass adds
 * each missing emoji to EmojiClickHandler.missingEmojiCount, and the second queues one
 * EmojiBitmapTask per missing emoji, all sharing one paint and two concurrent maps.
 */
package com.baidu.simeji.inputview.convenient.emoji;

import android.text.TextPaint;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.tracker.TimeTracker;
import com.baidu.simeji.common.util.DensityUtils;
import com.baidu.simeji.common.util.WorkerThreadPool;
import com.baidu.simeji.inputview.convenient.emoji.data.EmojiCategoryData;
import com.baidu.simeji.inputview.convenient.emoji.data.EmojiSourceFactory;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

final class EmojiInitTask implements Runnable {

    @Override
    public void run() {
        int setting = SimejiMultiProcessPreference.getIntPreference(IMEManager.app, "key_system_emoji_init", 0);
        boolean flag = SimejiMultiProcessPreference.getBooleanPreference(IMEManager.app, "key_use_new_system_emoji_logic", false);
        if (!flag || setting > 3) {
            return;
        }
        // The counter is saved before any rendering starts, so a run that stops midway still uses
        // up one attempt.
        setting ++;
        SimejiMultiProcessPreference.saveIntPreference(IMEManager.app, "key_system_emoji_init", setting);
        EmojiCategoryData system = EmojiSourceFactory.create(IMEManager.app, 1);
        JSONArray emojiContainer = system.getEmojis();
        final int EMOJI_IMAGE_SIZE = DensityUtils.dp2px(IMEManager.app, 47.99f);
        final int EMOJI_TEXT_SIMPLY_IMAGE_SIZE = DensityUtils.dp2px(IMEManager.app, 3.0f);
        final TextPaint EMOJI_TEXT_PAINT = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        EMOJI_TEXT_PAINT.density = IMEManager.app.getResources().getDisplayMetrics().density;
        // Text is drawn at 80 percent of the 47.99 dp image size.
        EMOJI_TEXT_PAINT.setTextSize(EMOJI_IMAGE_SIZE * 8 / 10);

        TimeTracker.startTrack("emojisave", null);
        final ConcurrentHashMap<String, String> emojiSaved = new ConcurrentHashMap<>();
        final ConcurrentHashMap<String, ConcurrentHashMap<String, String>> hashTextSaved = new ConcurrentHashMap<>();
        // Counting is a separate pass, so the total is complete before the first bitmap task is
        // queued.
        for (int i = 0; i < emojiContainer.length(); ++i) {
            JSONArray lineEmojis = emojiContainer.optJSONArray(i);
            for (int j = 0; j < lineEmojis.length(); ++j) {
                String emoji = lineEmojis.optString(j);
                // When the source is not a system source, every emoji counts as missing.
                if (!system.isSystemSource() || !system.containsSystemEmoji(emoji)) {
                    EmojiClickHandler.missingEmojiCount.getAndIncrement();
                }
            }
        }
        for (int i = 0; i < emojiContainer.length(); ++i) {
            JSONArray lineEmojis = emojiContainer.optJSONArray(i);
            for (int j = 0; j < lineEmojis.length(); ++j) {
                String emoji = lineEmojis.optString(j);
                if (!system.isSystemSource() || !system.containsSystemEmoji(emoji)) {
                    WorkerThreadPool.getInstance().execute(new EmojiBitmapTask(this, EMOJI_IMAGE_SIZE, emoji, EMOJI_TEXT_PAINT, EMOJI_TEXT_SIMPLY_IMAGE_SIZE, emojiSaved, hashTextSaved));
                }
            }
        }

    }

}
