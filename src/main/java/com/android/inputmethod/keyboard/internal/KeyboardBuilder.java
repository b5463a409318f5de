package com.android.inputmethod.keyboard.internal;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import android.util.Xml;
import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.KeyboardId;
import com.android.inputmethod.keyboard.KeyboardLayout;
import com.android.inputmethod.latin.utils.XmlParseException;
import com.simejikeyboard.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Builds a KeyboardLayout from a keyboard XML: a Keyboard element with key-style, Row, Key and
 * Spacer children. Sizes given as "%p" are fractions of the keyboard's width (keys) or height
 * (rows) without paddings. Shifted alphabet ids get upper-case letters.
 */
public final class KeyboardBuilder {
    private static final String TAG_KEYBOARD = "Keyboard";
    private static final String TAG_ROW = "Row";
    private static final String TAG_KEY = "Key";
    private static final String TAG_SPACER = "Spacer";
    private static final String TAG_KEY_STYLE = "key-style";
    private static final String MORE_KEYS_NO_PANEL_AUTO = "!noPanelAutoMoreKey!";
    /** keyWidth="fillRight": the key takes what is left of the row. */
    private static final int KEY_WIDTH_FILL_RIGHT = -1;
    /** Share of the keyboard height the added number row takes. */
    private static final float NUMBER_ROW_HEIGHT_RATIO = 1f / 6f;

    private final Resources resources;
    private final KeyboardLayoutParams params = new KeyboardLayoutParams();
    private final KeyStyleRegistry styles;
    private Locale locale = Locale.ROOT;
    private boolean needsToUpperCase;

    private int currentY;
    private int rowIndex;
    /** Height the rows' "%p" sizes are taken from; smaller than baseHeight with a number row. */
    private int rowBaseHeight;

    public KeyboardBuilder(Context context) {
        this.resources = context.getResources();
        this.styles = new KeyStyleRegistry(new ResourceResolver(resources, context.getPackageName()));
    }

    /**
     * Reads the XML for the given id at the given size.
     */
    public KeyboardBuilder load(int xmlId, KeyboardId id, int width, int height) {
        params.id = id;
        params.occupiedWidth = width;
        params.occupiedHeight = height;
        if (id.subtype != null && id.subtype.getLocale() != null) {
            final String[] parts = id.subtype.getLocale().split("_");
            locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
        }
        needsToUpperCase = id.isAlphabetShifted();
        final XmlResourceParser parser = resources.getXml(xmlId);
        try {
            parseKeyboard(parser);
        } catch (XmlPullParserException | IOException e) {
            throw new RuntimeException("Cannot read keyboard XML " + resources.getResourceName(xmlId)
                    + ": " + e.getMessage(), e);
        } finally {
            parser.close();
        }
        return this;
    }

    public KeyboardLayout build() {
        return new KeyboardLayout(params);
    }

    private void parseKeyboard(XmlResourceParser parser)
            throws XmlPullParserException, IOException {
        int event;
        while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                if (!TAG_KEYBOARD.equals(parser.getName())) {
                    throw new XmlParseException("Keyboard XML must start with Keyboard", parser);
                }
                readKeyboardAttributes(parser);
                if (params.id.numberRowEnabled && params.id.isAlphabetKeyboard()) {
                    addNumberRow();
                }
                parseKeyboardContent(parser);
                break;
            }
        }
    }

    private void readKeyboardAttributes(XmlResourceParser parser) {
        final TypedArray a = resources.obtainAttributes(Xml.asAttributeSet(parser),
                R.styleable.Keyboard);
        try {
            final int width = params.occupiedWidth;
            final int height = params.occupiedHeight;
            params.topPadding = (int) a.getFraction(R.styleable.Keyboard_keyboardTopPadding,
                    height, height, 0);
            params.bottomPadding = (int) a.getFraction(R.styleable.Keyboard_keyboardBottomPadding,
                    height, height, 0);
            params.leftPadding = (int) a.getFraction(R.styleable.Keyboard_keyboardLeftPadding,
                    width, width, 0);
            params.rightPadding = (int) a.getFraction(R.styleable.Keyboard_keyboardRightPadding,
                    width, width, 0);
            params.baseWidth = width - params.leftPadding - params.rightPadding;
            params.baseHeight = height - params.topPadding - params.bottomPadding;
            params.horizontalGap = (int) a.getFraction(R.styleable.Keyboard_horizontalGap,
                    params.baseWidth, params.baseWidth, 0);
            params.verticalGap = (int) a.getFraction(R.styleable.Keyboard_verticalGap,
                    params.baseHeight, params.baseHeight, 0);
            rowBaseHeight = params.baseHeight;
            if (params.id.numberRowEnabled && params.id.isAlphabetKeyboard()) {
                rowBaseHeight = params.baseHeight - (int) (params.baseHeight * NUMBER_ROW_HEIGHT_RATIO);
            }
            params.defaultRowHeight = (int) a.getFraction(R.styleable.Keyboard_rowHeight,
                    rowBaseHeight, rowBaseHeight, rowBaseHeight / 4f);
            params.defaultKeyWidth = (int) a.getFraction(R.styleable.Keyboard_keyWidth,
                    params.baseWidth, params.baseWidth, params.baseWidth / 10f);
            params.maxMoreKeysColumn = a.getInt(R.styleable.Keyboard_maxMoreKeysColumn, 5);
            params.letterRatio = a.getFraction(R.styleable.Keyboard_keyLetterSize, 1, 1, 0.5f);
            params.labelRatio = a.getFraction(R.styleable.Keyboard_keyLabelSize, 1, 1, 0.33f);
            params.hintLetterRatio = a.getFraction(R.styleable.Keyboard_keyHintLetterRatio, 1, 1,
                    0.2f);
            params.previewTextRatio = a.getFraction(R.styleable.Keyboard_keyPreviewTextRatio, 1,
                    1, 0.8f);
        } finally {
            a.recycle();
        }
        currentY = params.topPadding;
    }

    /**
     * The digits row shown above the letters when the number row setting is on.
     */
    private void addNumberRow() {
        final int rowHeight = params.baseHeight - rowBaseHeight;
        final int keyWidth = params.baseWidth / 10;
        int x = params.leftPadding;
        for (int i = 0; i < 10; i++) {
            final String digit = String.valueOf((i + 1) % 10);
            final int width = i == 9 ? params.leftPadding + params.baseWidth - x : keyWidth;
            params.onAddKey(new Key(digit.codePointAt(0), digit, null, null, null,
                    Key.CODE_UNSPECIFIED, null, false, params.maxMoreKeysColumn, 0, 0,
                    Key.BACKGROUND_TYPE_NORMAL, x, currentY, width, rowHeight,
                    params.horizontalGap, params.verticalGap, params.defaultRowHeight, rowIndex,
                    true));
            x += width;
        }
        params.rows.add(new KeyboardRow(currentY + params.verticalGap / 2));
        rowIndex++;
        currentY += rowHeight;
    }

    private void parseKeyboardContent(XmlResourceParser parser)
            throws XmlPullParserException, IOException {
        int event;
        while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                final String tag = parser.getName();
                if (TAG_ROW.equals(tag)) {
                    parseRow(parser);
                } else if (TAG_KEY_STYLE.equals(tag)) {
                    parseKeyStyle(parser);
                } else {
                    throw new XmlParseException("Unknown tag " + tag + " in Keyboard", parser);
                }
            } else if (event == XmlPullParser.END_TAG && TAG_KEYBOARD.equals(parser.getName())) {
                break;
            }
        }
    }

    private void parseKeyStyle(XmlResourceParser parser)
            throws XmlPullParserException, IOException {
        final TypedArray styleAttrs = resources.obtainAttributes(Xml.asAttributeSet(parser),
                R.styleable.Keyboard_KeyStyle);
        final TypedArray keyAttrs = resources.obtainAttributes(Xml.asAttributeSet(parser),
                R.styleable.Keyboard_Key);
        try {
            if (!styleAttrs.hasValue(R.styleable.Keyboard_KeyStyle_styleName)) {
                throw new XmlParseException("key-style has no styleName", parser);
            }
            styles.parseKeyStyle(styleAttrs, keyAttrs, parser);
        } finally {
            styleAttrs.recycle();
            keyAttrs.recycle();
        }
        skipToEndOf(parser, TAG_KEY_STYLE);
    }

    private void parseRow(XmlResourceParser parser) throws XmlPullParserException, IOException {
        final TypedArray rowAttrs = resources.obtainAttributes(Xml.asAttributeSet(parser),
                R.styleable.Keyboard);
        final int rowHeight;
        final int rowKeyWidth;
        try {
            rowHeight = (int) rowAttrs.getFraction(R.styleable.Keyboard_rowHeight, rowBaseHeight,
                    rowBaseHeight, params.defaultRowHeight);
            rowKeyWidth = (int) rowAttrs.getFraction(R.styleable.Keyboard_keyWidth,
                    params.baseWidth, params.baseWidth, params.defaultKeyWidth);
        } finally {
            rowAttrs.recycle();
        }
        params.rows.add(new KeyboardRow(currentY + params.verticalGap / 2));
        int x = params.leftPadding;
        int event;
        while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                final String tag = parser.getName();
                if (TAG_KEY.equals(tag)) {
                    x = parseKey(parser, x, rowHeight, rowKeyWidth, false);
                } else if (TAG_SPACER.equals(tag)) {
                    x = parseKey(parser, x, rowHeight, rowKeyWidth, true);
                } else if (TAG_KEY_STYLE.equals(tag)) {
                    parseKeyStyle(parser);
                } else {
                    throw new XmlParseException("Unknown tag " + tag + " in Row", parser);
                }
            } else if (event == XmlPullParser.END_TAG && TAG_ROW.equals(parser.getName())) {
                break;
            }
        }
        currentY += rowHeight;
        rowIndex++;
    }

    /**
     * @return the x where the next key of the row starts.
     */
    private int parseKey(XmlResourceParser parser, int x, int rowHeight, int rowKeyWidth,
                         boolean spacer) throws XmlPullParserException, IOException {
        final TypedArray a = resources.obtainAttributes(Xml.asAttributeSet(parser),
                R.styleable.Keyboard_Key);
        try {
            final int rightEdge = params.leftPadding + params.baseWidth;
            if (a.hasValue(R.styleable.Keyboard_Key_keyXPos)) {
                final int pos = (int) a.getFraction(R.styleable.Keyboard_Key_keyXPos,
                        params.baseWidth, params.baseWidth, 0);
                // A negative position counts from the right edge.
                x = pos >= 0 ? params.leftPadding + pos : rightEdge + pos;
            }
            int width = rowKeyWidth;
            final TypedValue widthValue = a.peekValue(R.styleable.Keyboard_Key_keyWidth);
            if (widthValue != null) {
                if (widthValue.type == TypedValue.TYPE_FRACTION) {
                    width = (int) a.getFraction(R.styleable.Keyboard_Key_keyWidth,
                            params.baseWidth, params.baseWidth, rowKeyWidth);
                } else if (a.getInt(R.styleable.Keyboard_Key_keyWidth, 0) == KEY_WIDTH_FILL_RIGHT) {
                    width = rightEdge - x;
                }
            }
            if (!spacer) {
                params.onAddKey(createKey(a, parser, x, width, rowHeight));
            }
            skipToEndOf(parser, spacer ? TAG_SPACER : TAG_KEY);
            return x + width;
        } finally {
            a.recycle();
        }
    }

    private Key createKey(TypedArray a, XmlResourceParser parser, int x, int width, int height)
            throws XmlParseException {
        final KeyStyle style = styles.getKeyStyle(a, parser);
        final String keySpec = style.getStringAttr(a, R.styleable.Keyboard_Key_keySpec);
        if (keySpec == null) {
            throw new XmlParseException("Key has no keySpec", parser);
        }
        final KeySpecParser spec = new KeySpecParser(keySpec);
        String label = spec.label;
        int code = spec.code;
        String iconName = spec.iconName;
        int backgroundType = style.getIntValue(a, R.styleable.Keyboard_Key_imeBackgroundType,
                Key.BACKGROUND_TYPE_NORMAL);
        if (needsToUpperCase && label != null && code > 0 && Character.isLetter(code)) {
            label = label.toUpperCase(locale);
            code = label.codePointAt(0);
        }
        if (code == Key.CODE_SHIFT && params.id.isAlphabetShifted()) {
            backgroundType = Key.BACKGROUND_TYPE_STICKY_ON;
            if (params.id.elementId == KeyboardId.ELEMENT_ALPHABET_SHIFT_LOCKED) {
                iconName = "shift_key_locked";
                label = resources.getString(R.string.label_shift_locked_key);
            }
        }
        if (code == ',' && params.id.isAlphabetKeyboard()) {
            // Email and web address fields get the character they need most in place of the comma.
            if (params.id.mode == KeyboardId.MODE_EMAIL) {
                label = "@";
                code = '@';
            } else if (params.id.mode == KeyboardId.MODE_URL) {
                label = "/";
                code = '/';
            }
        }
        if (code == Key.CODE_ENTER) {
            final String actionLabel = getActionLabel(params.id.imeAction);
            if (actionLabel != null) {
                label = actionLabel;
                iconName = null;
            }
        }
        final String hintLabel = style.getStringAttr(a, R.styleable.Keyboard_Key_keyHintLabel);
        final String altCodeSpec = style.getStringAttr(a, R.styleable.Keyboard_Key_altCode);
        final int altCode = altCodeSpec == null ? Key.CODE_UNSPECIFIED
                : new KeySpecParser(altCodeSpec).code;
        final String[] moreKeySpecs = style.getStringArrayAttr(a, R.styleable.Keyboard_Key_moreKeys);
        final MoreKeySpec[] moreKeys = parseMoreKeys(moreKeySpecs,
                style.getStringArrayAttr(a, R.styleable.Keyboard_Key_additionalMoreKeys));
        final boolean noPanelAutoMoreKey = moreKeySpecs != null
                && Arrays.asList(moreKeySpecs).contains(MORE_KEYS_NO_PANEL_AUTO);
        final int maxColumns = style.getIntValue(a, R.styleable.Keyboard_Key_maxMoreKeysColumn,
                params.maxMoreKeysColumn);
        final int labelFlags = style.getFlagsAttr(a, R.styleable.Keyboard_Key_keyLabelFlags);
        final int actionFlags = style.getFlagsAttr(a, R.styleable.Keyboard_Key_keyActionFlags);
        final String outputText = code == Key.CODE_OUTPUT_TEXT ? label : null;
        return new Key(code, label, hintLabel, outputText, iconName, altCode, moreKeys,
                noPanelAutoMoreKey, maxColumns, labelFlags, actionFlags, backgroundType, x,
                currentY, width, height, params.horizontalGap, params.verticalGap,
                params.defaultRowHeight, rowIndex, false);
    }

    private MoreKeySpec[] parseMoreKeys(String[] moreKeys, String[] additionalMoreKeys) {
        final ArrayList<MoreKeySpec> specs = new ArrayList<>();
        for (String[] list : new String[][]{moreKeys, additionalMoreKeys}) {
            if (list == null) {
                continue;
            }
            for (String spec : list) {
                if (!MORE_KEYS_NO_PANEL_AUTO.equals(spec)) {
                    specs.add(new MoreKeySpec(spec, needsToUpperCase, locale));
                }
            }
        }
        return specs.isEmpty() ? null : specs.toArray(new MoreKeySpec[specs.size()]);
    }

    /**
     * @return the enter key's label for the editor action, or null to keep the XML's.
     */
    private String getActionLabel(int imeAction) {
        switch (imeAction) {
            case EditorInfo.IME_ACTION_GO:
                return resources.getString(R.string.label_go_key);
            case EditorInfo.IME_ACTION_SEARCH:
                return resources.getString(R.string.label_search_key);
            case EditorInfo.IME_ACTION_SEND:
                return resources.getString(R.string.label_send_key);
            case EditorInfo.IME_ACTION_NEXT:
                return resources.getString(R.string.label_next_key);
            case EditorInfo.IME_ACTION_DONE:
                return resources.getString(R.string.label_done_key);
            case EditorInfo.IME_ACTION_PREVIOUS:
                return resources.getString(R.string.label_previous_key);
            default:
                return null;
        }
    }

    private static void skipToEndOf(XmlResourceParser parser, String tag)
            throws XmlPullParserException, IOException {
        int event;
        while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.END_TAG && tag.equals(parser.getName())) {
                return;
            }
        }
    }
}
