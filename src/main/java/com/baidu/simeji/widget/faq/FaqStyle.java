package com.baidu.simeji.widget.faq;

import com.simejikeyboard.R;

/**
 * The canned answers of the emoji questions that have no answer string of their own.
 */
public enum FaqStyle {
    STYLE_1(R.string.faq_text_answer1),
    STYLE_2(R.string.faq_text_answer2);

    final int answerResId;

    FaqStyle(int answerResId) {
        this.answerResId = answerResId;
    }
}
