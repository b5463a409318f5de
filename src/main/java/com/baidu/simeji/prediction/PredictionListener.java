/*
 * Lifecycle and input callbacks through which the IME drives PredictionManager.
 */
package com.baidu.simeji.prediction;

import com.android.inputmethod.latin.SuggestedWords;

public interface PredictionListener {
    void onStart();
    void onInput(SuggestedWords suggestion);
    void onStop();
    void onFinish();
    void onResume();
    void onPause();
}
