/*
 * Handles a tap on an emoji or kaomoji by sending the text to the keyboard listener, recording
 * usage, and playing a short scale animation on the tapped view. clickEmoji and clickEmojiWithSave
 * serve the emoji grid. They count a string that is exactly one recognized emoji in SQLite through
 * EmojiMenuUpdater on WorkerThreadPool, and can add it to the recent page through
 * EmojiPanelManager. clickEmojiInPage serves kaomoji pages and adds the text to KaomojiPanel
 * instead. getEmojiCodePointLength decides what counts as one emoji, using the same rules as
 * EmojiSpanUtil.getEmojiLengthAt at position zero.
 */
package com.baidu.simeji.inputview.convenient.emoji;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import com.android.inputmethod.latin.state.KeyboardStateListener;
import com.baidu.simeji.DebugConfig;
import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.common.tracker.TimeTracker;
import com.baidu.simeji.common.util.WorkerThreadPool;
import com.baidu.simeji.dictionary.engine.state.DictionaryState;
import com.baidu.simeji.input.KeyboardActionListener;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.inputview.convenient.kaomoji.KaomojiPanel;
import com.baidu.simeji.util.interpolator.AnimationEvaluators;
import com.simejikeyboard.R;

import java.util.concurrent.atomic.AtomicInteger;

public class EmojiClickHandler {

    /**
     * Built from the application files directory when the class loads, so IMEManager.app must
     * already be set before this class is first used.
     */
    public static final String EMOJI_DIR = IMEManager.app.getFilesDir() + "/emoji/";

    /**
     * Incremented by EmojiInitTask once for each emoji the system source cannot show itself. It is
     * an AtomicInteger because that task is run through WorkerThreadPool.
     */
    static AtomicInteger missingEmojiCount = new AtomicInteger();

    /* package */ volatile static boolean enabled = true;

    /**
     * Same as clickEmojiWithSave with needSave true, so the emoji also goes to the recent page.
     */
    public static void clickEmoji(com.android.inputmethod.keyboard.KeyboardActionListener keyboard, final String emoji, View view, String currentTabName) {
        clickEmojiWithSave(keyboard, emoji, view, currentTabName, true);
    }

    /**
     * Usage counting happens first and does not depend on keyboard. With a null keyboard, only the
     * count and the animation happen.
     */
    public static void clickEmojiWithSave(com.android.inputmethod.keyboard.KeyboardActionListener keyboard, final String emoji, View view, String currentTabName, boolean needSave) {
        int length = getEmojiCodePointLength(emoji);
        // Only a string that is exactly one recognized emoji is counted. A surrogate pair gives 2
        // == length and passes. A five-unit sequence whose third unit is ZWJ gives 3 != 5 and is
        // skipped. Unrecognized text gives -1 and also fails.
        if (length > 0 && length == emoji.length()) {
            WorkerThreadPool.getInstance().execute(new EmojiMenuUpdater(emoji), true);
        }
        if (keyboard != null) {
            if (DebugConfig.DEBUG) {
                Bundle bundle = new Bundle();
                bundle.putString("wordType", "emoji");
                TimeTracker.startTrack("event_click_word", bundle);
            }
            StatisticReporter.recordStatisticWithDesc(200013, currentTabName);
            // The per-emoji statistic is sent only for strings of one or two UTF-16 units, that
            // is, a single BMP character or a single surrogate pair.
            if (emoji.length() <= 2) {
                StatisticReporter.recordStatisticWithDesc(200102, emoji);
            }
            // The project's own listener subtype gets commitText; any other listener falls back to
            // onTextInput.
            if (keyboard instanceof KeyboardActionListener) {
                ((KeyboardActionListener) keyboard).commitText(emoji, false, true);
            } else {
                keyboard.onTextInput(emoji);
            }
            keyboard.onReleaseKey(-17, false);
            // Assumes the IME and its keyboard switcher exist whenever a keyboard listener is
            // given; only the state listener itself is null-checked.
            KeyboardStateListener stateListener = InputViewController.getInstance().getIme().getKeyboardSwitcher().getStateListener();
            if (stateListener != null) {
                stateListener.onEmojiInput();
            }
            // needSave controls whether the emoji is also put first on the recent page.
            if (needSave) {
                EmojiPanelManager.getInstance().addItem(emoji);
            }
            if (DebugConfig.DEBUG) {
                TimeTracker.endTrack("event_click_word", null);
            }
        }

        if (view != null) {
            view.startAnimation(createDefaultAnimation(emoji));
        }
    }

    /**
     * Kaomoji path with no usage counting and no code point check. The text always goes through
     * onTextInput and is added to KaomojiPanel. The animation runs on the item_emoji_page_text
     * child, not on the tapped view.
     */
    public static void clickEmojiInPage(com.android.inputmethod.keyboard.KeyboardActionListener keyboard, String emoji, View view) {
        if (keyboard != null) {
            if (DebugConfig.DEBUG) {
                Bundle bundle = new Bundle();
                bundle.putString("wordType", "emoji");
                TimeTracker.startTrack("event_click_word", bundle);
            }
            DictionaryState.active = false;
            keyboard.onTextInput(emoji);
            keyboard.onReleaseKey(-17, false);
            KaomojiPanel.getInstance().addItem(emoji);
            if (DebugConfig.DEBUG) {
                TimeTracker.endTrack("event_click_word", null);
            }
        }
        if (view != null) {
            View child = view.findViewById(R.id.item_emoji_page_text);
            if (child != null) {
                child.startAnimation(createPageAnimation(emoji));
            }
        }
    }

    private static AnimationSet createPageAnimation(String emoji) {
        return createScaleAnimation(emoji, 1.1f, 1.1f);
    }

    private static AnimationSet createDefaultAnimation(String emoji) {
        return createScaleAnimation(emoji, 1.1f, 1.1f);
    }

    /**
     * Scales from full size to scale about the view's centre over 300 ms, using the EMOJI_SCALE
     * interpolator. Strings of at most two units use fullScale instead. Both private callers pass
     * 1.1f for both values, so their result is the same for any text.
     */
    public static AnimationSet createScaleAnimation(String emoji, float scale, float fullScale) {
        AnimationSet set = new AnimationSet(false);
        if (emoji.length() <= 2) {
            scale = fullScale;
        }
        ScaleAnimation animation = new ScaleAnimation(
                1f, scale, 1f, scale,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setStartOffset(0);
        animation.setInterpolator(AnimationEvaluators.EMOJI_SCALE);

        set.addAnimation(animation);
        return set;
    }

    /**
     * Returns the UTF-16 length of the emoji starting at index 0, or -1. It returns 1 for ©, ® or
     * a unit in 0x2000–0x32FF, and 2 for a high surrogate 0xD83C–0xD83E followed by a low
     * surrogate. It returns 3 when that pair is followed by 0x200D (ZWJ), and 4 when it is
     * followed by 0xD83C and a unit in 0xDDE6–0xDDFF. An empty string, or a high surrogate as the
     * last unit, gives -1.
     */
    public static int getEmojiCodePointLength(String s) {
        int length = s.length();
        int minLength = 1;
        if (0 < length) {
            char c = s.charAt(0);
            if (c == 0x00A9 || c == 0x00AE || (c >= 0x2000 && c <= 0x32FF)) {
                return minLength;
            } else if (c >= 0xD83C && c <= 0xD83E && 1 < length) {
                c = s.charAt(1);
                if (c >= 0xDC00 && c <= 0xDFFF) {
                    if (2 < length) {
                        char thirdCh = s.charAt(2);
                        if (thirdCh == 0x200D) {
                            return 3;
                        } else if (thirdCh == 0xD83C && 3 < length) {
                            char fourthCh = s.charAt(3);
                            if (fourthCh >= 0xDDE6 && fourthCh <= 0xDDFF) { // 第四个半字符是否在DDE6至DDFF的范围内
                                return 4;
                            }
                        }
                    }
                    return minLength * 2;
                }
            }
        }
        return -1;
    }


    /**
     * Range test on a whole code point. Every surrogate unit, the private use area and everything
     * from 0x10000 upward count, so any supplementary code point returns true.
     */
    public static boolean isEmojiCodePoint(int codePoint) {
        return (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || codePoint == 0x303D
                || codePoint == 0x2049
                || codePoint == 0x203C
                || (codePoint >= 0x2000 && codePoint <= 0x200F)
                || (codePoint >= 0x2028 && codePoint <= 0x202F)
                || codePoint == 0x205f
                || (codePoint >= 0x2065 && codePoint <= 0x206F)
                || (codePoint >= 0x2100 && codePoint <= 0x214F)
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)
                || (codePoint >= 0x25A0 && codePoint <= 0x25FF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0x2900 && codePoint <= 0x297F)
                || (codePoint >= 0x3200 && codePoint <= 0x32FF)
                || (codePoint >= 0xD800 && codePoint <= 0xDFFF)
                || (codePoint >= 0xE000 && codePoint <= 0xF8FF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || (codePoint >= 0x10000);
    }

    public static void initSystemEmoji() {
        WorkerThreadPool.getInstance().execute(new EmojiInitTask(), true);
    }

    /**
     * Writes each UTF-16 unit as a backslash, the letter u and its hex value without zero padding.
     * The letter a therefore becomes four characters ending in 61, and a surrogate pair becomes
     * two escapes.
     */
    public static String escapeUnicode(String input) {
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < input.length(); i++) {
            b.append("\\u" + Integer.toHexString(input.charAt(i)));
        }
        return b.toString();
    }

}
