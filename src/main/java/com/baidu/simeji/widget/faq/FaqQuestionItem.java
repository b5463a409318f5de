package com.baidu.simeji.widget.faq;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.simejikeyboard.R;

/**
 * A question of the FAQ. Expanding it shows its answer as its one child row; the answer is a string
 * resource, given directly or through a FaqStyle.
 */
public class FaqQuestionItem extends FaqItem {
    private final String question;
    private final int answerResId;

    public FaqQuestionItem(FaqItem base, String question, int answerResId) {
        super(base);
        this.question = question;
        this.answerResId = answerResId;
    }

    public FaqQuestionItem(FaqItem base, String question, FaqStyle style) {
        this(base, question, style.answerResId);
    }

    @Override
    public int getChildCount() {
        return 1;
    }

    @Override
    public View getGroupView(Context context, boolean expanded, View convertView, ViewGroup parent) {
        View view = inflate(context, R.layout.item_faq_question, convertView, parent);
        TextView questionView = (TextView) view.findViewById(R.id.faq_question);
        questionView.setText(question);
        // The list's own indicator is off, so the row shows its state itself.
        questionView.setActivated(expanded);
        return view;
    }

    @Override
    public View getChildView(Context context, View convertView, ViewGroup parent) {
        View view = inflate(context, R.layout.item_faq_answer, convertView, parent);
        ((TextView) view.findViewById(R.id.faq_answer)).setText(answerResId);
        return view;
    }
}
