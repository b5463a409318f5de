/*
 * Runs on the input method's message queue and turns requests from the owning SimejiIME into
 * queued messages that handleMessage later dispatches back into the IME: suggestion updates and
 * display, shift and keyboard state, dictionary reloads and results, and voice-text replacement.
 * Most request methods remove queued messages of the same code before posting, so only the newest
 * request of that kind runs. A queued MSG_PENDING_INPUT_CALLBACK, posted for 800 ms when an input
 * view starts after a restarting start that followed onFinishInput, opens a window in which start,
 * finish and close callbacks only set pending flags. applyPendingActions later replays those flags
 * into the IME before the next callback that runs normally. Every dispatch first fetches the owner
 * and does nothing once it is gone.
 */
package com.baidu.simeji;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.keyboard.KeyboardId;
import com.android.inputmethod.keyboard.MainKeyboardView;
import com.android.inputmethod.latin.RichInputConnection;
import com.android.inputmethod.latin.SuggestedWords;
import com.android.inputmethod.latin.WordComposer;
import com.android.inputmethod.latin.editor.EditorState;
import com.android.inputmethod.latin.suggest.InputLogic;
import com.android.inputmethod.latin.utils.LeakGuardHandlerWrapper;
import com.android.inputmethod.latin.utils.SubtypeLocaleUtils;
import com.baidu.simeji.common.network.NetworkUtils;
import com.baidu.simeji.common.redpoint.RedPointManager;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.common.tracker.TimeTracker;
import com.baidu.simeji.debug.input.InputDebugTracker;
import com.baidu.simeji.dictionary.DictionaryResult;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.inputview.convenient.panel.ConvenientPanelHelper;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.baidu.simeji.util.EditorInfoHelper;
import com.simejikeyboard.R;

/**
 * 输入事件处理.<br>
 * 宿主: {@link SimejiIME}
 */
public final class InputEventHandler extends LeakGuardHandlerWrapper<SimejiIME> {

    /**
     * Message codes read in handleMessage; arg1 and arg2 carry per-code values set by the posting
     * methods below.
     */
    private static final int MSG_UPDATE_SHIFT_STATE = 0;
    // 存在此消息时, 输入回调会被挂起稍后执行
    private static final int MSG_PENDING_INPUT_CALLBACK = 1;
    private static final int MSG_UPDATE_SUGGESTIONS = 2;
    private static final int MSG_SHOW_SUGGESTIONS = 3;
    private static final int MSG_RESUME_SUGGESTIONS = 4;
    private static final int MSG_RELOAD = 5;
    private static final int MSG_DICTIONARY_RESULT = 6;
    private static final int MSG_UPDATE_KEYBOARD_STATE = 7;
    private static final int MSG_WAIT_FOR_DICTIONARY_LOAD = 8;
    private static final int MSG_VOICE_REPLACE = 9;
    private static final int MSG_REPLACE_SUGGESTIONS = 10;
    private static final int MSG_APPLY_PENDING_RESULT = 11;
    private static final int MSG_RESTART_SUGGESTIONS = 13;

    /**
     * Set by onFinishInput; the next restarting onStartInput turns it into wasReset.
     */
    private boolean needsReset;
    /**
     * These three flags record callbacks that arrived while the pending-callback message was
     * queued, and applyPendingActions replays them in a fixed order.
     */
    private boolean pendingStart;
    private boolean pendingFinish;
    private boolean pendingHide;
    /**
     * Both delays stay 0 until loadDelays() has read them from resources.
     */
    private int suggestionDelayMs;
    private int shiftStateDelayMs;
    /**
     * Editor of the last input view that started normally, cleared when the input view finishes;
     * onStartInputView compares new editors against it.
     */
    private EditorInfo lastEditorInfo;
    /**
     * Read by MSG_APPLY_PENDING_RESULT, which applies its request text once and then recycles it.
     */
    private DictionaryResult pendingResult;
    /**
     * Set by a restarting onStartInput after a finish; the next onStartInputView clears it and
     * opens the 800 ms deferral window.
     */
    private boolean wasReset;


    /**
     * The owner is held by LeakGuardHandlerWrapper and read back through getOwnerInstance() in
     * each method.
     */
    public InputEventHandler(SimejiIME owner) {
        super(owner);
    }

    /**
     * Reads both delays from resources. Without an owner, the previous values are kept.
     */
    public void loadDelays() {
        SimejiIME ime = getOwnerInstance();
        if (ime != null) {
            final Resources res = ime.getResources();
            suggestionDelayMs = res.getInteger(R.integer.config_delay_in_milliseconds_to_update_suggestions);
            shiftStateDelayMs = res.getInteger(R.integer.config_delay_in_milliseconds_to_update_shift_state);
        }
    }

    /**
     * Does nothing without an owner. Cases that return end here. Only
     * MSG_UPDATE_KEYBOARD_STATE, and MSG_DICTIONARY_RESULT without a result, break out to the
     * shift-state update at the end.
     */
    @Override
    public void handleMessage(Message message) {
        SimejiIME ime = getOwnerInstance();
        if (ime == null) {
            return;
        }
        // The input view controller, which receives every keyboard and suggestion-strip update
        // made below.
        final InputViewController keyboard = ime.inputManager.inputViewManager;
        switch (message.what) {
            case MSG_UPDATE_SHIFT_STATE:
                keyboard.onKeyMove(ime.getCurrentAutoCapsState(), ime.getCurrentRecapitalizeState());
                return;
            case MSG_UPDATE_SUGGESTIONS:
                // Removes any other queued update so a second request posted before this one ran
                // does not trigger a repeat; arg1 and arg2 are the delay and type value from
                // requestSuggestions.
                cancelSuggestions();
                ime.inputManager.inputLogic.updateSuggestions(ime.inputManager.getCurrentSettings(), message.arg1, message.arg2);
                return;
            // arg1 selects the action: 0 only switches the input mode, while postDictionaryResult
            // posts 1 for partial and 2 for full results, and onSuggestionsShown gets true only
            // for 1.
            case MSG_SHOW_SUGGESTIONS: {
                DictionaryResult result = (DictionaryResult) message.obj;
                if (result == null || result.isRecycled()) {
                    return;
                }
                if (message.arg1 == 0) {
                    SuggestedWords suggestions = result.getSuggestions();
                    ime.inputManager.setInputMode(suggestions);
                } else {
                    SuggestedWords suggestions = result.getSuggestions();
                    MainKeyboardView mainKB = keyboard.getMainKeyboardView();

                    // The strip is not updated when the list is empty, but
                    // onSuggestionsShown still runs.
                    if (!suggestions.isEmpty()) {
                        ime.updateSuggestionStrip(mainKB, suggestions, ime.inputManager.getCurrentSettings());
                    }

                    ime.onSuggestionsShown(mainKB, message.arg1 == 1);
                }
                // Recycling after use means a second delivery of the same result stops at the
                // isRecycled check.
                result.recycle();
                return;
            }
            // The prediction flag in arg1 is not read here; only the suggestions setting and
            // predictor state decide the path.
            case MSG_RESUME_SUGGESTIONS:
                if (keyboard.isSuggestionsEnabled()) {
                    InputLogic predictor = ime.getInputLogic();
                    // Without a predictor, or when it cannot restart, the strip is reset with
                    // SuggestedWords.EMPTY and no prediction runs.
                    if (predictor == null || !predictor.canRestartSuggestions()) {
                        keyboard.onSuggestionsUpdated(SuggestedWords.EMPTY, SubtypeLocaleUtils.isRtlLanguage(ime.inputManager.getCurrentLocale()), true);
                        return;
                    }
                    // An unknown cursor position clears the provider and composer before the same reset.
                    if (ime.getConnection().getExpectedSelectionStart() < 0) {
                        RichInputConnection provider = ime.getConnection();
                        WordComposer composer = ime.getWordComposer();
                        if (provider != null && composer != null) {
                            provider.finishComposingText();
                            composer.reset();
                        }
                        keyboard.onSuggestionsUpdated(SuggestedWords.EMPTY, SubtypeLocaleUtils.isRtlLanguage(ime.inputManager.getCurrentLocale()), true);
                    } else {
                        EditorState settings = ime.inputManager.getCurrentSettings();
                        if (!settings.noLearning) {
                            predictor.restartSuggestionsOnWordTouchedByCursor(settings);
                        } else {
                            predictor.resetSuggestionState();
                            scheduleRefresh();
                        }
                    }
                }
                return;
            case MSG_RELOAD:
                // The 2000 ms timeout is armed before the reload, so hasTimeout() is true until it
                // fires or cancelTimeout() removes it.
                scheduleDictionaryTimeout();
                ime.inputManager.requestDictionaryReload();
                ime.inputManager.resetInput();
                return;
            case MSG_DICTIONARY_RESULT: {
                DictionaryResult result = (DictionaryResult) message.obj;
                if (result != null) {
                    ime.inputManager.inputLogic.applyDictionaryResult(ime.inputManager.getCurrentSettings(), result.getSuggestions(), keyboard.isCandidateShown());
                    // The strip shows the dictionary suggestions only when suggestions are enabled
                    // in the view, the editor and user settings, and the editor is a text field;
                    // the result is applied to the input logic in every case.
                    if (keyboard.isSuggestionsEnabled() && result.getSuggestions() != null && ime.inputManager.getCurrentSettings().inputAttributes.shouldShowSuggestions
                            && ime.inputManager.getCurrentSettings().isSuggestionsEnabledPerUserSettings() && !ime.inputManager.getCurrentSettings().inputAttributes.isNonTextInput) {
                        result.getSuggestions().isDictionaryUpdate = true;
                        keyboard.onSuggestionsUpdated(result.getSuggestions(), SubtypeLocaleUtils.isRtlLanguage(ime.inputManager.getCurrentLocale()), true);
                    }
                    return;
                }
                // A null result falls through to the shift update with arg1 and arg2 both 0,
                // because postDictionaryUpdate sets only the object.
                break;
            }
            // Posted by requestUpdateShift with arg1 1 for a keyboard-originated change and the
            // delay in arg2.
            case MSG_UPDATE_KEYBOARD_STATE:
                break;
            case MSG_WAIT_FOR_DICTIONARY_LOAD:
                // The timeout only logs; nothing is reset when the dictionary is late.
                Log.i(SimejiIME.TAG, "Timeout waiting for dictionary load");
                return;
            case MSG_VOICE_REPLACE:
                // The stored text is committed once and then cleared, so a repeated message
                // commits nothing. It goes after the word at the cursor, which is kept as typed.
                if (SimejiMultiProcessPreference.getStringPreference(ime, "voice_input_replace", null) != null) {
                    ime.inputManager.inputLogic.resetComposingState();
                    ime.inputManager.inputLogic.connection.commitText(SimejiMultiProcessPreference.getStringPreference(ime, "voice_input_replace", null), 1);
                    SimejiMultiProcessPreference.saveStringPreference(ime, "voice_input_replace", null);
                }
                return;
            case MSG_REPLACE_SUGGESTIONS: {
                DictionaryResult result = (DictionaryResult) message.obj;
                if (result != null && !result.isRecycled()) {
                    SuggestedWords newSuggestions = result.getSuggestions();
                    newSuggestions.extras = result.getExtras();
                    ime.inputManager.setInputMode(newSuggestions);
                    result.recycle();
                }
                return;
            }
            case MSG_APPLY_PENDING_RESULT:
                if (pendingResult != null && !pendingResult.isRecycled()) {
                    ime.inputManager.applyPendingSuggestion(pendingResult.request.getText());
                    pendingResult.recycle();
                    StatisticReporter.recordStatistic(100301);
                }
                return;
            // Posted by scheduleRefresh, so bursts of refresh requests arrive here as one restart.
            case MSG_RESTART_SUGGESTIONS: {
                EditorState settings = ime.inputManager.getCurrentSettings();
                ime.inputManager.inputLogic.restartSuggestions(settings, false);
                return;
            }
            default:
                return;
        }
        final EditorState settings = ime.inputManager.getCurrentSettings();
        // updateShiftState receives this handler, and the editor info is pushed to the keyboard
        // only when it reports a change.
        if (ime.inputManager.inputLogic.updateShiftState(message.arg1 == 1, message.arg2, this)) {
            keyboard.updateEditorInfo(ime.getCurrentInputEditorInfo(), settings, ime.getCurrentAutoCapsState(), ime.getCurrentRecapitalizeState());
        }
    }

    /**
     * The delay argument travels in arg1 to updateSuggestions; the message waits a fixed 100 ms
     * when active and otherwise goes to the front of the queue ahead of anything waiting. Earlier
     * requests are not removed here; the handler drops them when one runs.
     */
    public void requestSuggestions(int delay, int typeValue, boolean active) {
        SimejiIME simeji = getOwnerInstance();
        if (simeji == null) {
            return;
        }
        Message message = new Message();
        message.what = MSG_UPDATE_SUGGESTIONS;
        message.arg1 = delay;
        message.arg2 = typeValue;
        if (active) {
            sendMessageDelayed(message, 100L);
            // Debug timing tracks are keyed by the typed word, with separate prediction track
            // names for the active path.
            if (TimeTracker.TIME_DEBUG) {
                String base = getOwnerInstance().getWordComposer().getTypedWord();
                Bundle bundle = new Bundle();
                bundle.putString("typeword", base);
                TimeTracker.startTrack("event_get_suggestions_predict_total", bundle);
                TimeTracker.startTrack("event_update_suggestion_predict_prepare", bundle);
            }
        } else {
            sendMessageAtFrontOfQueue(message);
            if (TimeTracker.TIME_DEBUG) {
                String base = getOwnerInstance().getWordComposer().getTypedWord();
                Bundle bundle = new Bundle();
                bundle.putString("typeword", base);
                TimeTracker.startTrack("event_get_suggestions_total", bundle);
                TimeTracker.startTrack("event_update_suggestion_prepare", bundle);
            }
        }
        InputDebugTracker.getInstance().onSuggestionsRequested();
    }

    public void requestReload() {
        sendMessage(obtainMessage(MSG_RELOAD));
    }


    /**
     * Calls closer together than 100 ms collapse into one restart: calls at 0 ms and 60 ms produce
     * a single restart at 160 ms.
     */
    public void scheduleRefresh() {
        removeMessages(MSG_RESTART_SUGGESTIONS);
        sendMessageDelayed(obtainMessage(MSG_RESTART_SUGGESTIONS), 100);
    }

    /**
     * Returns when suggestions are off in the settings. A pending resume is replaced. With
     * delayUpdateSuggestions it waits suggestionDelayMs, which is 0 before loadDelays().
     */
    public void requestUpdateSuggestions(boolean isPredictionOn, boolean delayUpdateSuggestions) {
        SimejiIME ime = getOwnerInstance();
        if (ime == null || !ime.inputManager.getCurrentSettings().isSuggestionsEnabledPerUserSettings()) {
            return;
        }
        // Only the latest resume request survives; arg1 carries 1 when prediction is on.
        removeMessages(MSG_RESUME_SUGGESTIONS);
        if (delayUpdateSuggestions) {
            sendMessageDelayed(obtainMessage(MSG_RESUME_SUGGESTIONS, isPredictionOn ? 1 : 0, 0), suggestionDelayMs);
        } else {
            sendMessage(obtainMessage(MSG_RESUME_SUGGESTIONS, isPredictionOn ? 1 : 0, 0));

        }
    }


    /**
     * Replaces any queued keyboard-state update and posts at once; the delay goes in arg2 for
     * updateShiftState instead of delaying the message.
     */
    public void requestUpdateShift(boolean fromKeyboard, int delay) {
        removeMessages(MSG_UPDATE_KEYBOARD_STATE);
        sendMessage(obtainMessage(MSG_UPDATE_KEYBOARD_STATE, fromKeyboard ? 1 : 0, delay, null));
    }

    /**
     * Earlier timeouts are not removed, so two calls leave two queued messages and two log lines.
     */
    public void scheduleDictionaryTimeout() {
        sendMessageDelayed(obtainMessage(MSG_WAIT_FOR_DICTIONARY_LOAD), 2000);
    }

    public void cancelTimeout() {
        removeMessages(MSG_WAIT_FOR_DICTIONARY_LOAD);
    }

    public boolean hasTimeout() {
        return hasMessages(MSG_WAIT_FOR_DICTIONARY_LOAD);
    }

    public void cancelSuggestions() {
        removeMessages(MSG_UPDATE_SUGGESTIONS);
    }

    public boolean hasSuggestionRequest() {
        return hasMessages(MSG_UPDATE_SUGGESTIONS);
    }


    /**
     * Repeated calls restart the shiftStateDelayMs wait, so only the last one updates the
     * keyboard.
     */
    public void scheduleShiftUpdate() {
        removeMessages(MSG_UPDATE_SHIFT_STATE);
        sendMessageDelayed(obtainMessage(MSG_UPDATE_SHIFT_STATE), shiftStateDelayMs);
    }

    /**
     * Shares the shift-state delay, and repeated calls commit the stored voice text only once.
     */
    public void scheduleVoiceReplace() {
        removeMessages(MSG_VOICE_REPLACE);
        sendMessageDelayed(obtainMessage(MSG_VOICE_REPLACE), shiftStateDelayMs);
    }


    /**
     * A newer result replaces a display still queued, so only the latest suggestions reach the
     * strip.
     */
    public void postDictionaryResult(DictionaryResult dictionaryResult, boolean partialSuggestions) {
        removeMessages(MSG_SHOW_SUGGESTIONS);
        obtainMessage(MSG_SHOW_SUGGESTIONS, partialSuggestions ? 1 : 2, 0, dictionaryResult).sendToTarget();
    }

    /**
     * Not de-duplicated: every posted result reaches handleMessage.
     */
    public void postDictionaryUpdate(DictionaryResult dictionaryResult) {
        obtainMessage(MSG_DICTIONARY_RESULT, dictionaryResult).sendToTarget();
    }

    /**
     * Ends any deferral window and discards recorded callbacks, then marks that the next
     * restarting start follows a finish.
     */
    public void onFinishInput() {
        removeMessages(MSG_PENDING_INPUT_CALLBACK);
        resetPendingFlags();
        needsReset = true;
        SimejiIME ime = getOwnerInstance();
        if (ime != null && ime.isInputViewShown()) {
            ime.inputManager.saveState();
            ime.inputManager.inputViewManager.updateKeyboardShift();
        }
    }

    private void resetPendingFlags() {
        pendingStart = pendingFinish = pendingHide = false;
    }

    /**
     * Replays recorded callbacks in the order finish, close, start; finish receives pendingHide as
     * its finishing argument, and all flags are cleared afterwards.
     */
    private void applyPendingActions(SimejiIME ime, EditorInfo editorInfo, boolean restarting) {
        if (pendingFinish) {
            ime.onFinishInputViewInternal(pendingHide);
        }
        if (pendingHide) {
            ime.onCloseInputViewInternal();
        }
        if (pendingStart) {
            ime.onStartInputInternal(editorInfo, restarting);
        }
        resetPendingFlags();
    }

    public void onStartInput(EditorInfo attribute, boolean restarting) {
        // Editor flags and the convenient panel are refreshed even when the start itself is
        // deferred.
        EditorInfoHelper.refreshEditorFlags(getOwnerInstance(), attribute);
        ConvenientPanelHelper.onStartInput();
        if (hasMessages(MSG_PENDING_INPUT_CALLBACK)) {
            pendingStart = true;
        } else {
            // Only a restart directly after onFinishInput sets wasReset; a fresh start leaves
            // needsReset set.
            if (needsReset && restarting) {
                needsReset = false;
                wasReset = true;
            }
            SimejiIME ime = getOwnerInstance();
            if (ime != null) {
                applyPendingActions(ime, attribute, restarting);
                ime.onStartInputInternal(attribute, restarting);
            }
        }
    }

    public void onStartInputView(EditorInfo attribute, boolean restarting) {
        // Runs normally when no window is open, or when the editor is not equivalent to the last one.
        // Otherwise the call is skipped and the pending flags are dropped.
        if (!hasMessages(MSG_PENDING_INPUT_CALLBACK) || !KeyboardId.equivalentEditorInfoForKeyboard(attribute, lastEditorInfo)) {
            // The window opens before the IME is called, so any callbacks during the next 800 ms
            // are recorded instead of run.
            if (wasReset) {
                wasReset = false;
                resetPendingFlags();
                sendMessageDelayed(obtainMessage(MSG_PENDING_INPUT_CALLBACK), 800);
            }
            SimejiIME ime = getOwnerInstance();
            if (ime != null) {
                applyPendingActions(ime, attribute, restarting);
                ime.onStartInputViewInternal(attribute, restarting);
                // Kept so an equivalent editor arriving inside the window is skipped.
                lastEditorInfo = attribute;

            }
        } else {
            resetPendingFlags();
        }
    }

    public void onFinishInputView(boolean finishingInput) {
        // While the window is open only the flag is set; the sticker timer, debug tracker and
        // network cancellation below run in either case.
        if (hasMessages(MSG_PENDING_INPUT_CALLBACK)) {
            pendingFinish = true;
        } else {
            SimejiIME ime = getOwnerInstance();
            if (ime != null) {
                ime.onFinishInputViewInternal(finishingInput);
                lastEditorInfo = null;
            }
        }
        RedPointManager.initStickerTimer();
        InputDebugTracker.getInstance().onInputViewFinished();
        NetworkUtils.cancelAll();
    }

    public void onCloseInputView() {
        // A close inside the window is recorded as pendingHide, which also makes a replayed finish
        // pass true.
        if (hasMessages(MSG_PENDING_INPUT_CALLBACK)) {
            pendingHide = true;
        } else {
            SimejiIME ime = getOwnerInstance();
            if (ime != null) {
                applyPendingActions(ime, null, false);
                ime.onCloseInputViewInternal();
            }
        }
    }

    /**
     * Drops both a queued pending-result apply and an older replacement, so only this result is
     * applied.
     */
    public void postDictionaryReplace(DictionaryResult dictionaryResult) {
        removeMessages(MSG_APPLY_PENDING_RESULT);
        removeMessages(MSG_REPLACE_SUGGESTIONS);
        obtainMessage(MSG_REPLACE_SUGGESTIONS, dictionaryResult).sendToTarget();
    }
}
