package com.android.inputmethod.keyboard.internal;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.PointerTracker;
import com.android.inputmethod.latin.SuggestedWords;

/**
 * What the timers and the IME ask of the view that shows key previews, gesture trails and
 * more-keys panels.
 */
public interface KeyPreviewListener {
    void cancelAllPreviews();

    void dismissKeyPreview(Key key);

    /**
     * Shows the first suggestion above the gesture trail; isFinished once the gesture ended.
     */
    void showGestureTrail(SuggestedWords suggestedWords, boolean isFinished);

    /**
     * The tracker's key was held long enough: more keys, or the key's long-press action.
     */
    void onLongPressKey(PointerTracker tracker);
}
