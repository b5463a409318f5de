package com.baidu.simeji.input;

import java.util.Locale;

class LocaleUpdateTask implements Runnable {
    final InputManager manager;
    final Locale locale;

    LocaleUpdateTask(InputManager manager, Locale locale) {
        this.manager = manager;
        this.locale = locale;
    }

    @Override
    public void run() {
        final com.android.inputmethod.latin.c.f_2 settingsValues = manager.getCurrentSettings();
        // Runs later on the handler, so settings are read at run time, not when the locale change
        // was requested.
        manager.dictionaryManager.getDictionaries().resetDictionaries(manager.ime, locale, settingsValues.o, settingsValues.p, false, manager, settingsValues.a.c);
        if (settingsValues.J) {
            manager.dictionaryManager.subtypeLocale.a(settingsValues.I);
        }
    }
}
