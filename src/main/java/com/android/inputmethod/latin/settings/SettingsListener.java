package com.android.inputmethod.latin.settings;

import com.android.inputmethod.latin.editor.EditorState;
import com.baidu.simeji.input.language.DictEntry;

/**
 * Told when the settings in force change: a preference (loaded into new settings values) or the
 * keyboard language.
 */
public interface SettingsListener {
    void onSettingsChanged(EditorState settingsValues);

    void onSubtypeChanged(DictEntry newSubtype);
}
