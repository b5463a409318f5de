package com.simejikeyboard.ad;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.view.inputmethod.EditorInfo;

/**
 * The app's hook into ad networks: the app and the keyboard report their life cycle here. No ad
 * network is bundled, so every hook does nothing and nothing is consumed.
 */
public class AdProxy {
    private static final AdProxy INSTANCE = new AdProxy();

    private AdProxy() {
    }

    public static AdProxy getInstance() {
        return INSTANCE;
    }

    public void attachBaseContext(Context base, int versionCode, String versionName) {
    }

    public void attributeSet(String attribute) {
    }

    public void onAppCreate(Application app) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    /**
     * The advertising id known without waiting; no ad network is bundled, so none is known.
     */
    public String getGaidImmediately(Context context) {
        return "";
    }

    public void onCreate() {
    }

    public void onCreateInputView() {
    }

    public void onStartInput(EditorInfo editorInfo, boolean restarting) {
    }

    public void onStartInputView(EditorInfo editorInfo, boolean restarting) {
    }

    public void onFinishInputView(boolean finishingInput) {
    }

    public void onFinishInput() {
    }

    public void onWindowHidden() {
    }

    public void onDestroy() {
    }

    public void onCodeInput(int primaryCode, int x, int y) {
    }

    /**
     * @return true when the proxy took over the picked suggestion; it never does
     */
    public boolean onPickSuggestionManually() {
        return false;
    }

    public void onComposingChanged() {
    }

    public void onClearCandidate() {
    }

    public void onSubtypeChanged() {
    }

    public void onKeyboardSizeChanged() {
    }

    public void onVoiceServiceStart() {
    }
}
