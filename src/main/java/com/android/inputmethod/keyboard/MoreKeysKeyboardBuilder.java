package com.android.inputmethod.keyboard;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;

import com.android.inputmethod.keyboard.internal.KeyboardLayoutParams;
import com.android.inputmethod.keyboard.internal.KeyboardRow;
import com.android.inputmethod.keyboard.internal.MoreKeySpec;
import com.simejikeyboard.R;

/**
 * Lays out a key's more keys as a small keyboard: at most the key's column count per row, the
 * first row nearest the finger (at the bottom), every key as wide as the widest label needs and at
 * least as wide as the parent key.
 */
public final class MoreKeysKeyboardBuilder {
    private final Key parentKey;
    private final KeyboardLayout parentKeyboard;
    private final Paint labelPaint;
    private final int labelPadding;

    public MoreKeysKeyboardBuilder(Context context, Key parentKey, KeyboardLayout parentKeyboard,
                                   Paint labelPaint) {
        this.parentKey = parentKey;
        this.parentKeyboard = parentKeyboard;
        this.labelPaint = labelPaint;
        this.labelPadding = context.getResources().getDimensionPixelSize(
                R.dimen.config_more_keys_keyboard_key_horizontal_padding);
    }

    public KeyboardLayout build() {
        final MoreKeySpec[] moreKeys = parentKey.getMoreKeys();
        final int count = moreKeys.length;
        final int columns = Math.max(1, Math.min(count, parentKey.getMaxMoreKeysColumn()));
        final int rows = (count + columns - 1) / columns;
        final int horizontalGap = parentKeyboard.horizontalGap;
        final int verticalGap = parentKeyboard.verticalGap;
        int keyWidth = parentKey.getWidth();
        for (MoreKeySpec spec : moreKeys) {
            if (!TextUtils.isEmpty(spec.label)) {
                keyWidth = Math.max(keyWidth, (int) labelPaint.measureText(spec.label)
                        + labelPadding * 2);
            }
        }
        final int cellWidth = keyWidth + horizontalGap;
        final int cellHeight = parentKey.getHeight() + verticalGap;

        final KeyboardLayoutParams params = new KeyboardLayoutParams();
        final KeyboardLayoutParams parentParams = parentKeyboard.params;
        params.id = parentKeyboard.id;
        params.occupiedWidth = params.baseWidth = cellWidth * columns;
        params.occupiedHeight = params.baseHeight = cellHeight * rows;
        params.horizontalGap = horizontalGap;
        params.verticalGap = verticalGap;
        params.defaultKeyWidth = cellWidth;
        params.defaultRowHeight = cellHeight;
        params.letterRatio = parentParams.letterRatio;
        params.labelRatio = parentParams.labelRatio;
        params.hintLetterRatio = parentParams.hintLetterRatio;
        params.previewTextRatio = parentParams.previewTextRatio;
        for (int row = 0; row < rows; row++) {
            params.rows.add(new KeyboardRow(row * cellHeight + verticalGap / 2));
        }
        for (int i = 0; i < count; i++) {
            final MoreKeySpec spec = moreKeys[i];
            // Row 0 is the bottom one, nearest the finger.
            final int row = rows - 1 - i / columns;
            final int column = i % columns;
            params.onAddKey(new Key(spec.code, spec.label, null, spec.outputText, spec.iconName,
                    Key.CODE_UNSPECIFIED, null, false, 1, 0, 0, Key.BACKGROUND_TYPE_NORMAL,
                    column * cellWidth, row * cellHeight, cellWidth, cellHeight, horizontalGap,
                    verticalGap, cellHeight, row, false));
        }
        return new KeyboardLayout(params);
    }
}
