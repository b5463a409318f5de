/*
 * Turns plain text into a Spannable in which each emoji known to the current category source is
 * drawn by an EmojiDrawableSpan. getEmojiLengthAt proposes the longest candidate at a position,
 * and createEmojiSpannable shortens it until the source contains it. EmojiTextView uses the result
 * and keeps the plain text when null comes back.
 */
package com.baidu.simeji.inputview.convenient.emoji;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.baidu.simeji.common.util.ErrorReporter;
import com.baidu.simeji.inputview.convenient.emoji.data.EmojiCategoryData;
import com.baidu.simeji.inputview.suggestions.EmojiDrawableSpan;

public class EmojiSpanUtil {
    public static final String TAG = EmojiSpanUtil.class.getSimpleName();

    /**
     * Returns null both for null text and when no emoji was found, so the caller can keep the
     * original string.
     */
    public static Spannable createEmojiSpannable(EmojiCategoryData ec, String text) {
        if (text == null) {
            return null;
        }
        Spannable buf = new SpannableString(text);

        int i = 0;
        int textLength = text.length();
        boolean havemoji = false;
        while (i < textLength) {
            // Example on the text a, then a surrogate pair P, then b. At i=0 the length is -1, so
            // i steps by one. At i=1 it is 2, and if P is known it is spanned over [1,3) and i
            // jumps to 3. At i=3 the length is -1.
            int offset = getEmojiLengthAt(text, i);
            if (offset > 0) {
                String emoji = null;
                // Tries the candidate and then each shorter prefix: for a ZWJ candidate, 3 units
                // (pair plus ZWJ), then 2 (the pair), then 1 (the high surrogate alone).
                while (offset > 0) {
                    emoji = text.substring(i, i + offset);
                    if (ec.getSource().contains(emoji)) {
                        // emoji find!
                        havemoji = true;
                        break;
                    }
                    --offset;
                }
                // Nothing matched, so the scan moves one unit; the pair's low surrogate is then
                // examined alone and gives -1.
                if (offset <= 0) {
                    // not find!
                    offset = 1;
                    emoji = null;
                }
                if (!TextUtils.isEmpty(emoji) && ec.getSource().contains(emoji)) {
                    Drawable emojiDrawable = ec.getSource()
                            .getDrawable(emoji);
                    // A known emoji without a drawable is reported and left unspanned, but
                    // havemoji is already true, so the Spannable is still returned.
                    if (emojiDrawable != null) {
                        EmojiDrawableSpan emojiSpan = new EmojiDrawableSpan(emojiDrawable);
                        buf.setSpan(emojiSpan, i, i + offset,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    } else {
                        ErrorReporter.report("emoji getDrawable return null" + ec.getSource().getName() + ": emoji:" + emoji);
                    }
                }
                i += offset;
            } else {
                i++;
            }

        }
        return (havemoji) ? buf : null;
    }

    /**
     * 包含emoji
     *
     * @param text emoji字符串
     * @return true包含emoji
     */
    public static boolean containsEmoji(EmojiCategoryData category, String text) {
        // Passes the whole text to the source's contains check in one call, rather than scanning
        // it position by position as createEmojiSpannable does.
        return category.getSource().contains(text);
    }

    /**
     * Same length rules as EmojiClickHandler.getEmojiCodePointLength, applied at pos instead of 0;
     * a pos at or past the end gives -1.
     */
    public static int getEmojiLengthAt(String str, int pos) {
        final int MIN_LENGTH = 1;
        final int NOT_FOUND = -1;

        int len = str.length();
        if (pos < len) {
            char firstCh = str.charAt(pos);

            if (firstCh == 0x00A9 || firstCh == 0x00AE
                    || (firstCh >= 0x2000 && firstCh <= 0x32FF)) {
                return MIN_LENGTH;
            } else if (firstCh >= 0xD83C && firstCh <= 0xD83E && pos + 1 < len) { // 第一个emoji的下一个字符串 是否为第二个半字符
                char secondCh = str.charAt(pos + 1);
                if (secondCh >= 0xDC00 && secondCh <= 0xDFFF) {
                    if (pos + 2 < len) { // 是否有第三个半字符
                        char thirdCh = str.charAt(pos + 2);
                        if (thirdCh == 0x200D) { // 第三个半字符是否位ZWJ。
                            return 3;
                        } else if (thirdCh == 0xD83C && pos + 3 < len) { // 第三个半字符是D83C，并且还有第四个字符串
                            char fourthCh = str.charAt(pos + 3);
                            if (fourthCh >= 0xDDE6 && fourthCh <= 0xDDFF) { // 第四个半字符是否在DDE6至DDFF的范围内
                                return 4;
                            }
                        }
                    }
                    return MIN_LENGTH * 2;
                }
            }
        }
        return NOT_FOUND;
    }
}
