package com.android.inputmethod.keyboard.internal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.latin.utils.CoordinateUtils;
import com.baidu.simeji.theme.Theme;

import java.util.ArrayDeque;
import java.util.HashMap;

/**
 * Shows a KeyPreviewView above each pressed key on the drawing overlay, and hides it again.
 * Preview views are reused.
 */
public final class KeyPreviewManager {
    /** KeyPreviewView.setPreviewBackground positions. */
    private static final int POSITION_MIDDLE = 0;
    private static final int POSITION_LEFT = 1;
    private static final int POSITION_RIGHT = 2;

    private final KeyPreviewDrawParams params;
    private final HashMap<Key, KeyPreviewView> showingPreviews = new HashMap<>();
    private final ArrayDeque<KeyPreviewView> freePreviews = new ArrayDeque<>();
    private final int[] placerOrigin = CoordinateUtils.newInstance();

    public KeyPreviewManager(KeyPreviewDrawParams params) {
        this.params = params;
    }

    /**
     * @param keyboardOrigin the keyboard view's position in the window.
     * @param withAnimation  whether the preview may fade in (hardware drawing).
     */
    public void showKeyPreview(Key key, Theme theme, KeyDrawParams drawParams,
                               int keyboardViewWidth, int[] keyboardOrigin,
                               DrawingPreviewPlacerView placerView, boolean withAnimation) {
        if (placerView == null) {
            return;
        }
        KeyPreviewView preview = showingPreviews.remove(key);
        if (preview == null) {
            preview = freePreviews.poll();
        }
        if (preview == null || preview.getParent() != placerView) {
            preview = new KeyPreviewView(placerView.getContext(), null);
            placerView.addView(preview, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        preview.setPreviewVisual(key, theme, drawParams);
        final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) preview.getLayoutParams();
        final int previewWidth = lp.width > 0 ? lp.width : key.getWidth();
        final int previewHeight = lp.height > 0 ? lp.height : key.getHeight();
        int previewX = key.getX() + (key.getWidth() - previewWidth) / 2;
        int position = POSITION_MIDDLE;
        if (previewX < 0) {
            previewX = 0;
            position = POSITION_LEFT;
        } else if (previewX > keyboardViewWidth - previewWidth) {
            previewX = keyboardViewWidth - previewWidth;
            position = POSITION_RIGHT;
        }
        final int previewY = key.getY() - previewHeight + params.getVisibleOffset();
        preview.setPreviewBackground(key.getMoreKeys() != null, position);
        placerView.getLocationInWindow(placerOrigin);
        lp.leftMargin = previewX + CoordinateUtils.x(keyboardOrigin) - CoordinateUtils.x(placerOrigin);
        lp.topMargin = previewY + CoordinateUtils.y(keyboardOrigin) - CoordinateUtils.y(placerOrigin);
        preview.setLayoutParams(lp);
        preview.setVisibility(View.VISIBLE);
        preview.animate().cancel();
        preview.setAlpha(1.0f);
        if (withAnimation && params.showsFadeAnimator()) {
            preview.setScaleX(params.getFadeInScale());
            preview.setScaleY(params.getFadeInScale());
            preview.animate().setStartDelay(0).scaleX(1.0f).scaleY(1.0f).setDuration(params.getDismissDelay());
        } else {
            preview.setScaleX(1.0f);
            preview.setScaleY(1.0f);
        }
        showingPreviews.put(key, preview);
    }

    public void dismissKeyPreview(Key key, boolean withAnimation) {
        final KeyPreviewView preview = showingPreviews.remove(key);
        if (preview == null) {
            return;
        }
        if (withAnimation && params.showsFadeAnimator()) {
            preview.animate().alpha(0.0f).scaleX(params.getFadeOutScale())
                    .scaleY(params.getFadeOutScale()).setStartDelay(params.getFadeOutDelay())
                    .setDuration(params.getFadeOutDuration())
                    .withEndAction(new HidePreviewAction(preview));
        } else {
            preview.setVisibility(View.INVISIBLE);
        }
        freePreviews.add(preview);
    }

    public void dismissAllKeyPreviews() {
        for (KeyPreviewView preview : showingPreviews.values()) {
            preview.setVisibility(View.INVISIBLE);
            freePreviews.add(preview);
        }
        showingPreviews.clear();
    }

    /**
     * Key sizes changed: the previews are made again for the new sizes.
     */
    public void onKeyboardSizeChanged() {
        dismissAllKeyPreviews();
        for (KeyPreviewView preview : freePreviews) {
            final ViewGroup parent = (ViewGroup) preview.getParent();
            if (parent != null) {
                parent.removeView(preview);
            }
        }
        freePreviews.clear();
    }

    private static final class HidePreviewAction implements Runnable {
        private final View preview;

        HidePreviewAction(View preview) {
            this.preview = preview;
        }

        @Override
        public void run() {
            preview.setVisibility(View.INVISIBLE);
        }
    }
}
