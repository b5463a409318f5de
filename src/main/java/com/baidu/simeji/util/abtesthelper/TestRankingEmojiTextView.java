/*
 * TextView that renders plain String text through emoji spans from the emoji panel's provider.
 * When that provider's config reports plan id 1, it switches to a ranking provider. Edit mode,
 * non-String text and a null spannable all fall back to normal TextView behavior.
 */
package com.baidu.simeji.util.abtesthelper;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.baidu.simeji.inputview.convenient.emoji.data.EmojiCategoryData;
import com.baidu.simeji.inputview.convenient.emoji.EmojiSpanUtil;
import com.baidu.simeji.inputview.convenient.emoji.EmojiPanelManager;

public class TestRankingEmojiTextView extends TextView {

    public TestRankingEmojiTextView(Context context) {
        this(context, null);
    }

    public TestRankingEmojiTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TestRankingEmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Edit mode skips the emoji lookup and shows the text unchanged.
        if(isInEditMode()){
            super.setText(text, type);
            return;
        }

        // Only a String is converted; a Spanned or other CharSequence passes straight through, so
        // already styled text is not processed again.
        if(text instanceof String) {
            EmojiCategoryData provider = EmojiPanelManager.getInstance().getEmojiProvider(getContext());
            if (provider.getConfig().getPlanId() == 1){
                provider = EmojiPanelManager.getInstance().createRankingProvider(getContext());
            }
            Spannable spannable = EmojiSpanUtil.createEmojiSpannable(provider, (String) text);
            // A null spannable means no span was built, and the raw text is shown instead.
            if(spannable != null) {
                super.setText(spannable, type);
                return;
            }
        }

        super.setText(text, type);
    }
}
