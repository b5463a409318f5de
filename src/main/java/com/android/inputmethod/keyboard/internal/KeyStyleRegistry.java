/*
 * Registry of named key styles built while parsing keyboard XML. Each parsed style becomes a
 * StyleOverrides holding its parent's name and this registry's map, so parents are looked up by
 * name at read time; the "<empty>" name maps to the default style, which ends every chain.
 */
package com.android.inputmethod.keyboard.internal;

import android.content.res.TypedArray;

import com.android.inputmethod.latin.utils.XmlParseException;
import com.simejikeyboard.R;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public final class KeyStyleRegistry {
    private static final String LOG_TAG = KeyStyleRegistry.class.getSimpleName();
    private final KeyStyle defaultStyle;
    private final ResourceResolver resources;
    private final HashMap<String, KeyStyle> styles = new HashMap<>();

    public KeyStyleRegistry(ResourceResolver resources) {
        this.resources = resources;
        this.defaultStyle = new DefaultKeyStyle(resources);
        this.styles.put("<empty>", this.defaultStyle);
    }

    public void parseKeyStyle(TypedArray keyboardAttrs, TypedArray keyAttrs, XmlPullParser parser) throws XmlParseException {
        String styleName = keyboardAttrs.getString(R.styleable.Keyboard_KeyStyle_styleName);
        String parentStyleName = "<empty>";
        if (keyboardAttrs.hasValue(R.styleable.Keyboard_KeyStyle_parentStyle)) {
            parentStyleName = keyboardAttrs.getString(R.styleable.Keyboard_KeyStyle_parentStyle);
            // A parent must be defined earlier in the XML; a forward reference throws.
            if (!this.styles.containsKey(parentStyleName)) {
                throw new XmlParseException("Unknown parentStyle " + parentStyleName, parser);
            }
        }
        StyleOverrides newStyle = new StyleOverrides(parentStyleName, this.resources, this.styles);
        newStyle.applyOverrides(keyAttrs);
        // A style parsed under an existing name replaces it, which also changes every style that
        // names it as parent.
        this.styles.put(styleName, newStyle);
    }

    public KeyStyle getKeyStyle(TypedArray keyAttrs, XmlPullParser parser) throws XmlParseException {
        // Keys without a keyStyle attribute use the default style; unknown names throw.
        if (!keyAttrs.hasValue(R.styleable.Keyboard_Key_keyStyle)) {
            return this.defaultStyle;
        }
        String styleName = keyAttrs.getString(R.styleable.Keyboard_Key_keyStyle);
        if (this.styles.containsKey(styleName)) {
            return this.styles.get(styleName);
        }
        throw new XmlParseException("Unknown key style: " + styleName, parser);
    }
}
