package com.android.inputmethod.b;

import com.android.inputmethod.latin.editor.EditorState;

/**
 * The outcome of one event handled by the input logic: what the caller must do afterwards (update
 * the shift state now or later, switch panels) and whether the editor contents changed.
 */
public class InputTransaction {
    public static final int SHIFT_NO_UPDATE = 0;
    public static final int SHIFT_UPDATE_NOW = 1;
    public static final int SHIFT_UPDATE_LATER = 2;

    public final EditorState settingsValues;
    public final Event event;
    private int requiredShiftUpdate = SHIFT_NO_UPDATE;
    private boolean didAffectContents = false;

    public InputTransaction(EditorState settingsValues, Event event) {
        this.settingsValues = settingsValues;
        this.event = event;
    }

    /**
     * Keeps the strongest request: an update now wins over an update later.
     */
    public void requireShiftUpdate(int updateType) {
        requiredShiftUpdate = Math.max(requiredShiftUpdate, updateType);
    }

    public int getRequiredShiftUpdate() {
        return requiredShiftUpdate;
    }

    public void setDidAffectContents() {
        didAffectContents = true;
    }

    public boolean didAffectContents() {
        return didAffectContents;
    }

    /**
     * True when the event names a panel to show once its text is committed.
     */
    public boolean requiresViewSwitch() {
        return event != null && (event.isMainKeyboardRequest() || event.isArtPanelRequest()
                || event.isEmojiPanelRequest());
    }

    /**
     * The main keyboard is rebuilt when a text event asks to return to it.
     */
    public boolean isViewResetRequested() {
        return event != null && event.isMainKeyboardRequest();
    }
}
