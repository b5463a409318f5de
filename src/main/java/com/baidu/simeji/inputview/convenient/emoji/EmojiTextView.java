/*
 * Shows emoji from the current EmojiPanelManager provider as drawable spans. Only plain String
 * text outside the layout editor is converted, using EmojiSpanUtil.createEmojiSpannable. Any other
 * CharSequence, including one that already has spans, reaches TextView unchanged, and text with no
 * known emoji falls back to the original string.
 */
package com.baidu.simeji.inputview.convenient.emoji;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.baidu.simeji.inputview.convenient.emoji.data.EmojiCategoryData;

/**
 * 解析emoji字符
 */

public class EmojiTextView extends TextView {
    /**
     * All constructors below four arguments chain to the three-argument form, with null attrs and
     * style 0.
     */
    public EmojiTextView(Context context) {
        this(context, null);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The edit-mode check keeps the layout preview away from EmojiPanelManager.
        if (isInEditMode() || !(text instanceof String)) {
            super.setText(text, type);
            return;
        }
        EmojiCategoryData ec = EmojiPanelManager.getInstance().getEmojiProvider(getContext());
        Spannable buf = EmojiSpanUtil.createEmojiSpannable(ec, (String) text);
        if (buf != null) {
            super.setText(buf, type);
        } else {
            super.setText(text, type);
        }
    }

}
