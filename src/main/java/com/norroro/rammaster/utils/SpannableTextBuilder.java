package com.norroro.rammaster.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

/**
 * Builds a text from parts, each with an optional span.
 */
public class SpannableTextBuilder {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public static SpannableTextBuilder of(CharSequence text, Object span) {
        return new SpannableTextBuilder().append(text, span);
    }

    public SpannableTextBuilder append(CharSequence text) {
        builder.append(text);
        return this;
    }

    public SpannableTextBuilder append(CharSequence text, Object span) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public void applyTo(TextView view) {
        view.setText(builder);
    }
}
