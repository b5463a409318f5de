package com.baidu.simeji.dictionary.facilitator;

import com.baidu.simeji.input.language.DictEntry;

/**
 * Told by DictionaryFacilitator when its dictionaries change; the IME's InputManager listens.
 * Both calls come on the main thread.
 */
public interface DictionaryChangeListener {
    /**
     * The main dictionary finished loading (or was found missing); shouldCleanCache asks to drop
     * suggestions computed from the old one.
     */
    void onDictionaryChanged(boolean shouldCleanCache);

    /**
     * The current keyboard language changed outside the IME's own switch (for example in the
     * keyboard's language panel), and the dictionaries now follow it.
     */
    void onSubtypeChanged(DictEntry newSubtype);
}
