package com.android.inputmethod.keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.android.inputmethod.keyboard.internal.KeyDrawParams;
import com.android.inputmethod.keyboard.internal.MoreKeySpec;
import com.baidu.simeji.common.redpoint.RedPointKeyMap;
import com.baidu.simeji.common.redpoint.RedPointManager;
import com.baidu.simeji.theme.Theme;

/**
 * One key of a keyboard: what it types, how it looks and where it sits. x/y/width/height are the
 * visible key; the hit box also covers half of the gaps around it.
 */
public class Key {
    public static final int CODE_SHIFT = -1;
    public static final int CODE_CAPSLOCK = -2;
    public static final int CODE_SWITCH_ALPHA_SYMBOL = -3;
    public static final int CODE_OUTPUT_TEXT = -4;
    public static final int CODE_DELETE = -5;
    public static final int CODE_LANGUAGE_SWITCH = -10;
    public static final int CODE_EMOJI = -11;
    public static final int CODE_SHIFT_SYMBOLS = -13;
    public static final int CODE_UNSPECIFIED = -15;
    public static final int CODE_ENTER = 10;
    public static final int CODE_SPACE = 32;

    /** keyLabelFlags */
    public static final int LABEL_FLAGS_HAS_POPUP_HINT = 0x200;
    public static final int LABEL_FLAGS_FOLLOW_FUNCTIONAL_TEXT_COLOR = 0x10000;

    /** keyActionFlags */
    public static final int ACTION_FLAGS_IS_REPEATABLE = 0x01;
    public static final int ACTION_FLAGS_NO_KEY_PREVIEW = 0x02;
    public static final int ACTION_FLAGS_ALT_CODE_WHILE_TYPING = 0x04;
    public static final int ACTION_FLAGS_ENABLE_LONG_PRESS = 0x08;

    /** imeBackgroundType */
    public static final int BACKGROUND_TYPE_EMPTY = 0;
    public static final int BACKGROUND_TYPE_NORMAL = 1;
    public static final int BACKGROUND_TYPE_FUNCTIONAL = 2;
    public static final int BACKGROUND_TYPE_STICKY_OFF = 3;
    public static final int BACKGROUND_TYPE_STICKY_ON = 4;
    public static final int BACKGROUND_TYPE_ACTION = 5;
    public static final int BACKGROUND_TYPE_SPACEBAR = 6;

    private final int code;
    private final String label;
    private final String hintLabel;
    private final String outputText;
    private final String iconName;
    private final int altCode;
    private final MoreKeySpec[] moreKeys;
    private final boolean noPanelAutoMoreKey;
    private final int maxMoreKeysColumn;
    private final int labelFlags;
    private final int actionFlags;
    private final int backgroundType;

    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final int defaultHeight;
    private final int rowIndex;
    private final boolean addNumber;
    private final Rect hitBox = new Rect();

    private String soundResources;
    private boolean pressed;
    private boolean enabled = true;

    public Key(int code, String label, String hintLabel, String outputText, String iconName,
               int altCode, MoreKeySpec[] moreKeys, boolean noPanelAutoMoreKey,
               int maxMoreKeysColumn, int labelFlags, int actionFlags, int backgroundType,
               int x, int y, int width, int height, int horizontalGap, int verticalGap,
               int defaultHeight, int rowIndex, boolean addNumber) {
        this.code = code;
        this.label = label;
        this.hintLabel = hintLabel;
        this.outputText = outputText;
        this.iconName = iconName;
        this.altCode = altCode;
        this.moreKeys = moreKeys;
        this.noPanelAutoMoreKey = noPanelAutoMoreKey;
        this.maxMoreKeysColumn = maxMoreKeysColumn;
        this.labelFlags = labelFlags;
        this.actionFlags = actionFlags;
        this.backgroundType = backgroundType;
        this.x = x + horizontalGap / 2;
        this.y = y + verticalGap / 2;
        this.width = width - horizontalGap;
        this.height = height - verticalGap;
        this.defaultHeight = defaultHeight - verticalGap;
        this.rowIndex = rowIndex;
        this.addNumber = addNumber;
        hitBox.set(x, y, x + width, y + height);
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public String getHintLabel() {
        return hintLabel;
    }

    public String getOutputText() {
        return outputText;
    }

    public String getIconName() {
        return iconName;
    }

    /**
     * @return the more keys, or null when a long press opens no panel.
     */
    public MoreKeySpec[] getMoreKeys() {
        return moreKeys;
    }

    /**
     * A long press types the first more key at once instead of opening a panel.
     */
    public boolean hasNoPanelAutoMoreKey() {
        return noPanelAutoMoreKey && moreKeys != null && moreKeys.length > 0;
    }

    public int getMaxMoreKeysColumn() {
        return maxMoreKeysColumn;
    }

    public int getKeyBackgroundType() {
        return backgroundType;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * @return the height of a regular row's key; differs from getHeight in the added number row.
     */
    public int getDefaultHeight() {
        return defaultHeight;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public Rect getHitBox() {
        return hitBox;
    }

    /**
     * @return true for the keys of the number row added above the letters.
     */
    public boolean isAddNumer() {
        return addNumber;
    }

    public boolean isModifier() {
        return code == CODE_SHIFT || code == CODE_SWITCH_ALPHA_SYMBOL || code == CODE_SHIFT_SYMBOLS;
    }

    public boolean isShift() {
        return code == CODE_SHIFT;
    }

    public boolean isRepeatable() {
        return (actionFlags & ACTION_FLAGS_IS_REPEATABLE) != 0;
    }

    public boolean noKeyPreview() {
        return (actionFlags & ACTION_FLAGS_NO_KEY_PREVIEW) != 0;
    }

    public boolean altCodeWhileTyping() {
        return (actionFlags & ACTION_FLAGS_ALT_CODE_WHILE_TYPING) != 0;
    }

    public boolean isLongPressEnabled() {
        return (actionFlags & ACTION_FLAGS_ENABLE_LONG_PRESS) != 0 || moreKeys != null;
    }

    public boolean hasPopupHint() {
        return (labelFlags & LABEL_FLAGS_HAS_POPUP_HINT) != 0 && moreKeys != null;
    }

    public boolean followsFunctionalTextColor() {
        return (labelFlags & LABEL_FLAGS_FOLLOW_FUNCTIONAL_TEXT_COLOR) != 0
                || backgroundType == BACKGROUND_TYPE_FUNCTIONAL
                || backgroundType == BACKGROUND_TYPE_STICKY_OFF
                || backgroundType == BACKGROUND_TYPE_STICKY_ON
                || backgroundType == BACKGROUND_TYPE_ACTION;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isPressed() {
        return pressed;
    }

    public void onPressed() {
        pressed = true;
    }

    public void onReleased() {
        pressed = false;
    }

    /**
     * @return the theme's sound for this key, which replaces the common key sound, or null.
     */
    public String getSoundResources() {
        return soundResources;
    }

    public void setSoundResources(String soundResources) {
        this.soundResources = soundResources;
    }

    /**
     * @return the red point name of this key ("key_emoji" for the emoji key), or null.
     */
    public String getKey() {
        return RedPointKeyMap.getKeyName(code);
    }

    public boolean isRedPointAvailable(Context context) {
        final String name = getKey();
        return name != null && RedPointManager.getInstance().shouldShowRedPoint(context, name);
    }

    public String getPreviewLabel() {
        return label;
    }

    public Drawable getPreviewIcon(Theme theme) {
        if (iconName == null || theme == null) {
            return null;
        }
        final Drawable icon = theme.getDrawable("keyboard", iconName);
        if (icon != null) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        }
        return icon;
    }

    /**
     * A single letter is previewed large; longer labels at the label size.
     */
    public int selectPreviewTextSize(KeyDrawParams params) {
        if (label != null && label.codePointCount(0, label.length()) > 1) {
            return params.labelSize;
        }
        return params.previewTextSize;
    }

    public Typeface selectPreviewTypeface(KeyDrawParams params) {
        return params.typeface;
    }

    public int selectTextSize(KeyDrawParams params) {
        if (label != null && label.codePointCount(0, label.length()) > 1) {
            return params.labelSize;
        }
        return params.letterSize;
    }

    public boolean isOnKey(int x, int y) {
        return hitBox.left <= x && x < hitBox.right && hitBox.top <= y && y < hitBox.bottom;
    }

    /**
     * @return the squared distance from the point to the nearest edge of the key; 0 inside it.
     */
    public int squaredDistanceToEdge(int x, int y) {
        final int left = getX();
        final int right = left + width;
        final int top = getY();
        final int bottom = top + height;
        final int edgeX = x < left ? left : (x > right ? right : x);
        final int edgeY = y < top ? top : (y > bottom ? bottom : y);
        final int dx = x - edgeX;
        final int dy = y - edgeY;
        return dx * dx + dy * dy;
    }

    @Override
    public String toString() {
        return (TextUtils.isEmpty(label) ? (iconName == null ? "" : "!icon/" + iconName) : label)
                + "|" + code + " " + x + "," + y + " " + width + "x" + height;
    }
}
