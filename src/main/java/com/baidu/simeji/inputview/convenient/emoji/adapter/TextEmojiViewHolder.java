/*
 * Holder that shows the emoji as text in the item_emoji_page_text view and, by default, colors
 * that text with the current theme's ranking_text_color.
 */
package com.baidu.simeji.inputview.convenient.emoji.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.theme.ThemeManager;
import com.simejikeyboard.R;

public class TextEmojiViewHolder extends EmojiViewHolder {
    public final TextView textView;

    public TextEmojiViewHolder(View itemView, View.OnClickListener clickListener) {
        this(itemView, clickListener, true);
    }

    public TextEmojiViewHolder(View itemView, View.OnClickListener clickListener, boolean notifyThemeChange) {
        super(itemView, clickListener);
        textView = (TextView) itemView.findViewById(R.id.item_emoji_page_text);
        if (notifyThemeChange && ThemeManager.getInstance().getCurrentTheme() != null) {
            Theme theme = ThemeManager.getInstance().getCurrentTheme();
            if (theme != null) {
                int textColor = theme.getColor("convenient", "ranking_text_color");
                if (textView != null) {
                    // Color.rgb rebuilds the color from its red, green and blue parts, dropping
                    // the theme color's alpha so the text is drawn fully opaque; e.g. 0x80808080
                    // becomes 0xFF808080.
                    textView.setTextColor(Color.rgb(Color.red(textColor), Color.green(textColor), Color.blue(textColor)));
                }
            }
        }
    }

    @Override
    public void bindEmoji(String itemData) {
        super.bindEmoji(itemData);
        // Unlike the constructor, this does not check textView for null, so the inflated layout
        // must contain the text view.
        textView.setText(itemData);
    }
}
