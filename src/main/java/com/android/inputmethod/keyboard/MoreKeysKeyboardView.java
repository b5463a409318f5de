package com.android.inputmethod.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.inputmethod.latin.utils.CoordinateUtils;

/**
 * The more-keys panel: a small keyboard shown above a long-pressed key. The finger that opened it
 * stays on the main keyboard, whose tracker forwards its moves and up here; the key under the
 * finger when it goes up is typed.
 */
public class MoreKeysKeyboardView extends KeyboardView implements TouchEventListener {
    private final int[] parentOrigin = CoordinateUtils.newInstance();
    private final int[] containerOrigin = CoordinateUtils.newInstance();
    private KeyboardActionListener listener = KeyboardActionListener.EMPTY_LISTENER;
    private TouchStateListener controller = TouchEventListener.NULL_LISTENER;
    /** The panel's left-top corner in the parent view's coordinates. */
    private int panelX;
    private int panelY;
    private Key currentKey;
    private int activePointerId = -1;

    public MoreKeysKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The view that is added to the container: the panel's layout root.
     */
    private View getPanelRoot() {
        return getParent() instanceof View ? (View) getParent() : this;
    }

    /**
     * Shows the panel with its bottom centre at (pointX, pointY) of the parent view, kept inside
     * the parent's width and, once attached, below the container's top.
     */
    @Override
    public void dispatchTouch(View parentView, TouchStateListener controller, int pointX,
                              int pointY, KeyboardActionListener listener) {
        this.controller = controller == null ? TouchEventListener.NULL_LISTENER : controller;
        this.listener = listener == null ? KeyboardActionListener.EMPTY_LISTENER : listener;
        final View root = getPanelRoot();
        final int width = root.getMeasuredWidth() > 0 ? root.getMeasuredWidth() : getMeasuredWidth();
        final int height = root.getMeasuredHeight() > 0 ? root.getMeasuredHeight()
                : getMeasuredHeight();
        final int maxX = Math.max(0, parentView.getWidth() - width);
        panelX = Math.max(0, Math.min(maxX, pointX - width / 2));
        panelY = pointY - height;
        parentView.getLocationInWindow(parentOrigin);
        currentKey = null;
        this.controller.onStateAttached(this);
    }

    @Override
    public void attachToContainer(ViewGroup container) {
        final View root = getPanelRoot();
        if (root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        container.getLocationInWindow(containerOrigin);
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = CoordinateUtils.x(parentOrigin) + panelX - CoordinateUtils.x(containerOrigin);
        lp.topMargin = CoordinateUtils.y(parentOrigin) + panelY - CoordinateUtils.y(containerOrigin);
        // A panel that would reach above the container (a top-row key's) is moved down into it,
        // where it is drawn and touched whole.
        panelY -= Math.min(0, lp.topMargin);
        lp.topMargin = Math.max(0, lp.topMargin);
        container.addView(root, lp);
    }

    @Override
    public boolean isTracking() {
        return getPanelRoot().getParent() != null;
    }

    /**
     * Takes the panel off the screen.
     */
    @Override
    public void cancelTracking() {
        final View root = getPanelRoot();
        if (root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        if (currentKey != null) {
            currentKey.onReleased();
            currentKey = null;
        }
        activePointerId = -1;
    }

    /**
     * Closes the panel; the controller takes it off the screen.
     */
    @Override
    public void dismissAll() {
        if (!isTracking()) {
            return;
        }
        controller.onStateChanged();
        if (isTracking()) {
            cancelTracking();
        }
    }

    @Override
    public int getColumnIndex(int x) {
        return x - panelX - getPaddingLeft();
    }

    @Override
    public int getRowIndex(int y) {
        return y - panelY - getPaddingTop();
    }

    @Override
    public void onPointerDown(int x, int y, int pointerId, long eventTime) {
        activePointerId = pointerId;
        setCurrentKey(detectKey(x, y));
    }

    @Override
    public void onPointerMove(int x, int y, int pointerId, long eventTime) {
        if (pointerId != activePointerId) {
            return;
        }
        setCurrentKey(detectKey(x, y));
    }

    @Override
    public void onPointerUp(int x, int y, int pointerId, long eventTime) {
        if (pointerId != activePointerId) {
            return;
        }
        final Key key = detectKey(x, y);
        setCurrentKey(null);
        activePointerId = -1;
        if (key == null) {
            return;
        }
        final int code = key.getCode();
        listener.onPressKey(code, 0, true);
        if (code == Key.CODE_OUTPUT_TEXT && key.getOutputText() != null) {
            listener.onKeyTextInput(key.getOutputText());
        } else if (code != Key.CODE_UNSPECIFIED) {
            listener.onCodeInput(code, -1, -1, false);
        }
        listener.onReleaseKey(code, false);
    }

    private void setCurrentKey(Key key) {
        if (key == currentKey) {
            return;
        }
        if (currentKey != null) {
            currentKey.onReleased();
            invalidateKey(currentKey);
        }
        currentKey = key;
        if (key != null) {
            key.onPressed();
            invalidateKey(key);
        }
    }

    /**
     * The key nearest the point; the finger may be a little outside the panel (below it, on the
     * parent key), but not further than a key's height.
     */
    private Key detectKey(int x, int y) {
        final KeyboardLayout keyboard = getKeyboard();
        if (keyboard == null) {
            return null;
        }
        final long limit = (long) keyboard.keyHeight * keyboard.keyHeight;
        Key nearest = null;
        long nearestDistance = Long.MAX_VALUE;
        for (Key key : keyboard.getKeys()) {
            final long distance = key.squaredDistanceToEdge(x, y);
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = key;
            }
        }
        return nearestDistance <= limit ? nearest : null;
    }
}
