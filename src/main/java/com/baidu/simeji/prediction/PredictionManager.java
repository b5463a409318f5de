/*
 * Coordinates keyword and text-art prediction popups for the IME. onInput lowercases up to 20
 * characters before the cursor and, when that text changes, hands it to a PredictionTask on the
 * worker pool. The task sets current and posts a show or dismiss message to the handler, which
 * calls showPopup or dismiss on the main looper. Each shown popup is closed automatically after 5
 * seconds. onStart and onFinish switch input handling on and off, and onResume and onPause
 * register and unregister the keyword config receiver.
 */
package com.baidu.simeji.prediction;

import android.content.res.Configuration;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.android.inputmethod.latin.RichInputConnection;
import com.android.inputmethod.latin.SuggestedWords;
import com.android.inputmethod.latin.WordComposer;
import com.baidu.simeji.SimejiIME;
import com.baidu.simeji.common.util.WorkerThreadPool;

import java.lang.reflect.Method;

public class PredictionManager implements PredictionListener {
    private static final String logTag = PredictionManager.class.getSimpleName();

    private SimejiIME ime;

    /**
     * Written by PredictionTask on a worker thread and read here; stays null until a task first
     * decides to show something.
     */
    PredictionPopup current;
    KeywordPredictionPopup keywordPopup;
    ConvenientPredictionPopup convenientPopup;

    PredictionHandler handler;

    private String lastText;
    private boolean enabled;

    private PopupWindow popup;

    public PredictionManager(SimejiIME ime, ViewGroup container) {
        this.ime = ime;
        keywordPopup = new KeywordPredictionPopup(ime, container, this);
        convenientPopup = new ConvenientPredictionPopup(ime, container);
    }

    /**
     * setTouchModal is reached through reflection; any failure is printed and the popup keeps its
     * default touch handling.
     */
    public static void setPopupTouchModal(PopupWindow popup, boolean touchModal) {
        if (popup != null) {
            try {
                Method method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
                method.setAccessible(true);
                method.invoke(popup, touchModal);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStart() {
        this.enabled = true;
    }

    @Override
    public void onInput(SuggestedWords suggestion) {
        if (!enabled || ime == null || suggestion == null || ime.getCurrentInputEditorInfo() == null) {
            return;
        }

        final String packageName = ime.getCurrentInputEditorInfo().packageName;
        final WordComposer state = ime.getWordComposer();
        final boolean isPortrait = ime.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // Predictions run only in portrait orientation and outside batch input.
        if (!isPortrait || state == null || state.isBatchMode()) {
            return;
        }

        CharSequence textBeforeCursor = null;
        final RichInputConnection textProvider = ime.getConnection();
        if (textProvider != null) {
            // The whole 20-character window is matched, not just the last word, so a keyword
            // matches only when everything read before the cursor equals it after lowercasing.
            textBeforeCursor = textProvider.getTextBeforeCursor(20, 0);
        }

        if (!TextUtils.isEmpty(textBeforeCursor)) {
            String text = textBeforeCursor.toString().toLowerCase();
            // Unchanged text is not queued again; lastText is updated whether or not the task
            // later shows anything.
            if (!TextUtils.equals(lastText, text)) {
                requestPrediction(text, packageName);
                lastText = text;
            }
        }
    }

    @Override
    public void onStop() {
        hideAll();
    }

    @Override
    public void onFinish() {
        hideAll();
        enabled = false;

        if (current != null) {
            current.reset();
        }
    }

    @Override
    public void onResume() {
        keywordPopup.registerReceiver();
    }

    @Override
    public void onPause() {
        keywordPopup.unregisterReceiver();
    }

    private boolean requestPrediction(String text, String packageName) {
        WorkerThreadPool.getInstance().execute(new PredictionTask(this, text, packageName));
        return false;
    }

    PopupWindow showPopup(String lastWord) {
        // Closes existing windows before asking current for a new one.
        dismiss(false);
        if (current != null) {
            popup = current.getPopup(lastWord);
        }

        ensureHandler();
        handler.removeMessages(PredictionHandler.MSG_DISMISS);
        // Any earlier auto-dismiss is replaced by a new one 5000 ms from now.
        handler.sendEmptyMessageDelayed(PredictionHandler.MSG_DISMISS, 5 * 1000L);
        return popup;
    }

    private void hideAll() {
        // Removing queued messages and dropping the handler stops pending shows; a later task or
        // showPopup creates a new handler through ensureHandler.
        clearHandler();
        dismiss(false);
    }

    void dismiss(boolean inputting) {
        if (current != null) {
            current.dismiss(inputting);
        }

        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }

    private void clearHandler() {
        if (handler != null) {
            handler.removeMessages(PredictionHandler.MSG_DISMISS);
            handler.removeMessages(PredictionHandler.MSG_SHOW);
            handler = null;
        }
    }

    final void ensureHandler() {
        if (handler == null) {
            handler = new PredictionHandler(this, Looper.getMainLooper());
        }
    }
}
