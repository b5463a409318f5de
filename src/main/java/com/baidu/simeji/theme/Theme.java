package com.baidu.simeji.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.baidu.simeji.inputview.keyboard.TapEffect;
import com.baidu.simeji.util.LogUtils;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Values of one keyboard theme, read by section ("keyboard", "candidate", "convenient") and key.
 * Each value is a resource reference (drawable, color or color state list, integer, string) or a
 * literal, taken from a theme XML in res/xml. A key the theme does not define gives null (or 0),
 * so callers can fall back to their own defaults.
 */
public class Theme {
    private static final String TAG = "Theme";

    protected final Context context;

    /**
     * section → key → value: an Integer resource id or a literal String.
     */
    private final Map<String, Map<String, Object>> values = new HashMap<>();

    protected Theme(Context context, int xmlResId) {
        this.context = context;
        load(xmlResId);
    }

    /**
     * Reads &lt;section name="..."&gt;&lt;item name="..." value="..."/&gt;&lt;/section&gt; entries,
     * after those of the theme named by the root's parent attribute. A later item replaces an
     * earlier one with the same section and key.
     */
    private void load(int xmlResId) {
        XmlResourceParser parser = context.getResources().getXml(xmlResId);
        try {
            Map<String, Object> section = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    if ("theme".equals(parser.getName())) {
                        // A theme may start from another theme's values and replace some of them.
                        int parent = parser.getAttributeResourceValue(null, "parent", 0);
                        if (parent != 0) {
                            load(parent);
                        }
                    } else if ("section".equals(parser.getName())) {
                        String name = parser.getAttributeValue(null, "name");
                        section = values.get(name);
                        if (section == null) {
                            section = new HashMap<>();
                            values.put(name, section);
                        }
                    } else if ("item".equals(parser.getName()) && section != null) {
                        String key = parser.getAttributeValue(null, "name");
                        int resId = parser.getAttributeResourceValue(null, "value", 0);
                        if (resId != 0) {
                            section.put(key, resId);
                        } else {
                            section.put(key, parser.getAttributeValue(null, "value"));
                        }
                    }
                }
                event = parser.next();
            }
        } catch (Exception e) {
            LogUtils.errorTagged(TAG, "theme xml parse failed", e);
        } finally {
            parser.close();
        }
    }

    protected Object getValue(String section, String key) {
        Map<String, Object> map = values.get(section);
        return map == null ? null : map.get(key);
    }

    private String getResourceType(int resId) {
        try {
            return context.getResources().getResourceTypeName(resId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /**
     * A new drawable on every call (callers recolor and set bounds on it), or null when the theme
     * has no such key. A color value gives a ColorDrawable.
     */
    public Drawable getDrawable(String section, String key) {
        Object value = getValue(section, key);
        if (value instanceof Integer) {
            int resId = (Integer) value;
            String type = getResourceType(resId);
            if ("drawable".equals(type)) {
                Drawable drawable = context.getResources().getDrawable(resId);
                return drawable == null ? null : drawable.mutate();
            } else if ("color".equals(type)) {
                return new ColorDrawable(context.getResources().getColor(resId));
            }
        } else if (value instanceof String && ((String) value).startsWith("#")) {
            return new ColorDrawable(Color.parseColor((String) value));
        }
        return null;
    }

    /**
     * The color, or the default color of a state list; 0 when the theme has no such key.
     */
    public int getColor(String section, String key) {
        Object value = getValue(section, key);
        if (value instanceof Integer) {
            if ("color".equals(getResourceType((Integer) value))) {
                return context.getResources().getColor((Integer) value);
            }
        } else if (value instanceof String && ((String) value).startsWith("#")) {
            return Color.parseColor((String) value);
        }
        return 0;
    }

    /**
     * A plain color gives a one-state list; null when the theme has no such key.
     */
    public ColorStateList getColorStateList(String section, String key) {
        Object value = getValue(section, key);
        if (value instanceof Integer) {
            if ("color".equals(getResourceType((Integer) value))) {
                return context.getResources().getColorStateList((Integer) value);
            }
        } else if (value instanceof String && ((String) value).startsWith("#")) {
            return ColorStateList.valueOf(Color.parseColor((String) value));
        }
        return null;
    }

    /**
     * 0 when the theme has no such key or the value is not a number.
     */
    public int getInt(String section, String key) {
        Object value = getValue(section, key);
        if (value instanceof Integer) {
            if ("integer".equals(getResourceType((Integer) value))) {
                return context.getResources().getInteger((Integer) value);
            }
        } else if (value instanceof String && !TextUtils.isEmpty((String) value)) {
            try {
                return Integer.parseInt((String) value);
            } catch (NumberFormatException e) {
                LogUtils.errorTagged(TAG, section + "." + key + " is not an int: " + value);
            }
        }
        return 0;
    }

    /**
     * null when the theme has no such key.
     */
    public String getString(String section, String key) {
        Object value = getValue(section, key);
        if (value instanceof Integer) {
            if ("string".equals(getResourceType((Integer) value))) {
                return context.getResources().getString((Integer) value);
            }
            return null;
        }
        return (String) value;
    }

    /**
     * keyboard.tap_effect is "name:drawable:count"; the effect shows count copies of the theme
     * drawable named drawable around each touch.
     */
    public void applyTapEffect(TapEffect tapEffect) {
        String tapEffectStr = getString("keyboard", "tap_effect");
        if (TextUtils.isEmpty(tapEffectStr)) {
            return;
        }
        String[] split = tapEffectStr.split(":");
        if (split.length < 3) {
            return;
        }
        int count;
        try {
            count = Integer.parseInt(split[2]);
        } catch (NumberFormatException e) {
            LogUtils.errorTagged(TAG, "bad tap_effect count: " + tapEffectStr);
            return;
        }
        tapEffect.setEffect(split[0], split[1], count);
    }

    /**
     * Called by ThemeManager when another theme replaces this one.
     */
    void release() {
    }
}
