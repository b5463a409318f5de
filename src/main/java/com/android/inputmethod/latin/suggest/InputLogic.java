package com.android.inputmethod.latin.suggest;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.b.Event;
import com.android.inputmethod.b.InputTransaction;
import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.android.inputmethod.latin.CodePointUtils;
import com.android.inputmethod.latin.InputPointers;
import com.android.inputmethod.latin.RichInputConnection;
import com.android.inputmethod.latin.Suggest;
import com.android.inputmethod.latin.SuggestedWordInfo;
import com.android.inputmethod.latin.SuggestedWords;
import com.android.inputmethod.latin.WordComposer;
import com.android.inputmethod.latin.editor.EditorState;
import com.android.inputmethod.latin.suggestions.SuggestionStripController;
import com.baidu.simeji.InputEventHandler;
import com.baidu.simeji.SimejiIME;
import com.baidu.simeji.dictionary.DictionaryResult;
import com.baidu.simeji.dictionary.download.DictionaryManager;
import com.baidu.simeji.dictionary.facilitator.DictionaryFacilitator;
import com.baidu.simeji.util.LogUtils;

/**
 * Turns keyboard events into editor edits: letters are composed into a word (shown as composing
 * text), separators commit it (auto-corrected when the strip has a correction), delete removes
 * from the word or the editor, and suggestions are looked up for the composed word.
 */
public class InputLogic {
    private static final String TAG = InputLogic.class.getSimpleName();

    /** Suggestion update types, passed through InputEventHandler.requestSuggestions. */
    public static final int INPUT_STYLE_TYPING = 0;
    public static final int INPUT_STYLE_UPDATE_BATCH = 1;

    /** No space pending. */
    private static final int SPACE_STATE_NONE = 0;
    /** A space will be put before the next letter; set after a picked suggestion. */
    private static final int SPACE_STATE_PHANTOM = 1;
    /** The last char is a space the user typed after a word: double space makes a period. */
    private static final int SPACE_STATE_DOUBLE = 2;
    /** Two taps on space within this time turn the space into ". ". */
    private static final long DOUBLE_SPACE_PERIOD_TIMEOUT = 1100;

    /** The "no recapitalize" mode for the keyboard switcher. */
    public static final int NOT_A_RECAPITALIZE_MODE = -1;
    private static final int RECAPITALIZE_LOWER = 0;
    private static final int RECAPITALIZE_FIRST = 1;
    private static final int RECAPITALIZE_UPPER = 2;

    private final SimejiIME ime;
    private final SuggestionStripController stripController;
    private final DictionaryManager dictionaryManager;
    public final RichInputConnection connection;
    public final WordComposer wordComposer = new WordComposer();
    private SuggestedWords suggestedWords = SuggestedWords.EMPTY;
    private int spaceState = SPACE_STATE_NONE;
    private long lastSpaceTime;
    /**
     * The last auto-correction, so a delete right after it brings the typed word back.
     */
    private String lastTypedWord;
    private String lastCommittedWord;
    private String lastSeparator;
    private int recapitalizeMode = NOT_A_RECAPITALIZE_MODE;

    public InputLogic(SimejiIME ime, SuggestionStripController stripController,
                      DictionaryManager dictionaryManager) {
        this.ime = ime;
        this.stripController = stripController;
        this.dictionaryManager = dictionaryManager;
        this.connection = new RichInputConnection(ime);
    }

    // ---------------------------------------------------------------- lifecycle

    /**
     * A new editor: nothing is composed and no state of the previous editor is kept.
     */
    public void startInput(String combiningRules, EditorState settings) {
        wordComposer.reset();
        suggestedWords = SuggestedWords.EMPTY;
        spaceState = SPACE_STATE_NONE;
        forgetLastCommit();
        recapitalizeMode = NOT_A_RECAPITALIZE_MODE;
    }

    /**
     * The word being composed is committed as typed: the new language's dictionary would not
     * suggest for it.
     */
    public void onSubtypeChanged(String combiningRules, EditorState settings) {
        commitTypedAndReset();
    }

    public void finishInput() {
        if (wordComposer.isComposingWord()) {
            connection.finishComposingText();
        }
        resetComposingStateInternal();
    }

    /**
     * The composing text is kept in the editor as typed, since the keyboard is rebuilt.
     */
    public void onOrientationChange(EditorState settings) {
        commitTypedAndReset();
    }

    /**
     * Commits the composing text as it is and forgets the word; the strip is cleared.
     */
    public void resetComposingState() {
        commitTypedAndReset();
        stripController.clear();
    }

    /**
     * Called when the main keyboard is shown again: any word being composed is kept as typed.
     */
    public void resetState() {
        commitTypedAndReset();
    }

    /**
     * Forgets the composed word and the strip's list without touching the editor; a restart
     * rebuilds them from the editor.
     */
    public void resetSuggestionState() {
        wordComposer.reset();
        suggestedWords = SuggestedWords.EMPTY;
    }

    private void commitTypedAndReset() {
        if (wordComposer.isComposingWord()) {
            connection.finishComposingText();
        }
        resetComposingStateInternal();
    }

    private void resetComposingStateInternal() {
        wordComposer.reset();
        suggestedWords = SuggestedWords.EMPTY;
        spaceState = SPACE_STATE_NONE;
        forgetLastCommit();
    }

    private void forgetLastCommit() {
        lastTypedWord = null;
        lastCommittedWord = null;
        lastSeparator = null;
    }

    // ---------------------------------------------------------------- key events

    public InputTransaction onCodeInput(EditorState settings, Event event, int keyboardShiftMode,
                                        int currentKeyboardScriptId, InputEventHandler handler) {
        final InputTransaction tx = new InputTransaction(settings, event);
        if (event.keyCode != CodePointUtils.CODE_SHIFT) {
            recapitalizeMode = NOT_A_RECAPITALIZE_MODE;
        }
        connection.beginBatchEdit();
        if (event.isFunctionalKeyEvent()) {
            handleFunctionalEvent(event, tx, handler);
        } else {
            handleNonFunctionalEvent(event, tx, keyboardShiftMode, handler);
        }
        connection.endBatchEdit();
        return tx;
    }

    private void handleFunctionalEvent(Event event, InputTransaction tx, InputEventHandler handler) {
        switch (event.keyCode) {
            case CodePointUtils.CODE_DELETE:
                handleBackspace(tx, handler);
                tx.setDidAffectContents();
                tx.requireShiftUpdate(InputTransaction.SHIFT_UPDATE_NOW);
                break;
            case CodePointUtils.CODE_SHIFT:
                if (connection.hasSelection()) {
                    performRecapitalization();
                    tx.setDidAffectContents();
                }
                tx.requireShiftUpdate(InputTransaction.SHIFT_UPDATE_NOW);
                break;
            case CodePointUtils.CODE_SHIFT_ENTER:
                handleNonFunctionalEvent(Event.createSoftwareKeypressEvent(CodePointUtils.CODE_ENTER,
                        Event.NOT_A_KEY_CODE, event.x, event.y, event.isKeyRepeat), tx, 0, handler);
                break;
            case CodePointUtils.CODE_ACTION_NEXT:
                commitTypedAndReset();
                connection.performEditorAction(EditorInfo.IME_ACTION_NEXT);
                break;
            case CodePointUtils.CODE_ACTION_PREVIOUS:
                commitTypedAndReset();
                connection.performEditorAction(EditorInfo.IME_ACTION_PREVIOUS);
                break;
            default:
                // Shift lock, layout switches and panel keys change only the keyboard, which the
                // view controller handles.
                break;
        }
    }

    private void handleNonFunctionalEvent(Event event, InputTransaction tx, int keyboardShiftMode,
                                          InputEventHandler handler) {
        final EditorState settings = tx.settingsValues;
        int codePoint = event.codePoint;
        if (keyboardShiftMode != 0 && Character.isLowerCase(codePoint)) {
            codePoint = Character.toUpperCase(codePoint);
        }
        tx.setDidAffectContents();
        if (codePoint == CodePointUtils.CODE_ENTER) {
            handleEnter(settings, handler);
        } else if (isComposingCodePoint(codePoint, settings)) {
            handleNonSeparator(codePoint, event, keyboardShiftMode, settings, handler);
        } else {
            handleSeparator(codePoint, settings, handler);
        }
        tx.requireShiftUpdate(InputTransaction.SHIFT_UPDATE_NOW);
    }

    /**
     * Letters start or extend a word; digits extend a word already begun.
     */
    private boolean isComposingCodePoint(int codePoint, EditorState settings) {
        if (!settings.isWordSeparator(codePoint)) {
            return !Character.isDigit(codePoint) || wordComposer.isComposingWord();
        }
        return false;
    }

    private void handleNonSeparator(int codePoint, Event event, int keyboardShiftMode,
                                    EditorState settings, InputEventHandler handler) {
        if (wordComposer.isBatchMode()) {
            // A swiped word is done once a letter is typed; the pending space stays.
            connection.finishComposingText();
            wordComposer.reset();
            suggestedWords = SuggestedWords.EMPTY;
        }
        if (wordComposer.isCursorFrontOrMiddleOfComposingWord()) {
            // Typing inside a word that was picked up from the editor: keep it as it is.
            commitTypedAndReset();
        }
        if (spaceState == SPACE_STATE_PHANTOM) {
            final int before = connection.getCodePointBeforeCursor();
            if (before != -1 && before != ' ' && before != '\n') {
                connection.commitText(" ", 1);
            }
        }
        spaceState = SPACE_STATE_NONE;
        forgetLastCommit();
        if (!settings.needsToLookupSuggestions()) {
            // No composing where suggestions are not wanted: letters go straight in.
            connection.commitText(new String(Character.toChars(codePoint)), 1);
            return;
        }
        wordComposer.add(codePoint);
        connection.setComposingText(wordComposer.getTypedWord(), 1);
        handler.requestSuggestions(0, INPUT_STYLE_TYPING, true);
    }

    private void handleSeparator(int codePoint, EditorState settings, InputEventHandler handler) {
        final String separator = new String(Character.toChars(codePoint));
        if (wordComposer.isComposingWord()) {
            commitCurrentWordWithCorrection(settings, separator);
        } else {
            forgetLastCommit();
        }
        final long now = SystemClock.uptimeMillis();
        if (codePoint == CodePointUtils.CODE_SPACE) {
            if (spaceState == SPACE_STATE_DOUBLE && settings.useDoubleSpacePeriod
                    && now - lastSpaceTime < DOUBLE_SPACE_PERIOD_TIMEOUT
                    && tryReplaceDoubleSpaceWithPeriod()) {
                spaceState = SPACE_STATE_NONE;
            } else {
                connection.commitText(separator, 1);
                final int before = beforeSpaceCodePoint();
                spaceState = before != -1 && Character.isLetterOrDigit(before)
                        ? SPACE_STATE_DOUBLE : SPACE_STATE_NONE;
            }
            lastSpaceTime = now;
        } else {
            // A pending space (after a picked word) is not put before punctuation.
            connection.commitText(separator, 1);
            spaceState = SPACE_STATE_NONE;
        }
        stripController.clear();
    }

    /**
     * The code point before the space just committed.
     */
    private int beforeSpaceCodePoint() {
        final CharSequence before = connection.getTextBeforeCursor(2, 0);
        if (before == null || before.length() < 2) {
            return -1;
        }
        return before.charAt(0);
    }

    private boolean tryReplaceDoubleSpaceWithPeriod() {
        final CharSequence before = connection.getTextBeforeCursor(2, 0);
        if (before == null || before.length() < 2 || before.charAt(1) != ' '
                || !Character.isLetterOrDigit(before.charAt(0))) {
            return false;
        }
        connection.deleteSurroundingText(1, 0);
        connection.commitText(". ", 1);
        return true;
    }

    private void handleEnter(EditorState settings, InputEventHandler handler) {
        if (wordComposer.isComposingWord()) {
            commitCurrentWordWithCorrection(settings, "\n");
        }
        spaceState = SPACE_STATE_NONE;
        final EditorInfo editorInfo = ime.getCurrentInputEditorInfo();
        final int action = getImeAction(editorInfo);
        if (action != EditorInfo.IME_ACTION_NONE && action != EditorInfo.IME_ACTION_UNSPECIFIED) {
            connection.performEditorAction(action);
        } else {
            connection.commitText("\n", 1);
        }
        stripController.clear();
    }

    /**
     * The editor's action for the enter key; NONE for multi-line fields and editors that ask for
     * a plain enter.
     */
    private static int getImeAction(EditorInfo editorInfo) {
        if (editorInfo == null) {
            return EditorInfo.IME_ACTION_NONE;
        }
        if ((editorInfo.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            return EditorInfo.IME_ACTION_NONE;
        }
        if (editorInfo.actionLabel != null) {
            return editorInfo.actionId;
        }
        return editorInfo.imeOptions & EditorInfo.IME_MASK_ACTION;
    }

    /**
     * Commits the composed word, replaced by the auto-correction when there is one, and
     * remembers the replacement so a delete right after can undo it.
     */
    private void commitCurrentWordWithCorrection(EditorState settings, String separator) {
        final String typedWord = wordComposer.getTypedWord();
        if (wordComposer.isCursorFrontOrMiddleOfComposingWord()) {
            // A word picked up from the editor stays as it is and the cursor stays where it is.
            commitTypedAndReset();
            return;
        }
        String committed = typedWord;
        final Suggest suggest = getSuggest();
        if (suggest != null && !wordComposer.isCursorFrontOrMiddleOfComposingWord()) {
            final String correction = suggest.getAutoCorrection(wordComposer, settings);
            if (correction != null) {
                committed = correction;
            }
        }
        connection.commitText(committed, 1);
        learn(committed, settings);
        wordComposer.reset();
        suggestedWords = SuggestedWords.EMPTY;
        if (!committed.equals(typedWord)) {
            lastTypedWord = typedWord;
            lastCommittedWord = committed;
            lastSeparator = separator;
        } else {
            forgetLastCommit();
        }
    }

    private void handleBackspace(InputTransaction tx, InputEventHandler handler) {
        spaceState = SPACE_STATE_NONE;
        if (wordComposer.isComposingWord()) {
            if (wordComposer.isCursorFrontOrMiddleOfComposingWord()) {
                commitTypedAndReset();
                deleteBeforeCursor();
                return;
            }
            wordComposer.deleteLast();
            if (wordComposer.isComposingWord()) {
                connection.setComposingText(wordComposer.getTypedWord(), 1);
                handler.requestSuggestions(0, INPUT_STYLE_TYPING, true);
            } else {
                connection.commitText("", 1);
                suggestedWords = SuggestedWords.EMPTY;
                stripController.clear();
            }
            return;
        }
        if (lastCommittedWord != null && revertAutoCorrection()) {
            return;
        }
        forgetLastCommit();
        if (connection.hasSelection()) {
            connection.commitText("", 1);
            return;
        }
        deleteBeforeCursor();
    }

    /**
     * Deletes one code point before the cursor; an editor that gives no text gets a DEL key.
     */
    private void deleteBeforeCursor() {
        final int codePoint = connection.getCodePointBeforeCursor();
        if (codePoint == -1) {
            if (connection.getTextBeforeCursor(1, 0) == null) {
                connection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                connection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return;
        }
        connection.deleteSurroundingText(Character.charCount(codePoint), 0);
    }

    /**
     * "teh" auto-corrected to "the " comes back as "teh " on the delete right after.
     */
    private boolean revertAutoCorrection() {
        final String expected = lastCommittedWord + lastSeparator;
        final CharSequence before = connection.getTextBeforeCursor(expected.length(), 0);
        if (before == null || !TextUtils.equals(before, expected)) {
            forgetLastCommit();
            return false;
        }
        connection.deleteSurroundingText(expected.length(), 0);
        connection.commitText(lastTypedWord + lastSeparator, 1);
        forgetLastCommit();
        return true;
    }

    /**
     * Shift with a selection cycles its case: lower, capitalized, upper.
     */
    private void performRecapitalization() {
        final CharSequence selected = connection.getSelectedText(0);
        if (TextUtils.isEmpty(selected)) {
            return;
        }
        recapitalizeMode = recapitalizeMode == NOT_A_RECAPITALIZE_MODE ? RECAPITALIZE_LOWER
                : (recapitalizeMode + 1) % 3;
        final String text = selected.toString();
        final String result;
        switch (recapitalizeMode) {
            case RECAPITALIZE_LOWER:
                result = text.toLowerCase();
                break;
            case RECAPITALIZE_FIRST:
                result = capitalizeWords(text);
                break;
            default:
                result = text.toUpperCase();
                break;
        }
        final int start = Math.min(connection.getExpectedSelectionStart(),
                connection.getExpectedSelectionEnd());
        connection.commitText(result, 1);
        connection.setSelection(start, start + result.length());
    }

    private static String capitalizeWords(String text) {
        final StringBuilder sb = new StringBuilder(text.length());
        boolean wordStart = true;
        for (int i = 0; i < text.length(); i++) {
            final char c = text.charAt(i);
            sb.append(wordStart ? Character.toUpperCase(c) : Character.toLowerCase(c));
            wordStart = Character.isWhitespace(c);
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- text, suggestions

    /**
     * Text from a multi-character key or a panel, committed as it is (a key's text comes in the
     * chosen font already).
     *
     * @param cancelAutoCorrect    the word being composed is committed as typed
     * @param forceInsertLeftSpace a pending space (after a picked suggestion) is put first
     */
    public InputTransaction onTextInput(EditorState settings, Event event, int keyboardShiftMode,
                                        InputEventHandler handler, boolean cancelAutoCorrect,
                                        boolean forceInsertLeftSpace) {
        final InputTransaction tx = new InputTransaction(settings, event);
        connection.beginBatchEdit();
        if (wordComposer.isComposingWord()) {
            if (cancelAutoCorrect) {
                commitTypedAndReset();
            } else {
                commitCurrentWordWithCorrection(settings, event.getTextToCommit().toString());
            }
        }
        if (forceInsertLeftSpace && spaceState == SPACE_STATE_PHANTOM) {
            final int before = connection.getCodePointBeforeCursor();
            if (before != -1 && before != ' ') {
                connection.commitText(" ", 1);
            }
        }
        connection.commitTextAsIs(event.getTextToCommit(), 1);
        connection.endBatchEdit();
        spaceState = SPACE_STATE_NONE;
        stripController.clear();
        tx.setDidAffectContents();
        tx.requireShiftUpdate(InputTransaction.SHIFT_UPDATE_NOW);
        return tx;
    }

    /**
     * Text that replaces its hint, the word just before the cursor (a keyword popup's pick);
     * without the hint there the text is inserted.
     */
    public InputTransaction onTextInput(EditorState settings, Event event, int keyboardShiftMode,
                                        InputEventHandler handler) {
        final InputTransaction tx = new InputTransaction(settings, event);
        connection.beginBatchEdit();
        commitTypedAndReset();
        if (!TextUtils.isEmpty(event.hint)) {
            final CharSequence before = connection.getTextBeforeCursor(event.hint.length(), 0);
            if (before != null && before.toString().equalsIgnoreCase(event.hint)) {
                connection.deleteSurroundingText(event.hint.length(), 0);
            }
        }
        connection.commitTextAsIs(event.getTextToCommit(), 1);
        connection.endBatchEdit();
        stripController.clear();
        tx.setDidAffectContents();
        tx.requireShiftUpdate(InputTransaction.SHIFT_UPDATE_NOW);
        return tx;
    }

    /**
     * A tap on a candidate: it replaces the composed word (or is inserted when nothing is
     * composed), and a space is put before the next word.
     */
    public InputTransaction onPickSuggestionManually(EditorState settings, SuggestedWordInfo info,
                                                     int keyboardShiftMode,
                                                     int currentKeyboardScriptId,
                                                     InputEventHandler handler) {
        final InputTransaction tx = new InputTransaction(settings,
                Event.createSuggestionPickedEvent(info));
        connection.beginBatchEdit();
        if (!wordComposer.isComposingWord() && spaceState == SPACE_STATE_PHANTOM) {
            final int before = connection.getCodePointBeforeCursor();
            if (before != -1 && before != ' ' && before != '\n') {
                connection.commitText(" ", 1);
            }
        }
        connection.commitText(info.word, 1);
        connection.endBatchEdit();
        learn(info.word, settings);
        wordComposer.reset();
        suggestedWords = SuggestedWords.EMPTY;
        forgetLastCommit();
        spaceState = SPACE_STATE_PHANTOM;
        stripController.clear();
        tx.setDidAffectContents();
        tx.requireShiftUpdate(InputTransaction.SHIFT_UPDATE_NOW);
        return tx;
    }

    private void learn(String word, EditorState settings) {
        if (settings.noLearning || !settings.usePersonalizedDicts) {
            return;
        }
        final DictionaryFacilitator facilitator = dictionaryManager.getFacilitator();
        if (facilitator != null) {
            facilitator.addToUserHistory(word);
        }
    }

    private Suggest getSuggest() {
        return dictionaryManager != null ? dictionaryManager.subtypeLocale : null;
    }

    /**
     * Looks the composed word up and hands the list to the handler, which shows it.
     */
    public void updateSuggestions(EditorState settings, int delay, int inputStyle) {
        final InputEventHandler handler = ime.inputViewController;
        if (!settings.needsToLookupSuggestions() || !wordComposer.isComposingWord()) {
            stripController.clear();
            return;
        }
        final Suggest suggest = getSuggest();
        if (suggest == null) {
            return;
        }
        final SuggestedWords words = suggest.getSuggestedWords(wordComposer, settings);
        LogUtils.debugTagged(TAG, "suggestions for " + wordComposer.getTypedWord() + ": " + words);
        handler.postDictionaryResult(new DictionaryResult(words, wordComposer.getTypedWord(), null),
                inputStyle == INPUT_STYLE_UPDATE_BATCH);
    }

    /**
     * The list now shown in the strip; its auto-correction is what a separator applies.
     */
    public void setSuggestedWords(SuggestedWords words, EditorState settings,
                                  InputEventHandler handler) {
        suggestedWords = words;
    }

    public SuggestedWords getSuggestedWords() {
        return suggestedWords;
    }

    /**
     * A later answer of the dictionary for the word still being composed replaces the list.
     */
    public void applyDictionaryResult(EditorState settings, SuggestedWords words,
                                      boolean isCandidateShown) {
        if (words != null && wordComposer.isComposingWord()
                && TextUtils.equals(words.typedWord, wordComposer.getTypedWord())) {
            suggestedWords = words;
        }
    }

    public boolean canRestartSuggestions() {
        return connection.isConnected() && ime.getCurrentInputEditorInfo() != null;
    }

    /**
     * Rereads the selection from the editor, then picks up the word at the cursor.
     */
    public void restartSuggestions(EditorState settings, boolean shouldDelay) {
        if (!connection.reloadSelectionFromEditor()) {
            return;
        }
        if (!settings.noLearning) {
            restartSuggestionsOnWordTouchedByCursor(settings);
        }
    }

    /**
     * When the cursor rests inside or at the end of a word (and nothing is selected), that word
     * becomes the composing word again and gets suggestions.
     */
    public void restartSuggestionsOnWordTouchedByCursor(EditorState settings) {
        if (!settings.needsToLookupSuggestions() || connection.hasSelection()
                || wordComposer.isComposingWord() || connection.getExpectedSelectionStart() < 0) {
            return;
        }
        final String word = connection.getWordAtCursor();
        if (TextUtils.isEmpty(word) || !Character.isLetter(word.codePointAt(0))) {
            return;
        }
        final int lengthBefore = connection.getWordLengthBeforeCursor();
        final int start = connection.getExpectedSelectionStart() - lengthBefore;
        wordComposer.setComposingWord(word);
        wordComposer.setCursorPositionWithinWord(lengthBefore);
        connection.setComposingRegion(start, start + word.length());
        ime.inputViewController.requestSuggestions(0, INPUT_STYLE_TYPING, false);
    }

    /**
     * After a shift-state request: true when the editor's input type changed under the keyboard,
     * so the caller reloads it; otherwise the shift state follows the cursor after the delay.
     */
    public boolean updateShiftState(boolean fromKeyboard, int delay, InputEventHandler handler) {
        final EditorInfo editorInfo = ime.getCurrentInputEditorInfo();
        if (editorInfo != null && editorInfo.inputType != SimejiIME.inputType) {
            SimejiIME.inputType = editorInfo.inputType;
            return true;
        }
        handler.scheduleShiftUpdate();
        return false;
    }

    /**
     * The user moved the cursor (not our own edit): the word being composed is finished where it
     * is, and suggestions restart on the word at the new position.
     *
     * @return true when the move came from the user
     */
    public boolean onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd,
                                     int composingStart, int composingEnd, EditorState settings) {
        if (connection.isBelatedExpectedUpdate(newSelStart, newSelEnd)) {
            return false;
        }
        final boolean insideComposing = composingStart != -1 && newSelStart == newSelEnd
                && newSelStart >= composingStart && newSelEnd <= composingEnd
                && wordComposer.isComposingWord();
        if (insideComposing) {
            wordComposer.setCursorPositionWithinWord(newSelStart - composingStart);
            connection.updateSelection(newSelStart, newSelEnd);
            return true;
        }
        if (wordComposer.isComposingWord()) {
            connection.finishComposingText();
        }
        resetComposingStateInternal();
        connection.resetCachesUponCursorMoveAndReturnSuccess(newSelStart, newSelEnd, false);
        stripController.clear();
        return true;
    }

    // ---------------------------------------------------------------- caps

    /**
     * The caps mode the editor asks for at the cursor (sentence start, word start, all caps); 0
     * when auto-caps is off or nothing can be told.
     */
    public int getCurrentAutoCapsState(EditorState settings) {
        if (settings == null || !settings.autoCap) {
            return 0;
        }
        final EditorInfo editorInfo = ime.getCurrentInputEditorInfo();
        if (editorInfo == null) {
            return 0;
        }
        final int inputType = editorInfo.inputType;
        if ((inputType & android.text.InputType.TYPE_MASK_CLASS)
                != android.text.InputType.TYPE_CLASS_TEXT) {
            return 0;
        }
        if (wordComposer.isComposingWord()) {
            return 0;
        }
        return connection.getCursorCapsMode(inputType);
    }

    public int getCurrentRecapitalizeState() {
        return recapitalizeMode;
    }

    // ---------------------------------------------------------------- cursor keys

    /**
     * The cursor panel's left arrow: the word being composed is kept and the cursor moves back.
     */
    public void onMoveCursorLeft(int steps) {
        moveCursor(-steps);
    }

    public void onMoveCursorRight(int steps) {
        moveCursor(steps);
    }

    private void moveCursor(int steps) {
        commitTypedAndReset();
        final int start = connection.getExpectedSelectionStart();
        if (start < 0) {
            return;
        }
        int target = Math.max(0, start + steps);
        if (steps > 0) {
            final CharSequence after = connection.getTextAfterCursor(steps, 0);
            target = start + (after == null ? 0 : Math.min(steps, after.length()));
        }
        connection.setSelection(target, target);
    }

    /**
     * The finger left the delete key after sliding over text to select it: the selection goes.
     */
    public void onUpWithDeletePointerActive() {
        if (connection.hasSelection()) {
            commitTypedAndReset();
            connection.commitText("", 1);
        }
    }

    // ---------------------------------------------------------------- gesture input

    public void onStartBatchInput(EditorState settings, KeyboardSwitcher keyboardSwitcher,
                                  InputEventHandler handler) {
        connection.beginBatchEdit();
        if (wordComposer.isComposingWord()) {
            commitCurrentWordWithCorrection(settings, "");
        }
        final int before = connection.getCodePointBeforeCursor();
        if (before != -1 && Character.isLetterOrDigit(before)) {
            // Gesture words are separated from the text before them.
            spaceState = SPACE_STATE_PHANTOM;
        }
        connection.endBatchEdit();
        wordComposer.setBatchMode(true);
    }

    public void onUpdateBatchInput(InputPointers pointers) {
        final String word = GestureDecoder.decode(pointers, getFacilitator());
        if (word != null) {
            ime.inputViewController.postDictionaryResult(new DictionaryResult(
                    batchSuggestions(word), word, null), true);
        }
    }

    /**
     * The swiped word becomes the composing word; it stays in batch mode (no auto-correction)
     * until the next key commits it.
     */
    public void onEndBatchInput(InputPointers pointers) {
        final String word = GestureDecoder.decode(pointers, getFacilitator());
        if (word == null) {
            wordComposer.setBatchMode(false);
            return;
        }
        connection.beginBatchEdit();
        if (spaceState == SPACE_STATE_PHANTOM) {
            connection.commitText(" ", 1);
        }
        wordComposer.setComposingWord(word);
        wordComposer.setBatchMode(true);
        connection.setComposingText(word, 1);
        connection.endBatchEdit();
        spaceState = SPACE_STATE_PHANTOM;
        ime.inputViewController.postDictionaryResult(new DictionaryResult(
                batchSuggestions(word), word, null), false);
    }

    public void onCancelBatchInput(InputEventHandler handler) {
        wordComposer.setBatchMode(false);
        handler.postDictionaryResult(new DictionaryResult(SuggestedWords.EMPTY, "", null), false);
    }

    private SuggestedWords batchSuggestions(String word) {
        final java.util.ArrayList<SuggestedWordInfo> infos = new java.util.ArrayList<>();
        infos.add(new SuggestedWordInfo(word, SuggestedWordInfo.MAX_SCORE,
                SuggestedWordInfo.KIND_TYPED));
        return new SuggestedWords(infos, word, true, false, false, false);
    }

    private DictionaryFacilitator getFacilitator() {
        return dictionaryManager != null ? dictionaryManager.getFacilitator() : null;
    }
}
