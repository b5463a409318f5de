package com.duapps.scene;

import android.content.Context;

/**
 * The application context and the source tag the host gave SceneManager.start. A scene page
 * (which may open in a fresh process) sets the context again when it builds its result page.
 */
public class AppContext {
    private static Context context;
    private static String source = "";

    public static void init(Context c, String src) {
        context = c.getApplicationContext();
        source = src == null ? "" : src;
    }

    public static Context get() {
        return context;
    }

    public static String getSource() {
        return source;
    }
}
