/*
 * Posted by InputManager.changeLocale and run later on the input view controller's queue. It
 * resets the dictionaries for the given locale using the contacts, personalization and no-learning
 * settings read when it runs, not when it was posted. When user auto-correction is on, it also
 * reapplies the correction threshold.
 */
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
        final com.android.inputmethod.latin.editor.EditorState settingsValues = manager.getCurrentSettings();
        manager.dictionaryManager.getFacilitator().resetDictionaries(manager.ime, locale, settingsValues.useContactsDict, settingsValues.usePersonalizedDicts, false, manager, settingsValues.noLearning);
        if (settingsValues.autoCorrectionEnabledPerUserSettings) {
            manager.dictionaryManager.subtypeLocale.setAutoCorrectionThreshold(settingsValues.autoCorrectionThreshold);
        }
    }
}
