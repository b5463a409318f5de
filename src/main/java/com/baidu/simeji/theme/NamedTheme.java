package com.baidu.simeji.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.baidu.simeji.theme.animation.AnimatedThemeDrawable;
import com.baidu.simeji.theme.dynamic.DynamicController;
import com.baidu.simeji.theme.dynamic.DynamicFeatureController;
import com.baidu.simeji.theme.dynamic.DynamicThemeHost;
import com.simejikeyboard.R;

/**
 * A built-in theme, known by its name ("white", "piano", ...). Its values come from
 * res/xml/theme_&lt;name&gt;.xml; a name with no such file gets the default "white" theme.
 * A theme whose keyboard section lists "dynamic_frames" is dynamic: its keyboard background pans
 * with the phone's tilt while the keyboard is shown.
 */
public class NamedTheme extends Theme implements DynamicThemeHost {
    public static final String DEFAULT_NAME = "white";

    private final String name;

    /**
     * The one background instance of a dynamic theme, shared by the keyboard and the controller
     * that animates it; null for a static theme.
     */
    private AnimatedThemeDrawable dynamicBackground;
    private DynamicFeatureController controller;

    private NamedTheme(Context context, String name, int xmlResId) {
        super(context, xmlResId);
        this.name = name;
        Object frames = getValue("keyboard", "dynamic_frames");
        if (frames instanceof Integer) {
            TypedArray array = context.getResources().obtainTypedArray((Integer) frames);
            Drawable[] drawables = new Drawable[array.length()];
            for (int i = 0; i < drawables.length; i++) {
                drawables[i] = array.getDrawable(i);
            }
            array.recycle();
            dynamicBackground = new AnimatedThemeDrawable(context, drawables, null);
            controller = new DynamicFeatureController(this);
        }
    }

    /**
     * The built-in theme with this name, or the default theme for a name that has no data.
     */
    static NamedTheme create(Context context, String name) {
        int xmlResId = context.getResources().getIdentifier("theme_" + name, "xml", context.getPackageName());
        if (xmlResId == 0) {
            return new NamedTheme(context, DEFAULT_NAME, R.xml.theme_white);
        }
        return new NamedTheme(context, name, xmlResId);
    }

    public String getName() {
        return name;
    }

    /**
     * Keys drawn as rounded squares; their key preview is square.
     */
    public boolean isRoundKeys() {
        return "round".equals(getString("keyboard", "key_shape"));
    }

    /**
     * Keys drawn as circles; their key preview is square.
     */
    public boolean isCircleKeys() {
        return "circle".equals(getString("keyboard", "key_shape"));
    }

    /**
     * Reloads the current theme, e.g. after a language the theme's layout lacks was chosen.
     */
    public static void refresh() {
        ThemeManager.getInstance().refresh();
    }

    @Override
    public Drawable getDrawable(String section, String key) {
        if (dynamicBackground != null && "keyboard".equals(section) && "background".equals(key)) {
            return dynamicBackground;
        }
        return super.getDrawable(section, key);
    }

    @Override
    public boolean isDynamic() {
        return dynamicBackground != null;
    }

    @Override
    public Drawable getDrawable() {
        return dynamicBackground;
    }

    @Override
    public DynamicController getController() {
        return controller;
    }

    /**
     * Called once the theme is current: a dynamic theme starts listening for the keyboard being
     * shown and hidden.
     */
    void prepare() {
        if (controller != null) {
            controller.prepare();
        }
    }

    @Override
    void release() {
        if (controller != null) {
            controller.release();
        }
    }
}
