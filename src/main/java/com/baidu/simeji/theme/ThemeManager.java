package com.baidu.simeji.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.preference.PreferenceManager;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.baidu.simeji.util.LogUtils;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the current keyboard theme and tells every registered ThemeListener when it is loaded or
 * replaced. The theme is chosen by the multi-process preferences key_current_theme_type (1 built
 * in, 2 made by the user) and key_current_theme_id ("white" by default).
 */
public class ThemeManager {
    private static final String TAG = "ThemeManager";

    /**
     * Type stored in key_current_theme_type for a theme the user made; ThemeSkin stores 1 for the
     * built-in ones.
     */
    private static final int THEME_TYPE_CUSTOM = 2;

    private static ThemeManager instance;

    /**
     * Copy-on-write, so a listener may unregister itself (or register another) while it is told.
     */
    private final CopyOnWriteArrayList<ThemeListener> listeners = new CopyOnWriteArrayList<>();

    private Context context;
    private Theme currentTheme;

    private ThemeManager() {
    }

    public static synchronized ThemeManager getInstance() {
        if (instance == null) {
            instance = new ThemeManager();
        }
        return instance;
    }

    /**
     * Builds the theme named by the preferences and makes it current. A new Theme object is made
     * on every call (orientation changes reload too), so pages that compare theme hashes rebuild.
     */
    public void loadTheme(Context context) {
        this.context = context;
        int type = SimejiMultiProcessPreference.getIntPreference(context, "key_current_theme_type", 1);
        String id = SimejiMultiProcessPreference.getStringPreference(context, "key_current_theme_id", "white");
        // The pending change that ThemeSkin.applyTheme raised is applied now.
        SimejiMultiProcessPreference.saveBooleanPreference(context, "key_need_change_theme", false);
        LogUtils.debugTagged(TAG, "loadTheme type=" + type + " id=" + id);

        Theme theme;
        if (type == THEME_TYPE_CUSTOM) {
            theme = new CustomTheme(context, id);
        } else {
            theme = NamedTheme.create(context, id);
        }
        setCurrentTheme(theme);
    }

    /**
     * Reloads the theme so everything drawn with it is redrawn, e.g. after the number row setting
     * changed. Before the keyboard ever loaded a theme the application context is used.
     */
    public void refresh() {
        Context ctx = context != null ? context : IMEManager.app;
        if (ctx != null) {
            loadTheme(ctx);
        }
    }

    /**
     * Stops the current theme's dynamic features when the keyboard service goes away. Listeners
     * stay registered; they are views that unregister themselves on detach.
     */
    public void release() {
        if (currentTheme != null) {
            currentTheme.release();
            currentTheme = null;
        }
        context = null;
    }

    public Theme getCurrentTheme() {
        return currentTheme;
    }

    private void setCurrentTheme(Theme theme) {
        Theme old = currentTheme;
        currentTheme = theme;
        if (old != null) {
            old.release();
        }
        if (theme instanceof NamedTheme) {
            ((NamedTheme) theme).prepare();
        }
        for (ThemeListener listener : listeners) {
            listener.onThemeChanged(theme);
        }
    }

    /**
     * With notifyNow the listener is told the current theme at once, if one is loaded. A listener
     * already registered is not added twice.
     */
    public void registerListener(ThemeListener listener, boolean notifyNow) {
        listeners.addIfAbsent(listener);
        if (notifyNow && currentTheme != null) {
            listener.onThemeChanged(currentTheme);
        }
    }

    public void unregisterListener(ThemeListener listener) {
        listeners.remove(listener);
    }

    /**
     * The theme's key click, played when the "sound_on" setting is on. The volume setting is
     * 0-100; -1 (not set) plays at the system's key click volume.
     */
    public void playKeySound() {
        Context ctx = context != null ? context : IMEManager.app;
        if (ctx == null) {
            return;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        if (!prefs.getBoolean("sound_on", false)) {
            return;
        }
        AudioManager audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        int volume = prefs.getInt("pref_keypress_sound_volume", -1);
        audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, volume < 0 ? -1.0f : volume / 100f);
    }
}
