package com.android.inputmethod.keyboard;

import java.util.HashMap;

/**
 * Keyboards already built, by id and size, so switching shift or symbols back and forth reads
 * no XML again. Cleared when the themed context or the keyboard size changes.
 */
public final class KeyboardCache {
    private static final HashMap<String, KeyboardLayout> keyboards = new HashMap<>();

    private KeyboardCache() {
    }

    static synchronized KeyboardLayout get(KeyboardId id, int width, int height) {
        return keyboards.get(key(id, width, height));
    }

    static synchronized void put(KeyboardId id, int width, int height, KeyboardLayout keyboard) {
        keyboards.put(key(id, width, height), keyboard);
    }

    private static String key(KeyboardId id, int width, int height) {
        return id + ":" + width + "x" + height;
    }

    public static synchronized void clear() {
        keyboards.clear();
    }
}
